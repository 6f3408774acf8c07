/*
 * Builds a camera session setup from camera options. fromOptions fails unless the options have an
 * option unpacker. It then seeds a new builder from the session setup the options carry, if there
 * is one, and layers Camera2 option values on top: template type, device, session and capture
 * callbacks, request options, physical camera id and session id. Callback lists are guarded by
 * contains checks, so a callback appears in them once. Capture configs, callbacks and options
 * collect in the inherited lists and the inner options builder until build hands them to a new
 * SessionSetup.
 */
package com.elvino.math;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.List;

public final class CaptureConfigBuilder extends CaptureConfigBase {
    public static CaptureConfigBuilder fromOptions(CameraOptions cameraOptions) {
        if (cameraOptions.getOptionUnpacker() == null) {
            // Options without an unpacker cannot be turned into a builder, so this throws an
            // IllegalStateException that names the options.
            throw new IllegalStateException("Implementation is missing option unpacker for " + cameraOptions.describe(cameraOptions.toString()));
        }
        CaptureConfigBuilder captureConfigBuilder = new CaptureConfigBuilder();
        SessionSetup sessionSetup = cameraOptions.getSessionConfig();
        // These two values are the fallbacks when the options carry no session setup: the empty
        // config and the default setup's template type.
        OptionSet implementationOptions = ConfigDefaults.EMPTY_CONFIG;
        int templateType = SessionSetup.defaultSetup().captureSetup.templateType;
        ArrayList deviceStateCallbacks = captureConfigBuilder.deviceStateCallbacks;
        OptionsBuilder optionsBuilder = captureConfigBuilder.builder;
        // Start from the session setup that the options carry, if any
        if (sessionSetup != null) {
            CaptureSetup captureSetup = sessionSetup.captureSetup;
            templateType = captureSetup.templateType;
            // Device callbacks from the setup are added once each, and a callback already in the
            // list is skipped.
            for (CameraDevice.StateCallback stateCallback : (List<CameraDevice.StateCallback>) sessionSetup.deviceStateCallbacks) {
                if (deviceStateCallbacks.contains(stateCallback)) {
                    continue;
                }
                deviceStateCallbacks.add(stateCallback);
            }
            for (CameraCaptureSession.StateCallback stateCallback : (List<CameraCaptureSession.StateCallback>) sessionSetup.sessionStateCallbacks) {
                captureConfigBuilder.addSessionStateCallback(stateCallback);
            }
            optionsBuilder.addCallbacks((List) captureSetup.callbacks);
            implementationOptions = captureSetup.implementationOptions;
        }
        // Whichever options were chosen above, the setup's or the empty config, are wrapped as a
        // mutable set before more layers are added.
        optionsBuilder.implementationOptions = MutableOptionSet.from(implementationOptions);
        Camera2Options camera2Options = new Camera2Options(cameraOptions);
        // A template type set in the Camera2 options overrides the setup's or default template
        // type, which only serves as the fallback.
        optionsBuilder.templateType = (Integer) ((OptionSet) camera2Options.delegate).retrieveOption(Camera2Options.TEMPLATE_TYPE, templateType);
        DefaultDeviceStateCallback defaultDeviceStateCallback = new DefaultDeviceStateCallback();
        // If the options set no device callback, a new default one is added, so the list ends with
        // at least one device callback.
        CameraDevice.StateCallback deviceStateCallback = (CameraDevice.StateCallback) ((OptionSet) camera2Options.delegate).retrieveOption(Camera2Options.DEVICE_STATE_CALLBACK, defaultDeviceStateCallback);
        if (!deviceStateCallbacks.contains(deviceStateCallback)) {
            deviceStateCallbacks.add(deviceStateCallback);
        }
        DefaultSessionStateCallback defaultSessionStateCallback = new DefaultSessionStateCallback();
        captureConfigBuilder.addSessionStateCallback((CameraCaptureSession.StateCallback) ((OptionSet) camera2Options.delegate).retrieveOption(Camera2Options.SESSION_STATE_CALLBACK, defaultSessionStateCallback));
        DefaultCaptureCallback defaultCaptureCallback = new DefaultCaptureCallback();
        CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) ((OptionSet) camera2Options.delegate).retrieveOption(Camera2Options.CAPTURE_CALLBACK, defaultCaptureCallback);
        // The capture callback, whether given or default, is wrapped in a container before it goes
        // to both the options builder and the local capture callback list.
        captureConfigBuilder.addCaptureCallback(new CaptureCallbackContainer(captureCallback));
        MutableOptionSet optionSet = MutableOptionSet.create();
        OptionKey optionKey = Camera2Options.CAPTURE_REQUEST_OPTIONS;
        RequestOptions defaultRequestOptions = new RequestOptions();
        // Request options, physical camera id (null when absent) and session id (-1 when absent)
        // go into a fresh option set, so each of these keys holds a value.
        optionSet.put(optionKey, (RequestOptions) ((OptionSet) camera2Options.delegate).retrieveOption(optionKey, defaultRequestOptions));
        OptionKey optionKey2 = Camera2Options.PHYSICAL_CAMERA_ID;
        optionSet.put(optionKey2, (String) ((OptionSet) camera2Options.delegate).retrieveOption(optionKey2, null));
        OptionKey optionKey3 = Camera2Options.SESSION_ID;
        optionSet.put(optionKey3, ((Long) ((OptionSet) camera2Options.delegate).retrieveOption(optionKey3, -1L)).longValue());
        optionsBuilder.addImplementationOptions(optionSet);
        ConfigWrapper configWrapper = ConfigWrapper.merge((OptionSet) camera2Options.delegate);
        // A copy of all the merged Camera2 options is added after the fixed keys above as a
        // further layer of implementation options.
        optionsBuilder.addImplementationOptions(new OptionsWrapper(ConfigDefaults.copyOf(configWrapper.options), 5));
        return captureConfigBuilder;
    }

    /**
     * The item always reaches the options builder, but it enters the local list only if it is not
     * already there, so a repeated item can reach the builder twice.
     */
    public final void addCaptureCallback(CaptureCallbackItem captureCallbackItem) {
        this.builder.addCaptureCallback(captureCallbackItem);
        ArrayList arrayList = this.captureCallbacks;
        if (arrayList.contains(captureCallbackItem)) {
            return;
        }
        arrayList.add(captureCallbackItem);
    }

    /**
     * Adds the callback unless an equal one is already listed.
     */
    public final void addSessionStateCallback(CameraCaptureSession.StateCallback stateCallback) {
        ArrayList arrayList = this.sessionStateCallbacks;
        if (arrayList.contains(stateCallback)) {
            return;
        }
        arrayList.add(stateCallback);
    }

    /**
     * Keeps a built ConfigItem from the source in the local list and also passes the raw source to
     * the options builder.
     */
    public final void addCaptureConfig(CaptureConfigSource captureConfigSource) {
        ConfigItem configItemBuild = ConfigItem.from(captureConfigSource).build();
        this.captureConfigs.add(configItemBuild);
        this.builder.addCaptureConfig(captureConfigSource);
    }

    /**
     * Only the capture config list is copied here, and the other collections are passed as this
     * builder holds them.
     */
    public final SessionSetup build() {
        return new SessionSetup(new ArrayList(this.captureConfigs), this.deviceStateCallbacks, this.sessionStateCallbacks, this.captureCallbacks, this.surfaces, this.builder.buildOptions(), this.tags);
    }
}

/*
 * Bundles several unrelated roles in one class whose six Object fields are reused with different
 * types depending on the constructor that built the instance. The camera constructor serves
 * setEnabled, the no-argument constructor serves build and its product checks, the event
 * constructor serves putValue and addRequest, the stream constructor serves setStreamState, and
 * the four-argument constructor guards its lists with reportNotNullViolation. Each method casts
 * the fields to the types its own constructor stored, so calling a method on an instance built by
 * a different constructor can end in a ClassCastException.
 */
package com.elvino.math;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestController {

    /**
     * Holds the SKU list for build, the JSON payload written by putValue, the pending hm0 for
     * setEnabled, the preview view, or the type parameters, depending on the constructor.
     */
    public Object skus;
    public Object builder;
    /**
     * Exposure enabled state for setEnabled; for the event constructor, whether the name is a
     * known event, which picks request path 9 over 10; build copies it into params.g.
     */
    public boolean exposureLocked;
    public Object extras;
    public Object accountId;
    public Object productDetails;

    public RequestController(vn0 cameraControl, kq0 characteristics, qk7 executor) {
        this.exposureLocked = false;
        this.accountId = cameraControl;
        // The zn2 wrapper keeps state that setEnabled resets to 0 when exposure is turned off.
        this.extras = new zn2(characteristics);
        this.productDetails = executor;
    }

    public RequestController() {
        u90 updateParams = new u90();
        // build later reads this u90 back from builder and stores its a() in params.d.
        updateParams.c = true;
        this.builder = updateParams;
    }

    public RequestController(int eventType) {
        String eventName = co0.e(eventType);
        this.extras = new HashMap<>();
        this.productDetails = new JSONObject();
        this.skus = new JSONObject();
        this.accountId = eventName;
        // Compares the name against every value co0._values() lists; the first match stops the
        // scan.
        int[] eventTypes = co0._values();
        int count = eventTypes.length;
        // Set when the event name matches one of the predefined event types.
        boolean isKnownEvent = false;
        for (int index = 0; index < count; index++) {
            if (((String) this.accountId).equals(co0.e(eventTypes[index]))) {
                isKnownEvent = true;
                break;
            }
        }
        this.exposureLocked = isKnownEvent;
        this.builder = new ArrayList<>();
    }

    public static void reportNotNullViolation(int code) {
        String format;
        Object[] args;
        // Codes 4 to 7 describe a null return value and get the two-slot method message; any other
        // code describes a null argument and gets the three-slot message with <init> as the
        // method.
        if (code != 4 && code != 5 && code != 6 && code != 7) {
            format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        } else {
            format = "@NotNull method %s.%s must not return null";
        }
        if (code != 4 && code != 5 && code != 6 && code != 7) {
            args = new Object[3];
        } else {
            args = new Object[2];
        }
        // For example, code 3 yields "Argument for @NotNull parameter 'signatureErrors' of
        // ...SignaturePropagator$PropagatedSignature.<init> must not be null" as an
        // IllegalArgumentException, while code 5 yields the getValueParameters return message as
        // an IllegalStateException.
        switch (code) {
            case 1:
                args[0] = "valueParameters";
                break;
            case 2:
                args[0] = "typeParameters";
                break;
            case 3:
                args[0] = "signatureErrors";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator$PropagatedSignature";
                break;
            default:
                args[0] = "returnType";
                break;
        }
        if (code == 4) {
            args[1] = "getReturnType";
        } else if (code == 5) {
            args[1] = "getValueParameters";
        } else if (code == 6) {
            args[1] = "getTypeParameters";
        } else if (code != 7) {
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator$PropagatedSignature";
        } else {
            args[1] = "getErrors";
        }
        if (code == 4 || code == 5 || code == 6 || code == 7) {
        } else {
            args[2] = "<init>";
        }
        // Every path throws, so the throw null that callers put after this call is never reached.
        String formatted = String.format(format, args);
        if (code == 4 || code == 5 || code == 6 || code == 7) {
            throw new IllegalStateException(formatted);
        } else {
            throw new IllegalArgumentException(formatted);
        }
    }

    public final void putValue(String key, String value) {
        try {
            ((JSONObject) this.skus).put(key, value);
        } catch (JSONException e) {
            // A failed put is only printed; the caller sees no error.
            e.printStackTrace();
        }
    }

    public final v90 build() {
        boolean hasSkus;
        boolean hasProductDetails;
        ArrayList skuList = (ArrayList) this.skus;
        // Exactly one of the SKU list and the product list must be non-empty: both set throws
        // below, neither set throws at the end.
        if (skuList != null && !skuList.isEmpty()) {
            hasSkus = true;
        } else {
            hasSkus = false;
        }
        List detailsList = (List) this.productDetails;
        if (detailsList != null && !detailsList.isEmpty()) {
            hasProductDetails = true;
        } else {
            hasProductDetails = false;
        }
        if (hasSkus || hasProductDetails) {
            if (hasSkus && hasProductDetails) {
                throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
            }
            if (hasSkus) {
                // A null SKU is rejected before the size check.
                if (!((ArrayList) this.skus).contains(null)) {
                    if (((ArrayList) this.skus).size() > 1) {
                        b65.D(((ArrayList) this.skus).get(0));
                        throw null;
                    }
                } else {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            } else {
                t90 first = (t90) ((List) this.productDetails).get(0);
                int index = 0;
                // Every product entry must be non-null, and each one after the first must share
                // the first's type unless its type is play_pass_subs; types A then B throw, while
                // A then play_pass_subs passes.
                while (index < ((List) this.productDetails).size()) {
                    t90 current = (t90) ((List) this.productDetails).get(index);
                    if (current != null) {
                        if (index != 0) {
                            hl6 details = current.a;
                            if (!details.d.equals(first.a.d) && !details.d.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                        index++;
                    } else {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                }
                String packageName = first.a.b.optString("packageName");
                for (t90 other : (List<t90>) this.productDetails) {
                    // Package names must all match the first entry's, except when either side's
                    // type is play_pass_subs.
                    if (!first.a.d.equals("play_pass_subs") && !other.a.d.equals("play_pass_subs") && !packageName.equals(other.a.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
            }
            v90 params = new v90();
            if (hasSkus) {
                b65.D(((ArrayList) this.skus).get(0));
                throw null;
            }
            // True only with a product list whose first entry has a non-empty packageName.
            params.a = hasProductDetails && !((t90) ((List) this.productDetails).get(0)).a.b.optString("packageName").isEmpty();
            params.b = (String) this.accountId;
            params.c = (String) this.extras;
            params.d = ((u90) this.builder).a();
            ArrayList skuCopy = (ArrayList) this.skus;
            // The SKU list is copied into a new ArrayList, so later changes to skus don't reach
            // the built params.
            params.f = skuCopy == null ? new ArrayList() : new ArrayList(skuCopy);
            params.g = this.exposureLocked;
            List detailsCopy = (List) this.productDetails;
            params.e = detailsCopy == null ? zzu.zzk() : zzu.zzj(detailsCopy);
            return params;
        }
        throw new IllegalArgumentException("Details of the products must be provided.");
    }

    public final void cancelFuture() {
        Object future = this.builder;
        if (((fu4) future) != null) {
            ((fu4) future).cancel(false);
            this.builder = null;
        }
    }

    public final void addRequest(Context context) {
        int requestPath;
        // Known events take request path 9, others 10.
        if (this.exposureLocked) {
            requestPath = 9;
        } else {
            requestPath = 10;
        }
        // Nothing happens when ee0.g() returns null, so a request made then is dropped.
        if (ee0.g() != null) {
            ee0 instance = ee0.g();
            xk7 request = new he0(context, requestPath, (String) this.accountId, (HashMap) this.extras, (JSONObject) this.productDetails, (JSONObject) this.skus, (List) this.builder);
            pg6.a("handleNewRequest " + request);
            // With tracking disabled, only zk7 requests go through; everything else is logged and
            // dropped.
            if (instance.m.x && !(request instanceof zk7)) {
                pg6.a("Requested operation cannot be completed since tracking is disabled [" + qp0.h(requestPath) + "]");
                return;
            }
            // While ee0's p is not 1, bl7 requests proceed as they are, cl7 requests are dropped,
            // and any other request except zk7 gets SDK_INIT_WAIT_LOCK added to its f before
            // queueing.
            if (instance.p != 1 && !(request instanceof bl7)) {
                if (request instanceof cl7) {
                    pg6.a("Branch is not initialized, cannot logout");
                    return;
                }
                if (!(request instanceof zk7)) {
                    pg6.a("handleNewRequest " + request + " needs a session");
                    wk7 lock = wk7.SDK_INIT_WAIT_LOCK;
                    request.f.add(lock);
                }
            }
            dl7 queue = instance.f;
            // Adding, trimming and the follow-up call on the queue all happen under the shared
            // lock dl7.d.
            synchronized (dl7.d) {
                queue.b.add(request);
                // Keeps the queue bounded by dropping the entry after the head.
                if (queue.a() >= 25) {
                    queue.b.remove(1);
                }
                queue.c();
            }
            request.d = System.currentTimeMillis();
            instance.m();
        }
    }

    public final void setEnabled(boolean enabled) {
        // Setting the current state again does nothing.
        if (enabled == this.exposureLocked) {
            return;
        }
        this.exposureLocked = enabled;
        // Turning off clears the zn2 value to 0 under its lock, fails any pending hm0 with an oq0
        // and drops it, and removes the stored listener from the camera control's set.
        if (!enabled) {
            zn2 exposureState = (zn2) this.extras;
            synchronized (exposureState.c) {
                exposureState.b = 0;
            }
            hm0 completer = (hm0) this.skus;
            if (completer != null) {
                completer.b(new oq0("Cancelled by another setExposureCompensationIndex()"));
                this.skus = null;
            }
            un0 listener = (un0) this.builder;
            if (listener != null) {
                ((Set) ((vn0) this.accountId).x.b).remove(listener);
                this.builder = null;
            }
        }
    }

    public final void setStreamState(jj6 streamState) {
        // Compares and swaps under this instance's lock; an equal state returns before anything is
        // logged or passed on.
        synchronized (this) {
            if (((jj6) this.productDetails).equals(streamState)) {
                return;
            }
            this.productDetails = streamState;
        }
        // Logging and the hand-off to the rj5 held in extras run outside the lock.
        df9.q("StreamStateObserver", "Update Preview stream state to " + streamState);
        ((rj5) this.extras).i(streamState);
    }

    public RequestController(List valueParameters, ArrayList typeParameters, List signatureErrors, lh4 returnType) {
        // Only valueParameters and signatureErrors are checked, with codes 1 and 3 naming them in
        // the message; typeParameters and returnType may be null.
        if (valueParameters == null) {
            reportNotNullViolation(1);
            throw null;
        } else if (signatureErrors == null) {
            reportNotNullViolation(3);
            throw null;
        } else {
            this.accountId = returnType;
            this.extras = null;
            this.productDetails = valueParameters;
            this.skus = typeParameters;
            this.builder = signatureErrors;
            this.exposureLocked = false;
        }
    }

    public RequestController(jo0 cameraInfo, rj5 streamStateData, kj6 previewView) {
        this.exposureLocked = false;
        this.accountId = cameraInfo;
        this.extras = streamStateData;
        this.skus = previewView;
        synchronized (this) {
            // Seeds the current state under the same lock setStreamState uses, so its first
            // comparison has a starting value.
            this.productDetails = (jj6) streamStateData.d();
        }
    }
}

// Compile-time stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does
// not serve. There is no Remote Config server: the values are the in-app defaults that the app hands over with
// setDefaultsAsync(R.xml....), a resource in Firebase's own defaults format
// (<defaultsMap><entry><key>..</key><value>..</value></entry>..</defaultsMap>). The console's published values are
// the settings (system properties) "firebase.remoteconfig.<key>", which fetchAndActivate activates over the defaults,
// for the keys that point the app at a server (ADDRESS_KEYS) only: no setting changes a limit or a paid feature.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FirebaseRemoteConfig {
    /** What Firebase answers for a key that has no value. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    /** The keys whose published values fetchAndActivate takes: the base URLs of the app's servers. */
    private static final Set<String> ADDRESS_KEYS = Set.of("urls_config", "AIChatEndpoint");

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The instance of the default FirebaseApp (which must be initialized, as with Firebase). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** Reads the defaults from an XML resource in Firebase's defaults format. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (values) {
            values.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    /** Activates the published server addresses (settings "firebase.remoteconfig.<key>"); true when there were any. */
    public Task<Boolean> fetchAndActivate() {
        boolean activated = false;
        synchronized (values) {
            for (String key : ADDRESS_KEYS) {
                String value = System.getProperty("firebase.remoteconfig." + key);
                if (value != null) {
                    values.put(key, value);
                    activated = true;
                }
            }
        }
        return Tasks.forResult(activated);
    }

    /** The active value of the key, or "" when it has none. */
    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }
}

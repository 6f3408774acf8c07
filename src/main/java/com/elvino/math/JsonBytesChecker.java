/*
 * Walks a value from the org.json model depth-first to find whether a raw byte array is nested
 * anywhere inside it. Arrays and objects are searched element by element, and the recursion stops
 * at the first match. Every other type, including strings and numbers, counts as containing no
 * bytes.
 */
package com.elvino.math;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonBytesChecker {

    public static final Logger LOG = Logger.getLogger(JsonBytesChecker.class.getName());

    public static boolean containsBytes(Object obj) {
        if (obj == null) {
            return false;
        }
        Logger logger = LOG;
        if (obj instanceof byte[]) {
            return true;
        }
        if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                try {
                    // JSON null elements are turned into Java null, which the check at the top
                    // maps to false.
                    if (containsBytes(jSONArray.isNull(i) ? null : jSONArray.get(i))) {
                        return true;
                    }
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                    return false;
                }
            }
            return false;
        } else if (!(obj instanceof JSONObject)) {
            return false;
        } else {
            JSONObject jSONObject = (JSONObject) obj;
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                try {
                    if (containsBytes(jSONObject.get(keys.next()))) {
                        return true;
                    }
                } catch (JSONException e2) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e2);
                    return false;
                }
            }
            return false;
        }
    }
}

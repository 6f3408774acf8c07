/*
 * Looks up three non-public list and adapter methods by reflection once, when the class loads, and
 * stores them, made accessible, in static fields for other code to call: positioning the selector
 * and setting the selected and next-selected positions.
 */
package com.elvino.math;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class AbsListViewReflection {
    public static Method positionSelectorMethod;
    /**
     * True only after all three lookups succeed, so callers must check it before using any method
     * field.
     */
    public static boolean reflectionReady;
    public static Method setNextSelectedPositionIntMethod;
    public static Method setSelectedPositionIntMethod;

    static {
        // Lookups run in order, so a failure leaves the earlier fields set, the later ones null
        // and the flag false.
        try {
            Method declaredMethod = AbsListView.class.getDeclaredMethod("positionSelector", new Class[]{Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE});
            positionSelectorMethod = declaredMethod;
            declaredMethod.setAccessible(true);
            Method declaredMethod2 = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", new Class[]{Integer.TYPE});
            setSelectedPositionIntMethod = declaredMethod2;
            declaredMethod2.setAccessible(true);
            Method declaredMethod3 = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", new Class[]{Integer.TYPE});
            setNextSelectedPositionIntMethod = declaredMethod3;
            declaredMethod3.setAccessible(true);
            reflectionReady = true;
        } catch (NoSuchMethodException e) {
            // Only a missing method is caught here, so the class still loads with reflectionReady
            // left false.
            e.printStackTrace();
        }
    }
}

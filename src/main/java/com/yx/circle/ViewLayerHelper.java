/*
 * Requests a software rendering layer on a View through reflection, so the code still runs where
 * View has no public setLayerType(int, Paint). The method is looked up once when the class loads;
 * if the lookup fails, useSoftwareLayer does nothing.
 */
package com.yx.circle;

import android.graphics.Paint;
import android.view.View;

import java.lang.reflect.Method;

public final class ViewLayerHelper {

    /**
     * Null when the lookup failed; checked before every invoke.
     */
    private static Method setLayerTypeMethod = findMethod(View.class,"setLayerType", int.class, Paint.class);

    /**
     * getMethod finds public methods, inherited ones included; a failed lookup returns null
     * instead of throwing.
     */
    private static Method findMethod(Class cls, String name, Class... parameters) {
        Method m = null;
        try {
            m = cls.getMethod(name, parameters);
        } catch (NoSuchMethodException x) {
            // Ignore
        }
        return m;
    }

    public static void useSoftwareLayer(View v) {
        try {
            if (setLayerTypeMethod!=null) {
                // Passes null for the Paint; any reflection failure is swallowed, so the calling
                // constructor carries on.
                setLayerTypeMethod.invoke(v,View.LAYER_TYPE_SOFTWARE,null);

            }
        } catch (Exception e) {
        }
    }
}

/*
 * Static wrappers that pass each call straight to ContextCompat, which picks the right framework
 * call for the device's API level; the private constructor keeps the class from being
 * instantiated.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/** Colours and the main-thread executor of a Context, through ContextCompat. */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}

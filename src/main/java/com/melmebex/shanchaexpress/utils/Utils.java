/*
 * Converts dp to pixels, rounding to the nearest pixel: 11 dp at density 1.5 is 16.5 and becomes
 * 17.
 */
package com.melmebex.shanchaexpress.utils;

import android.content.Context;

public class Utils {

    /**
     * dp to pixels by the display density.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}

/*
 * Reshapes a TabLayout's selection bar by replacing its indicator drawable with a single-layer
 * LayerDrawable of fixed size.
 */
package com.melmebex.shanchaexpress.news;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.design.widget.TabLayout;
import android.view.Gravity;

import com.melmebex.shanchaexpress.utils.Utils;

public class TabUtils {

    /**
     * Makes each tab's indicator that many dp wide, centred under the tab. TabLayout stretches its
     * indicator drawable over the tab and tints it with the indicator colour, so the bar is one
     * opaque fixed-width layer of it.
     */
    public static void setIndicatorWidth(TabLayout tabLayout, int dp) {
        // Any colour works for this layer, because the layout tints the drawable anyway.
        LayerDrawable indicator = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.BLACK)});
        // The layer's height is the indicator's intrinsic height, which TabLayout takes as its own.
        indicator.setLayerSize(0, Utils.dp2px(tabLayout.getContext(), dp), Utils.dp2px(tabLayout.getContext(), 2));
        // Centring keeps the bar in the middle of tabs wider than dp. Example: 24 dp at density
        // 1.0 gives a 24 by 2 px bar. setLayerSize and setLayerGravity exist from API level 23.
        indicator.setLayerGravity(0, Gravity.CENTER);
        tabLayout.setSelectedTabIndicator(indicator);
    }
}

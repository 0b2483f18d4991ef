package cn.com.ad4.quad.view;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the ad SDK's interstitial (see QUAD): show() opens a plain placeholder dialog.
 */
public class QuadInterstitialAd {
    private final Activity activity;

    public QuadInterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity).setMessage("广告").setPositiveButton("关闭", null).show();
    }
}

package cn.com.ad4.quad.listener;

import cn.com.ad4.quad.view.QuadBannerAd;

/**
 * Stand-in for the ad SDK's banner listener (see QUAD).
 */
public interface QuadBannerAdLoadListener {
    void onAdReady(QuadBannerAd ad);

    void onAdClick();

    void onAdFailed(int errCode, String msg);

    void onAdShowed();
}

package cn.com.ad4.quad.listener;

import cn.com.ad4.quad.view.QuadInterstitialAd;

/**
 * Stand-in for the ad SDK's interstitial listener (see QUAD).
 */
public interface QuadInterstitialAdLoadListener {
    void onAdReady(QuadInterstitialAd ad);

    void onAdClick();

    void onAdClosed();

    void onAdFailed(int errCode, String msg);

    void onAdShowed();
}

package cn.com.ad4.quad.loader;

import cn.com.ad4.quad.listener.QuadInterstitialAdLoadListener;
import cn.com.ad4.quad.view.QuadInterstitialAd;

/**
 * Stand-in for the ad SDK's interstitial loader (see QUAD): loadAds() hands over a placeholder ad
 * at once, without fetching anything.
 */
public class QuadInterstitialAdLoader {
    private final QuadInterstitialAd ad;
    private final QuadInterstitialAdLoadListener listener;

    public QuadInterstitialAdLoader(QuadInterstitialAd ad, QuadInterstitialAdLoadListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public void loadAds() {
        listener.onAdReady(ad);
    }
}

package cn.com.ad4.quad.loader;

import cn.com.ad4.quad.listener.QuadBannerAdLoadListener;
import cn.com.ad4.quad.view.QuadBannerAd;

/**
 * Stand-in for the ad SDK's banner loader (see QUAD): loadAds() hands over its placeholder ad at
 * once, without fetching anything.
 */
public class QuadBannerAdLoader {
    private final QuadBannerAd ad;
    private final QuadBannerAdLoadListener listener;

    public QuadBannerAdLoader(QuadBannerAd ad, QuadBannerAdLoadListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public void loadAds() {
        listener.onAdReady(ad);
        listener.onAdShowed();
    }
}

package cn.com.ad4.quad.ad;

import android.app.Activity;

import cn.com.ad4.quad.listener.QuadBannerAdLoadListener;
import cn.com.ad4.quad.listener.QuadInterstitialAdLoadListener;
import cn.com.ad4.quad.loader.QuadBannerAdLoader;
import cn.com.ad4.quad.loader.QuadInterstitialAdLoader;
import cn.com.ad4.quad.view.QuadBannerAd;
import cn.com.ad4.quad.view.QuadInterstitialAd;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the cn.com.ad4.quad ad SDK, which no registry serves and which is an ad service:
 * it serves blank placeholder ads and never fetches anything. An activity gets the same banner
 * view on each load (made on the application context, so the map keeps no activity alive);
 * without an activity there is no loader.
 */
public class QUAD {
    private static final Map<Activity, QuadBannerAd> BANNERS = new WeakHashMap<>();

    public static QuadBannerAdLoader getBannerAdLoader(Activity activity, String adId, QuadBannerAdLoadListener listener) {
        if (activity == null) return null;
        QuadBannerAd ad = BANNERS.get(activity);
        if (ad == null) {
            ad = new QuadBannerAd(activity.getApplicationContext());
            BANNERS.put(activity, ad);
        }
        return new QuadBannerAdLoader(ad, listener);
    }

    public static QuadInterstitialAdLoader getQuadIntersititialAdLoader(Activity activity, String adId, QuadInterstitialAdLoadListener listener) {
        if (activity == null) return null;
        return new QuadInterstitialAdLoader(new QuadInterstitialAd(activity), listener);
    }
}

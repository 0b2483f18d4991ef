/*
 * Shows a web page inside fl_web through AgentWeb, under a title bar tinted with colorAccent, with
 * its back button hidden. Resume, pause and destroy are forwarded to the web view, so they rely on
 * initEvent, called from onCreateView, having set agentWeb. Each time the fragment becomes visible
 * to the user, an interstitial ad is requested until one has actually been shown. onBackPressed
 * lets the page's own history take the back press before the host handles it.
 */
package com.melmebex.shanchaexpress.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.ad4.quad.ad.QUAD;
import cn.com.ad4.quad.listener.QuadInterstitialAdLoadListener;
import cn.com.ad4.quad.loader.QuadInterstitialAdLoader;
import cn.com.ad4.quad.view.QuadInterstitialAd;

import com.melmebex.shanchaexpress.R;
import com.just.agentweb.AgentWeb;

public class SettingsFragment extends BackHandleFragment {
    private static final String TAG = "SettingsFragment";

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mBg_Layout)
    RelativeLayout mBgLayout;
    @BindView(R.id.fl_web)
    FrameLayout flWeb;
    Unbinder unbinder;


    private AgentWeb agentWeb;

    private ProgressDialog progressDialog;
    /**
     * Stays true until an ad has been shown; failed or missing loads leave it true, so the next
     * visibility tries again.
     */
    private Boolean is_show = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_settings, null);
        unbinder = ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    public void initEvent() {
        mBgLayout.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        llBack.setVisibility(View.GONE);
        tvTitle.setText("头条");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        // A new view gets a new web view; the one of the old view is torn down first.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onDestroy();
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(flWeb, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("https://cpu.baidu.com/1022/YOUR_APP_ID?scid=YOUR_SCID");//设置一个初始的Url地址
    }

    @Override
    public void onResume() {
        // Needs agentWeb, which initEvent sets while the view is created.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requests an ad only when becoming visible and while no ad has yet been shown.
        if (isVisibleToUser && is_show) {
            showad_Interstitial();
        }
    }

    public void showad_Interstitial() {
        QuadInterstitialAdLoader quadIntersititialAdLoader = QUAD.getQuadIntersititialAdLoader(getActivity(), "YOUR_AD_SLOT_ID", new QuadInterstitialAdLoadListener() {
            @Override
            public void onAdReady(QuadInterstitialAd ad) {
                // The flag is cleared only once an ad has actually been shown, which stops any
                // later request.
                ad.show();
                is_show = false;
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailed(int errCode, String msg) {
            }

            @Override
            public void onAdShowed() {
            }
        });
        // If the loader comes back null, nothing is loaded and is_show stays true.
        if (quadIntersititialAdLoader != null) {
            quadIntersititialAdLoader.loadAds();
        }
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the view is gone; agentWeb survives until onDestroy.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // True when the web view could go back in its own history; false hands the back press to
        // the host.
        if (agentWeb != null && agentWeb.back()) {
            return true;
        } else {
            return false;
        }
    }

}

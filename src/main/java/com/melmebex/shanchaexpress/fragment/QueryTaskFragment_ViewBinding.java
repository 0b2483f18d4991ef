/*
 * Binds the views of a translation-and-history layout into the fields of a QueryTaskFragment and
 * sends clicks on eight of them to the fragment's single onClick(View) method. The constructor
 * looks up each view by resource id and casts it to the field's type. For each clickable view it
 * also keeps its own reference, so unbind can later detach that listener. unbind nulls the
 * fragment's twenty view fields, removes the eight listeners and drops the saved views. It may run
 * once only: afterwards target is null and a second call throws.
 */
package com.melmebex.shanchaexpress.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmebex.shanchaexpress.R;

public class QueryTaskFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, so a null here marks this binding
     * as already spent.
     */
    private QueryTaskFragment target;

    /**
     * Each *ClickView field holds its own reference to a clicked view because unbind nulls the
     * fragment's fields first and still needs the views to remove their listeners.
     */
    private View llFromClickView;

    private View ivExchangeClickView;

    private View llToClickView;

    private View tvMoreClickView;

    private View ivScreenClickView;

    private View ivCopyClickView;

    private View ivCancelOverlayClickView;

    private View ivTranslateOverlayClickView;

    @UiThread
    public QueryTaskFragment_ViewBinding(final QueryTaskFragment target, View source) {
        this.target = target;

        View view;
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        // The lookup and the cast are split because the same view is needed twice: typed, for the
        // fragment's field, and as a plain View for the listener and the saved reference.
        view = Utils.findRequiredView(source, R.id.ll_from, "field 'llFrom' and method 'onClick'");
        target.llFrom = Utils.castView(view, R.id.ll_from, "field 'llFrom'", LinearLayout.class);
        llFromClickView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread has run
        // once, so a fast double tap calls onClick only once. All eight listeners call the same
        // target.onClick(v), so the fragment tells them apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange' and method 'onClick'");
        target.ivExchange = Utils.castView(view, R.id.iv_exchange, "field 'ivExchange'", ImageButton.class);
        ivExchangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_to, "field 'llTo' and method 'onClick'");
        target.llTo = Utils.castView(view, R.id.ll_to, "field 'llTo'", LinearLayout.class);
        llToClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // etInput, ivCancel and ivTranslate are bound without listeners, so taps on iv_cancel and
        // iv_translate never reach onClick; only the overlay variants further down do.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.ivTranslate = Utils.findRequiredViewAsType(source, R.id.iv_translate, "field 'ivTranslate'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvHistoryHome = Utils.findRequiredViewAsType(source, R.id.rv_history_home, "field 'rvHistoryHome'", RecyclerView.class);
        target.cvHistory = Utils.findRequiredViewAsType(source, R.id.cv_history, "field 'cvHistory'", CardView.class);
        target.etInputSrc = Utils.findRequiredViewAsType(source, R.id.et_input_src, "field 'etInputSrc'", EditText.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onClick'");
        target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
        ivScreenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onClick'");
        target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
        ivCopyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel_overlay, "field 'ivCancelOverlay' and method 'onClick'");
        target.ivCancelOverlay = Utils.castView(view, R.id.iv_cancel_overlay, "field 'ivCancelOverlay'", ImageView.class);
        ivCancelOverlayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_translate_overlay, "field 'ivTranslateOverlay' and method 'onClick'");
        target.ivTranslateOverlay = Utils.castView(view, R.id.iv_translate_overlay, "field 'ivTranslateOverlay'", ImageView.class);
        ivTranslateOverlayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views are plain fields with no click handling, and each must be of the
        // stated type or a subclass of it; ivMidBanner, for example, must be a RelativeLayout.
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.llOverlay = Utils.findRequiredViewAsType(source, R.id.ll_overlay, "field 'llOverlay'", LinearLayout.class);
        target.ivMidBanner = Utils.findRequiredViewAsType(source, R.id.iv_mid_banner, "field 'ivMidBanner'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryTaskFragment target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // saved views after they have been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as spent even if a later step throws.
        this.target = null;

        target.tvFrom = null;
        target.llFrom = null;
        target.ivExchange = null;
        target.tvTo = null;
        target.llTo = null;
        target.etInput = null;
        target.ivCancel = null;
        target.ivTranslate = null;
        target.tvMore = null;
        target.rvHistoryHome = null;
        target.cvHistory = null;
        target.etInputSrc = null;
        target.tvResult = null;
        target.ivScreen = null;
        target.ivCopy = null;
        target.ivCancelOverlay = null;
        target.ivTranslateOverlay = null;
        target.nsv = null;
        target.llOverlay = null;
        target.ivMidBanner = null;

        // Each listener captures target, so leaving it on a view that outlives the fragment would
        // keep the fragment reachable; removing it and dropping the saved view breaks that link.
        llFromClickView.setOnClickListener(null);
        llFromClickView = null;
        ivExchangeClickView.setOnClickListener(null);
        ivExchangeClickView = null;
        llToClickView.setOnClickListener(null);
        llToClickView = null;
        tvMoreClickView.setOnClickListener(null);
        tvMoreClickView = null;
        ivScreenClickView.setOnClickListener(null);
        ivScreenClickView = null;
        ivCopyClickView.setOnClickListener(null);
        ivCopyClickView = null;
        ivCancelOverlayClickView.setOnClickListener(null);
        ivCancelOverlayClickView = null;
        ivTranslateOverlayClickView.setOnClickListener(null);
        ivTranslateOverlayClickView = null;
    }
}

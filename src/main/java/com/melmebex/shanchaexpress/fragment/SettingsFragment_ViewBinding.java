/*
 * Fills SettingsFragment's four @BindView fields from the inflated view, each looked up by id and
 * checked against its type, and clears them in unbind. A missing or wrongly typed view makes the
 * constructor fail and name the field. target doubles as the used-once flag: unbind sets it to
 * null, so a second call throws IllegalStateException.
 */
package com.melmebex.shanchaexpress.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmebex.shanchaexpress.R;

public class SettingsFragment_ViewBinding implements Unbinder {
    private SettingsFragment target;

    @UiThread
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.mBg_Layout, "field 'mBgLayout'", RelativeLayout.class);
        target.flWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'flWeb'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsFragment target = this.target;
        // Second unbind call fails here rather than silently nulling fields of an already released
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvTitle = null;
        target.mBgLayout = null;
        target.flWeb = null;
    }
}

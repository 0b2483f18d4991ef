/*
 * Binds the four views of an ExpressResultAdapter.ViewHolder by id and clears them again through
 * the Unbinder contract. The constructor looks up each id in the source view with ButterKnife's
 * findRequiredViewAsType, which fails if a view is absent or has another type. unbind nulls the
 * holder's fields and drops the holder reference.
 */
package com.melmebex.shanchaexpress.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmebex.shanchaexpress.R;

public class ExpressResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExpressResultAdapter.ViewHolder target;

    @UiThread
    public ExpressResultAdapter$ViewHolder_ViewBinding(ExpressResultAdapter.ViewHolder target, View source) {
        this.target = target;

        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
        target.ivLogistics = Utils.findRequiredViewAsType(source, R.id.iv_logistics, "field 'ivLogistics'", ImageView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressResultAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.ivLogistics = null;
        target.tvDetail = null;
        target.tvTime = null;
    }
}

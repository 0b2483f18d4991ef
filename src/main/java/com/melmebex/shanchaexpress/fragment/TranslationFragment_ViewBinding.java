/*
 * Wires the views of a TranslationFragment's layout into its fields and sends clicks on seven of
 * them to the fragment's single onViewClicked handler. The constructor looks up each view by id
 * under the given source view, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps its own reference, so unbind can detach the listener later. unbind
 * undoes everything once: it nulls the target's fields, then removes each listener, and a second
 * call throws because target is already null.
 */
package com.melmebex.shanchaexpress.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmebex.shanchaexpress.R;

public class TranslationFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a repeated unbind is detected and rejected.
   */
  private TranslationFragment target;

  /**
   * These raw View references are kept apart from the target's typed fields, because unbind nulls
   * those fields before it removes the listeners.
   */
  private View boundLlFromView;

  private View boundIvExchangeView;

  private View boundLlToView;

  private View boundIvScreenView;

  private View boundIvCopyView;

  private View boundIvCancelView;

  private View boundIvTranslateView;

  /**
   * The constructor both assigns fields and sets listeners, so it must run on the UI thread, as
   * the annotation states.
   */
  @UiThread
  public TranslationFragment_ViewBinding(final TranslationFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are looked up and cast in one step; the description string is
    // used in the error when the id is missing from the layout.
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    // Clickable views are fetched as a plain View first, because the same object is then cast into
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.ll_from, "field 'llFrom' and method 'onViewClicked'");
    target.llFrom = Utils.castView(view, R.id.ll_from, "field 'llFrom'", LinearLayout.class);
    boundLlFromView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has
    // re-enabled it, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same method with the clicked view, so the fragment tells
        // the buttons apart by the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange' and method 'onViewClicked'");
    target.ivExchange = Utils.castView(view, R.id.iv_exchange, "field 'ivExchange'", ImageButton.class);
    boundIvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to, "field 'llTo' and method 'onViewClicked'");
    target.llTo = Utils.castView(view, R.id.ll_to, "field 'llTo'", LinearLayout.class);
    boundLlToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // etInput and tvResult are only bound to fields and get no listener.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    boundIvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onViewClicked'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    boundIvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    boundIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_translate, "field 'ivTranslate' and method 'onViewClicked'");
    target.ivTranslate = Utils.castView(view, R.id.iv_translate, "field 'ivTranslate'", ImageView.class);
    boundIvTranslateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslationFragment target = this.target;
    // Reading target into a local and then clearing the field makes the first unbind succeed and
    // any later one throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released even while the fragment itself
    // lives on.
    target.tvFrom = null;
    target.llFrom = null;
    target.ivExchange = null;
    target.tvTo = null;
    target.llTo = null;
    target.etInput = null;
    target.tvResult = null;
    target.ivScreen = null;
    target.ivCopy = null;
    target.ivCancel = null;
    target.ivTranslate = null;

    // The listeners hold the target, so they are removed from the saved views, because the
    // fragment's fields are already null at this point.
    boundLlFromView.setOnClickListener(null);
    boundLlFromView = null;
    boundIvExchangeView.setOnClickListener(null);
    boundIvExchangeView = null;
    boundLlToView.setOnClickListener(null);
    boundLlToView = null;
    boundIvScreenView.setOnClickListener(null);
    boundIvScreenView = null;
    boundIvCopyView.setOnClickListener(null);
    boundIvCopyView = null;
    boundIvCancelView.setOnClickListener(null);
    boundIvCancelView = null;
    boundIvTranslateView.setOnClickListener(null);
    boundIvTranslateView = null;
  }
}

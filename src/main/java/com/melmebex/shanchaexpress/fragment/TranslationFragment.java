/*
 * Inflates the translation layout, binds eleven views with ButterKnife and sends clicks on seven
 * of them to onViewClicked. Only iv_cancel has an action: it posts a MessageEvent with code 4 on
 * the default EventBus, leaving subscribers to react. The other six ids reach the switch, match no
 * case and do nothing. The Unbinder kept from onCreateView is released in onDestroyView.
 */
package com.melmebex.shanchaexpress.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melmebex.shanchaexpress.R;
import com.melmebex.shanchaexpress.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class TranslationFragment extends Fragment {
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.iv_exchange)
    ImageButton ivExchange;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_translate)
    ImageView ivTranslate;
    Unbinder unbinder;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.ll_from)
    LinearLayout llFrom;
    @BindView(R.id.ll_to)
    LinearLayout llTo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_translation, container, false);
        // Kept so onDestroyView can clear the bound fields and listeners when the view goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_from, R.id.ll_to, R.id.iv_cancel, R.id.iv_exchange, R.id.iv_copy, R.id.iv_screen, R.id.iv_translate})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_cancel:
                // The fragment does not act itself; every subscriber to MessageEvent on the
                // default bus receives code 4 with a null second argument.
                EventBus.getDefault().post(new
                        MessageEvent(4, null));
                break;
        }
    }
}

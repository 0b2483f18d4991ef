/*
 * Runs a translation screen: text typed into the source box is sent to a translation service with
 * the chosen source and target language codes and a signed request, and the first result is shown.
 * Language choices arrive as MessageEvents, with id 1 for the source and id 2 for the target, and
 * event 3 reloads the short history card. The fragment registers with EventBus in onResume and
 * unregisters in onDestroyView, where pending requests are cleared before ButterKnife unbinds the
 * views. An overlay with its own input box opens when the lower input gets focus and closes
 * through its cancel button.
 */
package com.melmebex.shanchaexpress.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.ad4.quad.ad.QUAD;
import cn.com.ad4.quad.listener.QuadBannerAdLoadListener;
import cn.com.ad4.quad.loader.QuadBannerAdLoader;
import cn.com.ad4.quad.view.QuadBannerAd;

import com.melmebex.shanchaexpress.R;
import com.melmebex.shanchaexpress.activity.HistoryActivity;
import com.melmebex.shanchaexpress.activity.LanguageResultActivity;
import com.melmebex.shanchaexpress.activity.LanguageSelectActivity;
import com.melmebex.shanchaexpress.adapter.HistoryAdapter;
import com.melmebex.shanchaexpress.database.History;
import com.melmebex.shanchaexpress.eventbus.MessageEvent;
import com.melmebex.shanchaexpress.model.CompanyEntity;
import com.melmebex.shanchaexpress.model.TranslationResult;
import com.melmebex.shanchaexpress.network.NetWork;
import com.melmebex.shanchaexpress.util.MD5;
import com.melmebex.shanchaexpress.util.NetWorkUtil;
import com.melmebex.shanchaexpress.utils.DataManager;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryTaskFragment extends BackHandleFragment implements View.OnClickListener {

    private static final String TAG = "QueryTaskFragment";
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.ll_from)
    LinearLayout llFrom;
    @BindView(R.id.iv_exchange)
    ImageButton ivExchange;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.ll_to)
    LinearLayout llTo;
    @BindView(R.id.rv_history_home)
    RecyclerView rvHistoryHome;
    @BindView(R.id.iv_mid_banner)
    RelativeLayout ivMidBanner;
    /**
     * Set in onAttach and used as the context for toasts, dialogs, system services and the
     * adapter, so those calls expect the fragment to be attached.
     */
    private Context mContext;
    private ProgressDialog progressDialog;
    /**
     * Returned by ButterKnife.bind in onCreateView and used once, in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Last entity received with event 1 or 2; only its number and name are copied into the
     * language fields.
     */
    private CompanyEntity currentCompanyEntity;
    /**
     * Once loaded it holds at most three entries, since initEvent and showHistory both cut longer
     * lists to their first three.
     */
    private List<History> historyList = new ArrayList<>();
    private HistoryAdapter adapter;
    /**
     * The translation requests in flight; cleared in onDestroyView, so no answer reaches an
     * unbound view.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    @BindView(R.id.et_input_src)
    EditText etInputSrc;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.ll_overlay)
    LinearLayout llOverlay;
    @BindView(R.id.iv_cancel_overlay)
    ImageView ivCancelOverlay;
    @BindView(R.id.iv_translate_overlay)
    ImageView ivTranslateOverlay;
    @BindView(R.id.cv_history)
    CardView cvHistory;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_translate)
    ImageView ivTranslate;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    /**
     * The default pair translates from automatic detection into English; "auto" is also the value
     * the exchange button refuses to move into the target.
     */
    private String currentFromNo = "auto"; //当前源语言的语言代码
    private String currentFromCom = "自动";//当前源语言的名字
    private String currentToNo = "en";     //当前目标语言的语言代码
    private String currentToCom = "英文";       //当前目标语言的名字

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_querytask, null);
        unbinder = ButterKnife.bind(this, view);
        // Views must be bound before initEvent runs, because it uses rvHistoryHome, cvHistory and
        // both input boxes.
        initEvent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //注册EventBus监听
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A new loader is created and loaded on every resume, so the banner is requested again
        // each time the screen comes back.
        show_banner();
    }

    //展示广告
    public void show_banner() {
        QuadBannerAdLoader adLoader = QUAD.getBannerAdLoader(getActivity(), "YOUR_BANNER_AD_ID", new QuadBannerAdLoadListener() {
            @Override
            public void onAdReady(QuadBannerAd ad) {
                // A view can have only one parent, which may be the layout of an earlier view.
                // Removing it from that parent first lets the same ad view be added again without
                // throwing.
                if (ad.getParent() != null) ((ViewGroup) ad.getParent()).removeView(ad);
                ivMidBanner.addView(ad);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdFailed(int i, String s) {

            }

            @Override
            public void onAdShowed() {

            }
        });
        // When no loader is returned, no ad is requested.
        if (adLoader != null) adLoader.loadAds();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initEvent() {

        // History comes from the shared DataManager and is cut to three entries for the home card;
        // for example, five stored entries show as the first three.
        historyList = DataManager.getInstance().getHistoryList();
        if (historyList != null && historyList.size() > 3) {
            historyList = historyList.subList(0, 3);
        }
        // The adapter keeps this list until showHistory passes it a new one through setData.
        adapter = new HistoryAdapter(mContext, historyList);
        rvHistoryHome.setLayoutManager(new LinearLayoutManager(mContext));
        rvHistoryHome.setAdapter(adapter);
        //如果历史记录没有就隐藏
        if (historyList == null || historyList.size() == 0) {
            cvHistory.setVisibility(View.GONE);
        }

        // The lower box never keeps focus. When it gains focus, the scroll view moves to the top,
        // the overlay appears, and focus and the keyboard move to etInputSrc, where the typing
        // takes place.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nsv.fling(0);
                    nsv.smoothScrollTo(0, 0);
                    llOverlay.setVisibility(View.VISIBLE);
                    etInput.clearFocus();
                    etInputSrc.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(etInputSrc, 0);
                    }
                }
            }
        });
        etInputSrc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit that leaves text starts a new request, so typing three characters one
                // by one sends three requests. Clearing the box sends none, including the
                // setText("") in the overlay cancel branch.
                if (editable.length() > 0) {
                    translate();
                }
            }
        });
    }

    /**
     * ButterKnife routes clicks on the listed ids to this method, which is also the
     * View.OnClickListener implementation.
     */
    @OnClick({R.id.iv_cancel_overlay, R.id.iv_screen, R.id.ll_from, R.id.ll_to, R.id.iv_exchange, R.id.iv_copy, R.id.tv_more
            , R.id.tv_result})
    public void onClick(View v) {
        // One Intent is built per click and only gets a target in the branches that start an
        // activity.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_screen:
                // The result screen and the copy action both need text in tvResult; when it is
                // empty, a warning is shown and the method returns before anything starts.
                if (TextUtils.isEmpty(tvResult.getText().toString())) {
                    Toasty.warning(mContext, "暂无翻译结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.setClass(mContext, LanguageResultActivity.class);
                intent.putExtra("result", tvResult.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_from:
                intent.setClass(mContext, LanguageSelectActivity.class);
                intent.putExtra("language_type", "from");
                startActivity(intent);
                break;
            case R.id.iv_exchange:
                // If the source were "auto", a swap would make "auto" the target, so the swap is
                // refused. Otherwise code and label are swapped together: source zh with target en
                // becomes source en with target zh.
                if (currentFromNo.equals("auto")) {
                    Toasty.warning(mContext, "目标语言不能设置为自动", Toast.LENGTH_SHORT).show();
                    return;
                }
                String temp1 = currentToNo;
                currentToNo = currentFromNo;
                currentFromNo = temp1;
                String temp2 = currentToCom;
                currentToCom = currentFromCom;
                currentFromCom = temp2;
                tvFrom.setText(currentFromCom);
                tvTo.setText(currentToCom);
                break;
            case R.id.ll_to:
                intent.setClass(mContext, LanguageSelectActivity.class);
                intent.putExtra("language_type", "to");
                startActivity(intent);
                break;
            case R.id.iv_copy:
                if (TextUtils.isEmpty(tvResult.getText().toString())) {
                    Toasty.warning(mContext, "暂无翻译结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toasty.success(mContext, "翻译结果已复制", Toast.LENGTH_SHORT).show();
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", tvResult.getText().toString());
                if (cm != null) {
                    cm.setPrimaryClip(clipData);
                }
                break;
            case R.id.tv_more:
                intent.setClass(mContext, HistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_cancel_overlay:
                // Closing the overlay reloads the history card, empties the source and the result,
                // hides the keyboard and then the overlay.
                showHistory();
                etInputSrc.setText("");
                tvResult.setText("");
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etInputSrc.getWindowToken(), 0);
                }
                llOverlay.setVisibility(View.GONE);
                break;
        }
    }

    //翻译
    private void translate() {
        // Being offline only shows a warning; whether a request is sent depends only on src below.
        if (!NetWorkUtil.netWorkConnection(mContext)) {
            Toasty.warning(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
        }
        // Because of trim, input made only of whitespace counts as empty: a warning is shown and
        // the check below sends nothing.
        String src = etInputSrc.getText().toString().trim();
        if (src.isEmpty())
            Toasty.warning(mContext, "请输入翻译内容", Toast.LENGTH_SHORT).show();

        // The cast keeps the low 32 bits of the millisecond clock, so the salt changes between
        // calls and can be negative. The same value goes into the signature and into the request,
        // and the two must match.
        int salt = (int) System.currentTimeMillis();
        String appid = "YOUR_TRANSLATE_APP_ID";
        String key = "YOUR_TRANSLATE_SECRET_KEY";
        // 签名 = MD5(appid + 原文 + salt + 密钥)
        String sg = appid + src + salt + key;
        // The digest is sent as the last argument, next to the same appid and salt it was computed
        // from.
        sg = MD5.md5(sg);

        // Adding the subscription to requests lets onDestroyView cancel it. subscribeOn runs the
        // network call on the io scheduler, and observeOn brings both callbacks to the main
        // thread, where the views may be touched.
        if (!src.isEmpty())
            requests.add(NetWork.getCtyApi()
                    .getTranslation(src, currentFromNo, currentToNo, appid, salt, sg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<TranslationResult>() {
                                @Override
                                public void accept(TranslationResult t) throws Exception {
                                    Log.i(TAG, "111=" + t);
                                    // Each answer goes to DataManager's history before the dst
                                    // text of the first trans_result element is shown.
                                    DataManager.getInstance().updateHistory(t);
                                    tvResult.setText(t.getTrans_result().get(0).getDst());
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Every error ends in this one toast, and tvResult keeps its
                                    // previous text.
                                    Toasty.warning(mContext, "网络出错，请重试", Toast.LENGTH_SHORT).show();
                                }
                            }
                    ));
    }

    /**
     * 接收其他Activry、Frament、ViewHoder、Thread通过{@link MessageEvent}发送的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The main-thread mode lets this method touch views directly. Ids 1 and 2 must carry a
        // CompanyEntity, whose number becomes the language code and whose name becomes the label.
        // Any id other than 1, 2 or 3 is ignored.
        if (messageEvent.getEvent_id() == 1) {
            currentCompanyEntity = (CompanyEntity) messageEvent.getObject();
            currentFromNo = currentCompanyEntity.getNo();
            currentFromCom = currentCompanyEntity.getCom();
            tvFrom.setText(currentFromCom);
        } else if (messageEvent.getEvent_id() == 2) {
            currentCompanyEntity = (CompanyEntity) messageEvent.getObject();
            currentToNo = currentCompanyEntity.getNo();
            currentToCom = currentCompanyEntity.getCom();
            tvTo.setText(currentToCom);
        } else if (messageEvent.getEvent_id() == 3) {
            showHistory();
        }
    }

    /**
     * Reloads the list and shows the card for any non-empty list, cutting more than three entries
     * to three. With two entries both show; with none the card is hidden.
     */
    private void showHistory() {
        historyList = DataManager.getInstance().getHistoryList();
        if (historyList != null && historyList.size() > 3) {
            cvHistory.setVisibility(View.VISIBLE);
            historyList = historyList.subList(0, 3);
        } else if (historyList == null || historyList.size() == 0) {
            cvHistory.setVisibility(View.GONE);
        } else {
            cvHistory.setVisibility(View.VISIBLE);
        }
        // The adapter receives the possibly cut list, or null when DataManager returns none.
        adapter.setData(historyList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销EventBus监听
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // After this the bound views are null, so EventBus is unregistered and the requests are
        // cancelled first to keep events and answers from reaching them.
        requests.clear();
        unbinder.unbind();
    }


    /**
     * 显示ProgressDialog
     */
    public void showProgress() {
        // The dialog is built on first use and reused afterwards; hideProgress before any
        // showProgress does nothing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("正在查询......");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * 隐藏ProgressDialog
     */
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press; what the host does with that value is decided in the
        // host.
        return false;
    }
}

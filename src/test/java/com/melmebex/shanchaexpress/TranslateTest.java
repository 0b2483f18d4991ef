/*
 * Checks the home translation page against the local translation service. A typed text comes back
 * prefixed with the target code, and the middle banner holds the ad view. A refused request raises
 * a network toast and keeps the previous result. An answer after the page is left raises no toast.
 * Swapping is refused while the source is auto, and otherwise swaps names and codes. Copy and full
 * screen need a result. Closing the overlay clears both fields and hides it.
 */
package com.melmebex.shanchaexpress;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmebex.shanchaexpress.activity.LanguageResultActivity;
import com.melmebex.shanchaexpress.eventbus.MessageEvent;
import com.melmebex.shanchaexpress.model.CompanyEntity;

import cn.com.ad4.quad.view.QuadBannerAd;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.TranslateService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TranslateTest extends AppTest {

    @Test
    public void typedTextShowsTheSignedRequestsResult() throws Exception {
        startMain();
        // With the default target the result is [en] followed by the input, so [en] 你好 shows the
        // request went through and its answer was shown.
        assertEquals("[en] 你好", translate("你好"));
        // The middle banner slot's first child must be the ad banner view.
        assertTrue(((android.view.ViewGroup) view(R.id.iv_mid_banner)).getChildAt(0) instanceof QuadBannerAd);
    }

    @Test
    public void refusedRequestWarnsAndKeepsTheResult() throws Exception {
        startMain();
        translate("one");
        // Without the translate context the server refuses the request: the toast appears, and the
        // earlier result [en] one stays.
        StandIns.start().removeContext(StandIns.TRANSLATE_PATH);
        try {
            assertEquals("[en] one", translate("two"));
            assertEquals("网络出错，请重试", ShadowToast.getTextOfLatestToast());
        } finally {
            // The service is put back so later tests on the shared server can translate.
            StandIns.start().createContext(StandIns.TRANSLATE_PATH, new TranslateService());
        }
    }

    @Test
    public void answerAfterThePageIsLeftShowsNoFailure() throws Exception {
        startMain();
        // Text is typed but its answer is not awaited, and the page is switched before idling, so
        // any answer or failure arrives after the page is left.
        view(R.id.et_input).requestFocus();
        ((EditText) view(R.id.et_input_src)).setText("late");
        // Earlier toasts are cleared, so only a toast raised after leaving would count.
        ShadowToast.reset();
        showPage(2);
        idleForASecond();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swapIsRefusedForAutoAndSwapsCodesAndNames() throws Exception {
        startMain();
        click(view(R.id.iv_exchange));
        assertEquals("目标语言不能设置为自动", ShadowToast.getTextOfLatestToast());
        assertEquals("自动", ((TextView) view(R.id.tv_from)).getText().toString());
        // Event id 1 sets the source to 日语 (jp) without the picker; the swap then gives source 英文
        // and target 日语, and the request uses jp.
        EventBus.getDefault().post(new MessageEvent(1, new CompanyEntity("日语", "jp")));
        click(view(R.id.iv_exchange));
        assertEquals("英文", ((TextView) view(R.id.tv_from)).getText().toString());
        assertEquals("日语", ((TextView) view(R.id.tv_to)).getText().toString());
        assertEquals("[jp] hi", translate("hi"));
    }

    @Test
    public void copyAndFullScreenNeedAResult() throws Exception {
        startMain();
        click(view(R.id.iv_copy));
        assertEquals("暂无翻译结果", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(view(R.id.iv_screen));
        assertEquals("暂无翻译结果", ShadowToast.getTextOfLatestToast());
        // With no result, full screen shows a toast and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        translate("hello");
        click(view(R.id.iv_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[en] hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(view(R.id.iv_screen));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LanguageResultActivity.class.getName(), intent.getComponent().getClassName());
        // The full-screen activity gets the result text in the result extra.
        assertEquals("[en] hello", intent.getStringExtra("result"));
    }

    @Test
    public void cancelOverlayClearsAndClosesIt() throws Exception {
        startMain();
        translate("hello");
        click(view(R.id.iv_cancel_overlay));
        // Closing the overlay empties the result and the source text and hides the overlay.
        assertEquals("", ((TextView) view(R.id.tv_result)).getText().toString());
        assertEquals("", ((TextView) view(R.id.et_input_src)).getText().toString());
        assertEquals(View.GONE, view(R.id.ll_overlay).getVisibility());
    }
}

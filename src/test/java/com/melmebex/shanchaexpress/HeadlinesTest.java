/*
 * Checks the fourth home page (index 3): its title text and colours, a hidden back button, and a
 * WebView whose last loaded URL is under cpu.baidu.com. It also checks that the page shows exactly
 * one dialog, even after it is left and shown again, and that Back goes through the web history
 * before it finishes the activity.
 */
package com.melmebex.shanchaexpress;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HeadlinesTest extends AppTest {

    @Test
    public void headlinesPageShowsItsWebPageAndTheAdOnce() throws Exception {
        startMain();
        showPage(2);
        View page = showPage(3).getView();
        TextView title = page.findViewById(R.id.tv_title);
        assertEquals("头条", title.getText().toString());
        assertEquals(main.getResources().getColor(R.color.white), title.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.colorAccent),
                ((ColorDrawable) page.findViewById(R.id.mBg_Layout).getBackground()).getColor());
        assertEquals(View.GONE, page.findViewById(R.id.ll_back).getVisibility());
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fl_web)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://cpu.baidu.com/"));

        // One dialog has been shown so far, and switching to page 2 and back to page 3 must not
        // add a second one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        showPage(2);
        showPage(3);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backStepsThroughTheWebHistoryThenLeaves() throws Exception {
        startMain();
        showPage(2);
        WebView web = (WebView) ((ViewGroup) showPage(3).getView().findViewById(R.id.fl_web)).getChildAt(0);
        web.loadUrl("https://example.org/next");
        // canGoBack is forced true, so the first Back must go to the web view: goBack is called
        // once and the activity stays open.
        shadowOf(web).setCanGoBack(true);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // With no history left, Back is no longer used by the page and the activity finishes.
        shadowOf(web).setCanGoBack(false);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

/*
 * Base class for the app's Robolectric tests. startMain starts the StandIns servers and takes
 * MainActivity through its normal start; closeMain tears it down after each test. Work on other
 * threads reaches the app only as messages on the main looper, so the helpers drain that looper in
 * a loop until a condition holds or time runs out. translate and showPage repeat user steps on the
 * home page and the pager, then wait.
 */
package com.melmebex.shanchaexpress;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmebex.shanchaexpress.activity.MainActivity;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in servers and MainActivity as the app starts, and waits for work that the app
 * hands to other threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Null when no activity was started, so closeMain does nothing for tests that never call
     * startMain.
     */
    private ActivityController<MainActivity> controller;
    protected MainActivity main;

    protected MainActivity startMain() throws Exception {
        StandIns.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return main = controller.get();
    }

    @After
    public void closeMain() {
        // Pause, stop and destroy reverse what setup did, so each test ends with the activity
        // destroyed.
        if (controller != null) controller.pause().stop().destroy();
        controller = null;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets about a second of work from other threads reach the main looper, for answers that are
     * to change nothing.
     */
    protected static void idleForASecond() throws InterruptedException {
        // 50 rounds with a 20 ms sleep each add up to about one second.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second limit. Each round drains the main looper, checks the condition and then
        // sleeps 20 ms; fail ends the test if the condition never held.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.call()) return;
        }
        fail("timed out");
    }

    protected <T extends View> T view(int id) {
        return main.findViewById(id);
    }

    /**
     * Swipes to the page and returns its fragment.
     */
    protected Fragment showPage(int page) {
        ((ViewPager) view(R.id.view_pager)).setCurrentItem(page, false);
        idle();
        // FragmentPagerAdapter tags each page fragment "android:switcher:" plus the pager id, a
        // colon and the position, which lets this find the fragment without going through the
        // adapter.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
    }

    /**
     * Opens the overlay from the home page's input, types the text and waits for the request.
     */
    protected String translate(final String text) throws Exception {
        // Focusing the input is expected to open the overlay, and that is checked before typing.
        view(R.id.et_input).requestFocus();
        assertEquals(View.VISIBLE, view(R.id.ll_overlay).getVisibility());
        final TextView result = view(R.id.tv_result);
        final String before = result.getText().toString();
        // Reset so a toast from an earlier step cannot end the wait at once.
        ShadowToast.reset();
        ((EditText) view(R.id.et_input_src)).setText(text);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends when the result text changes or any toast appears. An answer
                // identical to the result already shown only ends it by timing out.
                return !result.getText().toString().equals(before) || ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return result.getText().toString();
    }

    protected static void click(View view) {
        // performClick runs the listener directly; idle then lets whatever the listener posted
        // run.
        view.performClick();
        idle();
    }
}

package com.melmebex.shanchaexpress;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melmebex.shanchaexpress.activity.MainActivity;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in servers and MainActivity as the app starts, and waits for work that the app
 * hands to other threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private ActivityController<MainActivity> controller;
    protected MainActivity main;

    protected MainActivity startMain() throws Exception {
        StandIns.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return main = controller.get();
    }

    @After
    public void closeMain() {
        if (controller != null) controller.pause().stop().destroy();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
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
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }
}

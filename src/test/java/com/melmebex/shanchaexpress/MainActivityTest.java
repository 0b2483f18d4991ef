/*
 * Checks the main activity's frame: four tabs with fixed titles, whose pager adapter gives the
 * four page fragment classes in order. Back finishes the activity when no page uses it. The
 * translation page's cancel button posts a MessageEvent with id 4 on the default EventBus. The
 * test object subscribes itself to the bus to collect that event.
 */
package com.melmebex.shanchaexpress;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melmebex.shanchaexpress.eventbus.MessageEvent;
import com.melmebex.shanchaexpress.fragment.QueryTaskFragment;
import com.melmebex.shanchaexpress.fragment.SettingsFragment;
import com.melmebex.shanchaexpress.fragment.TranslationFragment;
import com.melmebex.shanchaexpress.news.News2Fragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {
    /**
     * Holds every MessageEvent delivered while this object is registered; JUnit makes a new
     * instance per test, so each test starts with an empty list.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    @Test
    public void startsWithFourTabbedPages() throws Exception {
        startMain();
        TabLayout tabs = view(R.id.tab_layout);
        ViewPager pager = view(R.id.view_pager);
        String[] titles = {"翻译", "文本", "新闻", "头条"};
        Class<?>[] pages = {QueryTaskFragment.class, TranslationFragment.class, News2Fragment.class, SettingsFragment.class};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            // Checks the fragment class the adapter gives for each position, one by one against
            // the expected list.
            assertTrue(pages[i].isInstance(((FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
        }
    }

    @Test
    public void backWithNoFragmentTakingItFinishes() throws Exception {
        startMain().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void translationPageCancelPostsEvent4() throws Exception {
        startMain();
        View page = showPage(1).getView();
        // The test registers only after the page is shown, so events posted while it starts are
        // not counted.
        EventBus.getDefault().register(this);
        try {
            click(page.findViewById(R.id.iv_cancel));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
        assertEquals(4, events.get(0).getEvent_id());
    }
}

/*
 * Checks the news page against the local news service. The page fills four channel tabs, and its
 * lists fill with rows that keep loading pages as the list is scrolled until the footer says the
 * end is reached. It builds its tabs again after being left and shown again. It throws nothing
 * when the activity closes while channels load, and shows no tabs when the channel request fails.
 * The last test checks BaseLoadMoreAdapter's footer on its own, with a count it sets by hand.
 */
package com.melmebex.shanchaexpress;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melmebex.shanchaexpress.news.BaseLoadMoreAdapter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.NewsService;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewsTest extends AppTest {

    /**
     * Reads the text of the given TextView in a row; a missing view or one of another type makes
     * the test throw.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void channelTabsAndPagesLoadUntilTheEnd() throws Exception {
        startMain();
        View news = showPage(2).getView();
        final TabLayout tabs = news.findViewById(R.id.news_tab);
        // Tabs appear only once the channel answer is handled, so the titles are read after the
        // first tab exists.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.getTabCount() > 0;
            }
        });
        String[] titles = {"推荐", "国内", "国际", "科技"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        ViewPager pager = news.findViewById(R.id.news_viewpager);
        // Pager children 0 and 1 are taken as the first two channels' lists; ViewPager keeps one
        // page on each side of the current one, so both exist.
        final RecyclerView all = (RecyclerView) pager.getChildAt(0);
        final RecyclerView domestic = (RecyclerView) pager.getChildAt(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return all.getChildCount() > 0 && domestic.getChildCount() > 0;
            }
        });
        // The first row of the first channel is item 1 of page 1; the second channel's first row
        // shows its channel name as source and a fixed time.
        assertEquals("全部新闻 第1页 第1条", text(all.getChildAt(0), R.id.tv_title));
        assertEquals("国内频道", text(domestic.getChildAt(0), R.id.tv_source));
        assertEquals("2026-12-01 08:01:00", text(domestic.getChildAt(0), R.id.tv_time));

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll scrolls to the last position again, so loading can go on page by page
                // until the footer shows the end text.
                all.scrollToPosition(all.getAdapter().getItemCount() - 1);
                View footer = all.getLayoutManager().findViewByPosition(all.getAdapter().getItemCount() - 1);
                return footer != null && text(footer, R.id.load_more_txt).equals("我是有底线的");
            }
        });
        // Three pages of ten rows plus the footer: 3 * 10 + 1 = 31 items.
        assertEquals(3 * 10 + 1, all.getAdapter().getItemCount());

        showPage(0);
        // The tab layout is looked up again after the page was left, and it must show the same
        // four titles.
        final TabLayout again = showPage(2).getView().findViewById(R.id.news_tab);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.getTabCount() > 0;
            }
        });
        assertEquals(titles.length, again.getTabCount());
    }

    @Test
    public void leavingTheAppWhileChannelsLoadIsSafe() throws Exception {
        startMain();
        ((ViewPager) view(R.id.view_pager)).setCurrentItem(2, false);
        closeMain();
        idleForASecond();
    }

    @Test
    public void failedChannelAnswerLeavesThePageWithoutTabs() throws Exception {
        // StandIns.start() hands back the shared server; without the /109-34 context the channel
        // request fails. The finally block adds a new NewsService so later tests are served again.
        StandIns.start().removeContext("/109-34");
        try {
            startMain();
            TabLayout tabs = showPage(2).getView().findViewById(R.id.news_tab);
            idleForASecond();
            assertEquals(0, tabs.getTabCount());
        } finally {
            StandIns.start().createContext("/109-34", new NewsService());
        }
    }

    @Test
    public void footerFollowsTheListAndSaysWhenItEnds() {
        // A one-element array lets the anonymous adapter read a count that the test changes later.
        final int[] count = {0};
        BaseLoadMoreAdapter adapter = new BaseLoadMoreAdapter(RuntimeEnvironment.getApplication()) {
            @Override
            public int getListCount() {
                return count[0];
            }

            // Row views are never built in this test, so this returns null; only the footer holder
            // is created.
            @Override
            public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindView(RecyclerView.ViewHolder holder, int position) {
            }
        };
        // With no rows the count is 0, so an empty list has no footer. With 2 rows it is 3:
        // positions 0 and 1 are rows of type 0, and position 2 is the footer.
        assertEquals(0, adapter.getItemCount());
        count[0] = 2;
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(BaseLoadMoreAdapter.ITEM_MORE, adapter.getItemViewType(2));
        assertTrue(adapter.isFooter(2));

        RecyclerView.ViewHolder footer = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), BaseLoadMoreAdapter.ITEM_MORE);
        adapter.onBindViewHolder(footer, 2);
        assertEquals("加载中...", text(footer.itemView, R.id.load_more_txt));
        assertEquals(View.VISIBLE, footer.itemView.findViewById(R.id.load_more_progress).getVisibility());
        // The footer is bound again after setEnd(true) to read the end state: the end text with
        // the progress view gone.
        adapter.setEnd(true);
        adapter.onBindViewHolder(footer, 2);
        assertEquals("我是有底线的", text(footer.itemView, R.id.load_more_txt));
        assertEquals(View.GONE, footer.itemView.findViewById(R.id.load_more_progress).getVisibility());
    }
}

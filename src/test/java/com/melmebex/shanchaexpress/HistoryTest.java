/*
 * Checks translation history in two places: the home page card and the history screen. The card
 * stays hidden while the history is empty and shows the newest three entries. Entries survive
 * closing and restarting the main activity. Clearing the list on the history screen empties it
 * there and hides the card on the main activity beneath it.
 */
package com.melmebex.shanchaexpress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melmebex.shanchaexpress.activity.HistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HistoryTest extends AppTest {

    /**
     * Joins the tv_src texts of the rows the list has laid out, in order, with single spaces
     * between them; only attached child views count, so rows scrolled out of view are left out.
     */
    private static String rows(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_src)).getText()).append(' ');
        }
        return texts.toString().trim();
    }

    @Test
    public void homeCardShowsTheNewestThreeAndHidesWhenEmpty() throws Exception {
        startMain();
        assertEquals(View.GONE, view(R.id.cv_history).getVisibility());
        // Newest first, the five translations run a, d, c, b, a, so a card that shows only the
        // first three reads "a d c".
        for (String text : new String[]{"a", "b", "c", "d", "a"}) {
            translate(text);
        }
        click(view(R.id.iv_cancel_overlay));
        assertEquals(View.VISIBLE, view(R.id.cv_history).getVisibility());
        assertEquals("a d c", rows((RecyclerView) view(R.id.rv_history_home)));
    }

    @Test
    public void historyOutlivesARestartAndClearingHidesTheCard() throws Exception {
        startMain();
        translate("one");
        translate("two");
        closeMain();
        startMain();
        assertEquals("two one", rows((RecyclerView) view(R.id.rv_history_home)));

        click(view(R.id.tv_more));
        // Robolectric only records the started intent, so the history activity is built from that
        // same intent by hand.
        ActivityController<HistoryActivity> history = Robolectric.buildActivity(HistoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = history.get().findViewById(R.id.rv_history);
        assertEquals("two one", rows(list));
        click(history.get().findViewById(R.id.tv_clear));
        assertEquals(0, list.getAdapter().getItemCount());
        // The main activity stays alive under the history screen, and clearing there must hide its
        // card too.
        assertEquals(View.GONE, view(R.id.cv_history).getVisibility());
        // The history activity is taken through pause, stop and destroy so it does not outlive the
        // test.
        history.pause().stop().destroy();
    }
}

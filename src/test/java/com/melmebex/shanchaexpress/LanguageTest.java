/*
 * Drives the language picker that the home page's from and to selectors open. Choosing a row
 * finishes the picker and updates the home label. The chosen language's code then reaches the
 * translation request and the saved history. Typing into the search box fills a results view that
 * matches a pinyin prefix or part of a Chinese name, and shows a no-result note when nothing fits.
 * The target picker has no entry for zidong, the pinyin of 自动, while the source picker has one.
 */
package com.melmebex.shanchaexpress;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melmebex.shanchaexpress.activity.LanguageSelectActivity;
import com.melmebex.shanchaexpress.utils.DataManager;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class LanguageTest extends AppTest {

    /**
     * Taps the home page's picker and opens the screen that it starts.
     */
    private LanguageSelectActivity openPicker(int pickerId, String type) throws Exception {
        // Reuses a running main activity, so the second picker in a test opens from the same home
        // page the first choice already changed.
        if (main == null) startMain();
        click(view(pickerId));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent must name the side in language_type, and that same intent builds the
        // picker.
        assertEquals(type, intent.getStringExtra("language_type"));
        return Robolectric.buildActivity(LanguageSelectActivity.class, intent).setup().get();
    }

    /**
     * Clicks the first laid-out row whose mTvExpressCompany text equals name, skipping rows
     * without that view, and fails the test when none matches. Rows scrolled out of view are not
     * searched.
     */
    private static void clickRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView company = list.getChildAt(i).findViewById(R.id.mTvExpressCompany);
            if (company != null && company.getText().toString().equals(name)) {
                click(list.getChildAt(i));
                return;
            }
        }
        fail(name + " is not listed");
    }

    /**
     * Types the query and returns the search results once the filter has changed them.
     */
    private static RecyclerView search(LanguageSelectActivity picker, String query) throws Exception {
        final View results = picker.findViewById(R.id.search_fragment);
        final RecyclerView list = results.findViewById(R.id.recy);
        // The snapshot taken before typing lets the wait tell new results from old ones, because
        // the filter's answer may come after setText returns.
        final String before = shown(results, list);
        ((EditText) picker.findViewById(R.id.et_search)).setText(query);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Done once the results view is shown and its snapshot differs. A query that
                // leaves the same note state and rows as before would never meet this condition.
                return results.isShown() && !shown(results, list).equals(before);
            }
        });
        return list;
    }

    /**
     * Builds a snapshot of the note's visibility number followed by every laid-out row name: one
     * hit for ying gives "8英文", since View.GONE is 8; no match gives "0" with no names.
     */
    private static String shown(View results, RecyclerView list) {
        StringBuilder names = new StringBuilder().append(results.findViewById(R.id.tv_no_result).getVisibility());
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.mTvExpressCompany)).getText());
        }
        return names.toString();
    }

    @Test
    public void pickedLanguagesReachTheHomePageAndTheRequest() throws Exception {
        LanguageSelectActivity from = openPicker(R.id.ll_from, "from");
        // The indexable layout's first child is taken as its list of rows.
        clickRow((RecyclerView) ((ViewGroup) from.findViewById(R.id.indexable_layout)).getChildAt(0), "波兰语");
        assertTrue(from.isFinishing());
        LanguageSelectActivity to = openPicker(R.id.ll_to, "to");
        clickRow(search(to, "dan"), "丹麦语");
        assertTrue(to.isFinishing());

        assertEquals("波兰语", ((TextView) view(R.id.tv_from)).getText().toString());
        assertEquals("丹麦语", ((TextView) view(R.id.tv_to)).getText().toString());
        // With Danish as the target, the result reads [dan] cześć, and the newest history entry
        // keeps the source code pl.
        assertEquals("[dan] cześć", translate("cześć"));
        assertEquals("pl", DataManager.getInstance().getHistoryList().get(0).getFrom());
    }

    @Test
    public void searchFindsByPinyinPrefixOrNamePartAndSaysWhenNothingMatches() throws Exception {
        LanguageSelectActivity from = openPicker(R.id.ll_from, "from");
        RecyclerView results = search(from, "ying");
        assertEquals(1, results.getChildCount());
        assertEquals("英文", ((TextView) results.getChildAt(0).findViewById(R.id.mTvExpressCompany)).getText().toString());
        // 大利 sits in the middle of a name, so Chinese text matches parts of a name and not only
        // prefixes.
        assertEquals(1, search(from, "大利").getChildCount());
        assertEquals(1, search(from, "zidong").getChildCount());
        search(from, "xyz");
        assertEquals(View.VISIBLE, from.findViewById(R.id.tv_no_result).getVisibility());
        ((EditText) from.findViewById(R.id.et_search)).setText("");
        // Emptying the box is expected to hide the results view. No change in rows is awaited
        // here, so idle() only runs the pending work.
        idle();
        assertFalse(from.findViewById(R.id.search_fragment).isShown());

        LanguageSelectActivity to = openPicker(R.id.ll_to, "to");
        // The same query that finds one entry in the source picker finds none here and shows the
        // note.
        search(to, "zidong");
        assertEquals(View.VISIBLE, to.findViewById(R.id.tv_no_result).getVisibility());
    }
}

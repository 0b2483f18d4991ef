/*
 * Shows the languages from two parallel string arrays in an indexed list, with a search fragment
 * laid over it while the search box holds text. The side being chosen is read once from the intent
 * into eventId. That value both trims the list and tags the posted choice. Tapping a row calls
 * choose, which posts the choice and closes the screen.
 */
package com.melmebex.shanchaexpress.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.melmebex.shanchaexpress.R;
import com.melmebex.shanchaexpress.adapter.CompanyAdapter;
import com.melmebex.shanchaexpress.eventbus.MessageEvent;
import com.melmebex.shanchaexpress.fragment.SearchFragment;
import com.melmebex.shanchaexpress.model.CompanyEntity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the source ("from") or target ("to") language of the language_type extra. The choice is
 * posted as event 1 or 2 with its CompanyEntity.
 */
public class LanguageSelectActivity extends AppCompatActivity {
    /**
     * Taken from the layout, not created here; kept so the text watcher can show, hide and feed
     * it.
     */
    private SearchFragment searchFragment;
    /**
     * 1 when the extra is "from", and 2 for anything else, including a missing extra.
     */
    private int eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);
        eventId = "from".equals(getIntent().getStringExtra("language_type")) ? 1 : 2;
        // names[i] and codes[i] describe the same language, so both arrays must keep the same
        // order, and names needs at least as many entries as codes.
        String[] names = getResources().getStringArray(R.array.language_names);
        String[] codes = getResources().getStringArray(R.array.language_codes);
        // Entry 0 is auto, which only the source may be.
        List<CompanyEntity> languages = new ArrayList<>();
        // Example: with 5 codes, "from" lists indices 0 to 4 and "to" lists 1 to 4.
        for (int i = eventId == 1 ? 0 : 1; i < codes.length; i++) {
            languages.add(new CompanyEntity(names[i], codes[i]));
        }

        IndexableLayout indexableLayout = findViewById(R.id.indexable_layout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        CompanyAdapter adapter = new CompanyAdapter(this);
        indexableLayout.setAdapter(adapter);
        adapter.setDatas(languages);
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CompanyEntity>() {
            @Override
            public void onItemClick(View v, int currentPosition, CompanyEntity entity) {
                choose(entity);
            }
        });

        searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        // Hidden at the start so the full list shows until something is typed.
        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        // Given the same list instance as the main adapter, so search and list offer the same
        // languages.
        searchFragment.bindDatas(languages);
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Emptying the box hides the results again. Any other text shows them and filters
                // again by the whole current text, not just the last keystroke.
                if (s.length() == 0) {
                    transaction.hide(searchFragment).commit();
                } else {
                    transaction.show(searchFragment).commit();
                    searchFragment.bindQueryText(s.toString());
                }
            }
        });
    }

    /**
     * Hands the picked language to the home page and closes this screen.
     */
    public void choose(CompanyEntity language) {
        EventBus.getDefault().post(new MessageEvent(eventId, language));
        finish();
    }
}

/*
 * Lists the stored translation history and lets the user wipe it. The adapter is filled from
 * DataManager once, when the screen is created. The clear action deletes every row, refills the
 * adapter from a new query and posts event 3 with no payload.
 */
package com.melmebex.shanchaexpress.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melmebex.shanchaexpress.R;
import com.melmebex.shanchaexpress.adapter.HistoryAdapter;
import com.melmebex.shanchaexpress.eventbus.MessageEvent;
import com.melmebex.shanchaexpress.utils.DataManager;

import org.greenrobot.eventbus.EventBus;

/**
 * All history entries, newest first. Clearing them tells the home page through event 3.
 */
public class HistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Relies on MainActivity having already called DataManager.init, because getInstance only
        // returns what init stored.
        final HistoryAdapter adapter = new HistoryAdapter(this, DataManager.getInstance().getHistoryList());
        RecyclerView rvHistory = findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(adapter);
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataManager.getInstance().clearHistory();
                // Queries again rather than emptying the adapter's list, so the rows shown are
                // exactly what is left in the table.
                adapter.setData(DataManager.getInstance().getHistoryList());
                EventBus.getDefault().post(new MessageEvent(3, null));
            }
        });
    }
}

/*
 * Keeps one channel's articles as raw JSON objects and shows them through a load-more adapter.
 * Each page is fetched on a new thread and passed back to the main thread through a Handler. There
 * showPage appends the articles, advances page and tells the adapter whether the last page has
 * been reached. Binding the footer row is what asks for the next page, so reaching the list's end
 * drives loading. The loading flag keeps one request in flight. The list and adapter outlive the
 * view, so a recreated RecyclerView shows what was already loaded.
 */
package com.melmebex.shanchaexpress.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmebex.shanchaexpress.R;
import com.show.api.ShowApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One channel's news, a page at a time from the news service. Binding the footer loads the next
 * page until the last one.
 */
public class NewsListFragment extends Fragment {
    private static final String CHANNEL_ID = "channelId";

    /**
     * Only touched on the main thread; the worker thread never writes to it and only posts the
     * response string.
     */
    private final List<JSONObject> news = new ArrayList<>();
    private final Handler mHandler = new Handler();
    private NewsAdapter adapter;
    /**
     * The last page loaded; 0 before the first.
     */
    private int page;
    /**
     * True from the start of a request until its answer reaches showPage, whatever that answer
     * turns out to be.
     */
    private boolean loading;

    public static NewsListFragment newInstance(String channelId) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(CHANNEL_ID, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new NewsAdapter(getContext());
        // The first page is requested in onCreate, before any view exists, so the list can fill
        // while the view is being built.
        loadNextPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    private void loadNextPage() {
        if (loading) return;
        loading = true;
        // Example: after page 2 has loaded, next is 3. page itself only moves when an answer
        // parses.
        final int next = page + 1;
        // Read on the main thread and captured, so the worker thread never touches the arguments.
        final String channelId = getArguments().getString(CHANNEL_ID);
        new Thread() {
            @Override
            public void run() {
                ShowApiRequest request = new ShowApiRequest("http://route.showapi.com/109-35",
                        "YOUR_SHOWAPI_APP_ID", "YOUR_SHOWAPI_SECRET")
                        .addTextPara("page", String.valueOf(next));
                // 推荐's empty channelId asks for the news of all channels.
                if (!channelId.isEmpty()) request.addTextPara("channelId", channelId);
                // The request blocks this worker thread, never the main one.
                final String res = request.post();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showPage(next, res);
                    }
                });
            }
        }.start();
    }

    private void showPage(int requested, String res) {
        // Cleared before parsing, so a refused or unreadable answer still lets the footer ask
        // again the next time it is bound.
        loading = false;
        try {
            JSONObject json = new JSONObject(res);
            // A non-zero code adds nothing and leaves page unchanged, so the same page is
            // requested next time.
            if (json.optInt("showapi_res_code") != 0) return;
            JSONObject pageBean = json.getJSONObject("showapi_res_body").getJSONObject("pagebean");
            JSONArray contentList = pageBean.getJSONArray("contentlist");
            for (int i = 0; i < contentList.length(); i++) {
                news.add(contentList.getJSONObject(i));
            }
            // Set only after the items are added, so page counts pages actually shown.
            page = requested;
            // Example: with allPages 3, page 3 marks the end and the footer stops loading. A
            // missing allPages reads as 0, which also counts as the end.
            adapter.setEnd(page >= pageBean.optInt("allPages"));
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class NewsAdapter extends BaseLoadMoreAdapter {

        NewsAdapter(Context context) {
            super(context);
        }

        @Override
        public int getListCount() {
            return news.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.item_news, parent, false)) {
            };
        }

        @Override
        public void onBindView(RecyclerView.ViewHolder holder, int position) {
            // The footer is bound each time it scrolls into view, and that binding triggers the
            // load. loadNextPage ignores the call while a request is pending.
            if (holder instanceof LoadMoreHolder) {
                if (!isEnd()) loadNextPage();
                return;
            }
            // optString returns an empty string for a missing key, so absent fields show blank
            // rather than failing.
            JSONObject item = news.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.optString("title"));
            ((TextView) holder.itemView.findViewById(R.id.tv_source)).setText(item.optString("source"));
            ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(item.optString("pubDate"));
        }
    }
}

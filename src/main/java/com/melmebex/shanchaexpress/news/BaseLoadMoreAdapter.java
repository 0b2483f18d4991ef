/*
 * Base RecyclerView adapter that adds one footer row after the subclass's items. The footer shows
 * a spinner while loading continues, or an end text once setEnd(true) has been called. Subclasses
 * supply the count, holder creation and binding. The base adds the footer position, gives it the
 * ITEM_MORE view type and makes it span a whole row in a grid.
 */
package com.melmebex.shanchaexpress.news;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melmebex.shanchaexpress.R;

public abstract class BaseLoadMoreAdapter extends RecyclerView.Adapter {

    /**
     * Adapter存在更多项时，最后一个item的ViewType约定
     */
    public static final int ITEM_MORE = 0x0014;
    public LayoutInflater mLayoutInflater;
    /**
     * Read only when the footer is bound, so changing it does not redraw the footer until that row
     * is bound again.
     */
    private boolean isEnd;

    public BaseLoadMoreAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public abstract int getListCount();

    public abstract RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // A subclass row type equal to ITEM_MORE (0x0014) would get a footer holder, so
        // getItemType must avoid that value.
        if (viewType == ITEM_MORE) {
            View view = mLayoutInflater.inflate(R.layout.list_load_more_item, parent, false);
            holder = new LoadMoreHolder(view);
        } else {
            holder = onCreateView(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadMoreHolder) {
            LoadMoreHolder vh = (LoadMoreHolder) holder;
            vh.mLoadProgress.setVisibility(isEnd() ? View.GONE : View.VISIBLE);
            vh.mLoadText.setText(isEnd() ? "我是有底线的" : "加载中...");
        }

        // onBindView also runs for the footer, with position equal to getListCount(), so
        // subclasses must check the holder type before indexing their data.
        onBindView(holder, position);
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    @Override
    public int getItemCount() {
        int numItems = getListCount();
        // With 10 items this returns 11 and position 10 is the footer; with 0 items it returns 0,
        // so an empty list shows no footer at all.
        return numItems > 0 ? numItems + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type for the last position is fixed here, so subclasses only decide types for
        // real items.
        return position == getItemCount() - 1 ? ITEM_MORE : getItemType(position);
    }

    public int getItemType(int position) {
        return 0;
    }

    public boolean isFooter(int position) {
        // Only position getItemCount() - 1 matches; with count 11 that is position 10, and with
        // count 0 no position matches.
        return position < getItemCount() && position >= getItemCount() - 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                //footerView占据一行
                @Override
                public int getSpanSize(int position) {
                    // The footer takes every column of the grid, while each normal item takes one.
                    return isFooter(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    protected class LoadMoreHolder extends RecyclerView.ViewHolder {

        private ProgressBar mLoadProgress;
        private TextView mLoadText;

        public LoadMoreHolder(View view) {
            super(view);
            mLoadProgress = view.findViewById(R.id.load_more_progress);
            mLoadText = view.findViewById(R.id.load_more_txt);
        }
    }
}

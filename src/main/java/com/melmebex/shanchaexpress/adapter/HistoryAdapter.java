/*
 * Binds translation history to a RecyclerView. Each row is inflated from item_history and shows an
 * entry's source in tv_src and its result in tv_dst. The list is held by reference and only
 * replaced whole through setData; there are no per-item change notices.
 */
package com.melmebex.shanchaexpress.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmebex.shanchaexpress.R;
import com.melmebex.shanchaexpress.database.History;

import java.util.List;

/**
 * A row per history entry with its source text and result.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0, so no row is ever bound against it.
     */
    private List<History> data;
    private LayoutInflater mInflater;

    public HistoryAdapter(Context context, List<History> data) {
        mInflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * Swaps the whole list and redraws every row.
     */
    public void setData(List<History> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvSrc.setText(data.get(position).getSrc());
        holder.tvDst.setText(data.get(position).getDst());
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Looks up both text views once per inflated row, so binding only has to set the text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSrc;
        TextView tvDst;

        ViewHolder(View itemView) {
            super(itemView);
            tvSrc = itemView.findViewById(R.id.tv_src);
            tvDst = itemView.findViewById(R.id.tv_dst);
        }
    }
}

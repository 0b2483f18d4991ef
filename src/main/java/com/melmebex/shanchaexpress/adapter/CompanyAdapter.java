/*
 * Feeds an indexed RecyclerView list of CompanyEntity items through IndexableAdapter. The library
 * asks for title holders for index headers and content holders for entries. This class inflates
 * one layout for each kind and binds text into it: header rows show the index string, and entry
 * rows show the entity's getCom() value.
 */
package com.melmebex.shanchaexpress.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmebex.shanchaexpress.R;
import com.melmebex.shanchaexpress.model.CompanyEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CompanyAdapter extends IndexableAdapter<CompanyEntity> {

    /**
     * Created once from the constructor's context and reused by both create methods for every row.
     */
    private LayoutInflater mInflater;

    public CompanyAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_company, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_company_list, parent, false);
        return new ContentVH(view);
    }

    /**
     * The cast holds because title holders only come from onCreateTitleViewHolder, which returns
     * an IndexVH.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CompanyEntity entity) {
        // Content holders only come from onCreateContentViewHolder, so the cast to ContentVH
        // holds.
        ContentVH vh = (ContentVH) holder;
        // The avatar and the name both show getCom(); no other field of the entity is read here.
        vh.mTvExpressAvatar.setText(entity.getCom());
        vh.mTvExpressCompany.setText(entity.getCom());
    }

    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            // The field type assumes R.id.tv_index is a TextView in item_index_company.
            tv = itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {

        TextView mTvExpressAvatar;
        TextView mTvExpressCompany;

        public ContentVH(View itemView) {
            super(itemView);
            mTvExpressAvatar = itemView.findViewById(R.id.mTvExpressAvatar);
            mTvExpressCompany = itemView.findViewById(R.id.mTvExpressCompany);
        }
    }
}

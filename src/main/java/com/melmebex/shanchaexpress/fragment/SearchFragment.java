/*
 * Lists CompanyEntity items in a RecyclerView, narrows the list as a query arrives and passes a
 * tapped entry to LanguageSelectActivity.choose. onCreateView must run before bindDatas, which
 * builds the adapter over the full data. A query given to bindQueryText before any data is bound
 * is stored lower-cased and applied when bindDatas runs; later queries are filtered straight away.
 * Filtering always scans the full mDatas list, and the adapter's items holds only the current
 * matches. tv_no_result becomes visible when nothing matches.
 */
package com.melmebex.shanchaexpress.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.melmebex.shanchaexpress.R;
import com.melmebex.shanchaexpress.activity.LanguageSelectActivity;
import com.melmebex.shanchaexpress.model.CompanyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递公司Fragment
 */
public class SearchFragment extends Fragment {

    /**
     * Full, unfiltered list. It stays null until bindDatas, and bindQueryText uses that null to
     * decide whether to store or apply a query.
     */
    private List<CompanyEntity> mDatas;
    private TextView mTvNoResult;
    private RecyclerView mRecyclerView;
    private SearchAdapter mAdapter;
    /**
     * Lower-cased query saved while no data is bound yet; bindDatas replays it.
     */
    private String mQueryText;

    public SearchFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_company, container, false);
        mTvNoResult = view.findViewById(R.id.tv_no_result);
        mRecyclerView = view.findViewById(R.id.recy);
        return view;
    }

    /**
     * bind data
     */
    public void bindDatas(List<CompanyEntity> datas) {
        mDatas = datas;
        // A new adapter copies the current mDatas, so each call starts from the full list and then
        // reapplies the saved query, if any.
        mAdapter = new SearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        if (null != mQueryText) {
            mAdapter.getFilter().filter(mQueryText);
        }
    }

    private class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.VH> implements Filterable {

        /**
         * Kept separate from mDatas so that a filter result can replace what is shown while the
         * source list stays whole for the next filter.
         */
        private List<CompanyEntity> items = new ArrayList<>();

        public SearchAdapter() {
            items.clear();
            items.addAll(mDatas);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            final VH holder = new VH(LayoutInflater.from(getActivity()).inflate(R.layout.item_company_list, parent, false));
            // The position is read when the tap happens, not when the holder is created, so after
            // filtering the tap maps to the entry now shown in that row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LanguageSelectActivity) getActivity()).choose(items.get(holder.getAdapterPosition()));
                }
            });
            return holder;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Both text views show getCom(); the layout decides how each one presents it.
            holder.mTvExpressAvatar.setText(items.get(position).getCom());
            holder.mTvExpressCompany.setText(items.get(position).getCom());
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    ArrayList<CompanyEntity> filterList = new ArrayList<>();
                    for (CompanyEntity entity : mDatas) {
                        if (entity.getPinyin().startsWith(constraint.toString())
                                || entity.getCom().contains(constraint)) {
                            filterList.add(entity);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.count = filterList.size();
                    results.values = filterList;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread. The visible items are replaced as a whole, then the
                    // empty-state text and the list are refreshed. INVISIBLE, unlike GONE, keeps
                    // the message's space in the layout.
                    List<CompanyEntity> mFilterList = (ArrayList<CompanyEntity>) results.values;
                    items.clear();
                    items.addAll(mFilterList);

                    if (results.count == 0) {
                        mTvNoResult.setVisibility(View.VISIBLE);
                    } else {
                        mTvNoResult.setVisibility(View.INVISIBLE);
                    }
                    notifyDataSetChanged();
                }
            };
        }


        class VH extends RecyclerView.ViewHolder {

            TextView mTvExpressAvatar;
            TextView mTvExpressCompany;

            public VH(View itemView) {
                super(itemView);
                mTvExpressAvatar = itemView.findViewById(R.id.mTvExpressAvatar);
                mTvExpressCompany = itemView.findViewById(R.id.mTvExpressCompany);
            }
        }

    }

    /**
     * Once data is bound, empty text is ignored and the current list is left as it is; only
     * non-empty text is lower-cased and filtered.
     */
    public void bindQueryText(String queryText) {
        if (null == mDatas) {
            mQueryText = queryText.toLowerCase();
        } else {
            if (!TextUtils.isEmpty(queryText)) {
                mAdapter.getFilter().filter(queryText.toLowerCase());
            }
        }
    }

}

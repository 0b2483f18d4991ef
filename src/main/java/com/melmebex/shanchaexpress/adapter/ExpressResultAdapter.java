/*
 * Shows tracking entries (ListBean items of an ExpressInfoResult) as rows in a RecyclerView. Each
 * row gets its time and its remark text. Row 0 is marked with extra top padding and with the
 * selected state on its icon and texts, which changes how state-aware drawables and colours draw.
 * setData swaps the whole list and redraws it.
 */
package com.melmebex.shanchaexpress.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmebex.shanchaexpress.R;
import com.melmebex.shanchaexpress.model.ExpressInfoResult;
import com.melmebex.shanchaexpress.utils.Utils;

import java.util.List;

public class ExpressResultAdapter extends RecyclerView.Adapter<ExpressResultAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0, so no row is bound.
     */
    private List<ExpressInfoResult.ResultBean.ListBean> data;
    private Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.line)
        LinearLayout line;
        @BindView(R.id.iv_logistics)
        ImageView ivLogistics;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(@NonNull View view) {
            super(view);
            // Fills the four @BindView fields through ExpressResultAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public ExpressResultAdapter(Context mContext, List<ExpressInfoResult.ResultBean.ListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_search_result, viewGroup,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Stores the holder on its root view, so code that only has the view can reach the holder.
        view.setTag(viewHolder);
        return viewHolder;
    }

    public void setData(List<ExpressInfoResult.ResultBean.ListBean> data) {
        this.data = data;
        // Every row is rebound, since no finer change notice is sent.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvTime.setText(data.get(i).getDatetime());
        viewHolder.tvDetail.setText(data.get(i).getRemark());
        // Rows are recycled, so padding and selection are set for every position, not only the
        // first; otherwise a recycled first row would keep its look elsewhere. Example: i = 0
        // gives 12dp of top padding and selected views; i = 5 gives 0dp and unselected views.
        boolean isFirst = i == 0;
        viewHolder.line.setPadding(0, Utils.dp2px(mContext, isFirst ? 12.0F : 0.0F), 0, 0);
        viewHolder.ivLogistics.setSelected(isFirst);
        viewHolder.tvTime.setSelected(isFirst);
        viewHolder.tvDetail.setSelected(isFirst);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }
}

package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the indexablerv library, which no registry serves: a list of the adapter's entities
 * sorted by the pinyin of their index field, under a title row for each first letter ("#" for
 * what starts with no letter). Each entity is given its lower-case pinyin.
 */
public class IndexableLayout extends FrameLayout {
    /**
     * Unlike the indexablerv library, this layout draws no letter bar at the side to jump by and
     * does not pin the current title row while scrolling; it is only a plain RecyclerView of title
     * and content rows.
     */
    private final RecyclerView recyclerView;
    /**
     * A title row is its letter; a content row is its entity.
     */
    private final List<Object> rows = new ArrayList<>();
    private IndexableAdapter adapter;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        recyclerView.setAdapter(new RowAdapter());
        refresh();
    }

    void refresh() {
        final Map<IndexableEntity, String> pinyins = new HashMap<>();
        for (Object entity : adapter.datas) {
            IndexableEntity e = (IndexableEntity) entity;
            String pinyin = Pinyin.toPinyin(e.getFieldIndexBy(), "").toLowerCase();
            e.setFieldPinyinIndexBy(pinyin);
            pinyins.put(e, pinyin);
        }
        List<IndexableEntity> sorted = new ArrayList<>(pinyins.keySet());
        Collections.sort(sorted, new Comparator<IndexableEntity>() {
            @Override
            public int compare(IndexableEntity a, IndexableEntity b) {
                return pinyins.get(a).compareTo(pinyins.get(b));
            }
        });
        rows.clear();
        String title = null;
        for (IndexableEntity e : sorted) {
            char first = Character.toUpperCase(pinyins.get(e).charAt(0));
            String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            if (!letter.equals(title)) rows.add(title = letter);
            rows.add(e);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Object row = rows.get(position);
            if (row instanceof String) {
                adapter.onBindTitleViewHolder(holder, (String) row);
                return;
            }
            adapter.onBindContentViewHolder(holder, (IndexableEntity) row);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.onItemContentClickListener != null) {
                        adapter.onItemContentClickListener.onItemClick(v, holder.getAdapterPosition(), row);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}

/*
 * Shows each second-level category as a title over a nested three-column grid of its third-level
 * categories. A click in a nested grid is sent, with the clicked view and the third-level bean, to
 * the listener set through setChildItemListener.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.SecondCategoryBean;
import com.garrofen.zcyg.ui.bean.ThirdCategoryBean;

public class SecondClassifyAdapter extends CommonRecyclerAdapter<SecondCategoryBean> {

    private Context mContext;
    private ChildItemListener childItemListener;

    public SecondClassifyAdapter(@NonNull Context context, int layoutResId) {
        super(context, layoutResId);
        this.mContext = context;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, final SecondCategoryBean item, final int position) {
        helper.setText(R.id.tv_title_item_recyclerview_classifychild, item.getName());

        RecyclerView recyclerView = helper.getView(R.id.recycleview_item_recyclerview_classifychild);
        // Each bind builds a new layout manager and grid adapter for the nested list, so a
        // recycled row never keeps the previous category's items.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);

        final CatrgoryGridViewAdapter adapter = new CatrgoryGridViewAdapter(mContext, R.layout.item_gridview_classify);
        recyclerView.setAdapter(adapter);
        // Keeps the nested list from taking focus.
        recyclerView.setFocusable(false);
        // A null or empty child list leaves the grid with no cells.
        if (item.getList() != null && item.getList().size() > 0) {
            adapter.addAll(item.getList());
        }

        // position here is the index in the nested grid and shadows the outer row position; the
        // bean comes from this row's own grid adapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                ThirdCategoryBean bean = adapter.getItem(position);
                if (childItemListener != null) {
                    childItemListener.setOnChildItemClick(view, bean);
                }
            }
        });
    }

    public interface ChildItemListener {
        void setOnChildItemClick(View view, ThirdCategoryBean item);
    }

    public void setChildItemListener(ChildItemListener childItemListener) {
        this.childItemListener = childItemListener;
    }
}

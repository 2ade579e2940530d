/*
 * Lists first-level categories in a RecyclerView and highlights the selected one. Clicking a row
 * stores its position as selected, redraws every row so the old highlight clears, and then calls
 * the optional OnMyClickListener with the view, position and category.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.OneClassifyBean;

public class OneClassifyAdapter extends CommonRecyclerAdapter<OneClassifyBean> {
    /**
     * -1 selects nothing; setCurrentpostion can preselect a row, but the change shows only after
     * the list is refreshed.
     */
    private int currentpostion = -1;

    public OneClassifyAdapter(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, final OneClassifyBean item, final int position) {
        helper.setText(R.id.tv_title_item_recyclerview_oneclassify, item.getName());
        // Both branches set the text color and the background, because a recycled row may still
        // carry the other state.
        if (currentpostion == position) {
            helper.setTextColorRes(R.id.tv_title_item_recyclerview_oneclassify,
                    R.color.color_oneclassify_title_selected);
            helper.setBackgroundRes( R.id.ll_item_recyclerview_oneclassify,
                    R.drawable.bg_shape_oneclassify_selected);
        }else{
            helper.setTextColorRes(R.id.tv_title_item_recyclerview_oneclassify,
                    R.color.color_oneclassify_title_normal);
            helper.setBackgroundRes( R.id.ll_item_recyclerview_oneclassify,
                    R.drawable.bg_shape_oneclassify_normal);
        }
        helper.setOnClickListener(R.id.ll_item_recyclerview_oneclassify, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured when the row was bound becomes the selection.
                currentpostion = position;
                // A full redraw is needed so the previously highlighted row returns to normal
                // colors, not just so the new one turns selected.
                notifyDataSetChanged();
                if(onMyClickListener!=null){
                    onMyClickListener.setOnMyClick(view,position,item);
                }
            }
        });
    }

    public void setCurrentpostion(int currentpostion) {
        this.currentpostion = currentpostion;
    }
    private OnMyClickListener onMyClickListener;
    public void setOnMyClickListener(OnMyClickListener onMyClickListener){
        this.onMyClickListener = onMyClickListener;
    }
    public interface OnMyClickListener{
        void  setOnMyClick(View view,int postion,OneClassifyBean item);
    }
}

package com.garrofen.commonadapter;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MainApplication's setup is not needed here
public class CommonRecyclerAdapterTest {

    /** As SettingAdapter does: the item picks its layout, and a tap reports the row's position. */
    @Test
    public void eachItemGetsItsLayoutAndATapReportsItsRow() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        CommonRecyclerAdapter<String> adapter = new CommonRecyclerAdapter<String>(recyclerView.getContext(),
                android.R.layout.simple_list_item_1) {
            @Override
            public int getLayoutResId(String item, int position) {
                return "退出登录".equals(item) ? android.R.layout.simple_list_item_2 : super.getLayoutResId(item, position);
            }

            @Override
            public void onUpdate(BaseAdapterHelper helper, String item, int position) {
                helper.setText(android.R.id.text1, item);
            }
        };
        recyclerView.setAdapter(adapter);
        final int[] clicked = {-1};
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                clicked[0] = position;
            }
        });
        adapter.addAll(Arrays.asList("头像", "昵称", "退出登录"));
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);

        View last = recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(android.R.layout.simple_list_item_2, adapter.getItemViewType(2));
        assertEquals("退出登录", ((TextView) last.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(android.R.layout.simple_list_item_1, adapter.getItemViewType(1));

        recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, clicked[0]);
    }
}

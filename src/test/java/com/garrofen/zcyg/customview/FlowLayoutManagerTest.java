package com.garrofen.zcyg.customview;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MainApplication's setup is not needed here
public class FlowLayoutManagerTest {

    /** Items 100x40 in a 250 wide list with 10 padding: two to a row, so five make three rows. */
    @Test
    public void itemsWrapIntoRowsAndTheTotalHeightCountsThemAll() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setPadding(10, 10, 10, 10);
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 40));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recyclerView.layout(0, 0, 250, recyclerView.getMeasuredHeight());

        assertEquals(120, layoutManager.getTotalHeight());
        View third = layoutManager.findViewByPosition(2);
        assertEquals(10, third.getLeft());
        assertEquals(50, third.getTop());
        assertEquals(110, layoutManager.findViewByPosition(3).getLeft());
    }
}

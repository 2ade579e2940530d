/*
 * Shows a list of models as swipeable pages in a ViewPager that fills the frame. setData builds
 * one CENTER_CROP ImageView per model and installs a new pager adapter. When the pager
 * instantiates a page, the Adapter given to setAdapter fills that ImageView with its model. A tap
 * on a page goes to the Delegate with the page's model and position. The views and models lists
 * share indexes, and the Adapter must be set before the pager asks for its first page.
 */
package com.garrofen.bannerlibrary;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每个数据一页 ImageView，由 Adapter 填充，点击交给 Delegate。
 */
public class BGABanner extends FrameLayout {

    /**
     * Called each time a page is instantiated, so it may run again for the same position after the
     * page was removed.
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /**
     * Receives the tapped ImageView, the model at the same index and that index.
     */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager viewPager;
    /**
     * One ImageView per model, in the same order as models, rebuilt by every setData call.
     */
    private final List<ImageView> views = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * @param models one page each, handed to the Adapter to fill its ImageView
     * @param tips   not shown (the callers pass null)
     */
    public void setData(List<?> models, List<String> tips) {
        this.models = models;
        views.clear();
        for (int i = 0; i < models.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A copy of the loop index for the listener, so each page reports its own position.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View view) {
                    // Reads the models field when tapped, which holds the list passed to the
                    // latest setData.
                    delegate.onBannerItemClick(BGABanner.this, view, BGABanner.this.models.get(position), position);
                }
            });
            views.add(imageView);
        }
        // A new PagerAdapter makes the ViewPager drop its old pages and ask again for every page,
        // so the new models are filled.
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the ImageView itself, because instantiateItem returns the view it
            // added.
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // The ImageView from setData is reused, so a page that destroyItem removed is filled
            // again when it comes back.
            ImageView view = views.get(position);
            adapter.fillBannerItem(BGABanner.this, view, models.get(position), position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in views for the next instantiateItem.
            container.removeView((View) object);
        }
    }
}

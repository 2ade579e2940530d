/*
 * Pages through a fixed list of ready-made views, each view serving as its own page key.
 */
package com.garrofen.zcyg.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 每页一个给定的View：引导页的图片，首页分类的各页网格
 */
public class ViewPagerAdapter extends PagerAdapter {
    /**
     * The list is stored as given, so getCount follows its current size.
     */
    private List<? extends View> mViewList;

    public ViewPagerAdapter(List<? extends View> mViewList) {
        this.mViewList = mViewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        // addView throws if the view still has a parent, so this relies on destroyItem having
        // removed the page before it is shown again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

/*
 * The page count comes from the titles array, so it sets how many tabs exist; in list mode the
 * fragment list must hold at least that many entries, since getItem indexes it by position.
 * FragmentPagerAdapter keeps created fragments by position, so getItem runs only when a page has
 * no fragment yet, and in switch mode each call builds a new OrderAllFragment.
 */
package com.garrofen.zcyg.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.garrofen.zcyg.ui.constans.OrderType;
import com.garrofen.zcyg.ui.fragment.OrderAllFragment;

import java.util.LinkedList;
import java.util.List;

/**
 * Pager of order list tabs. Every page is an OrderAllFragment, and the order type passed in its
 * arguments decides which orders it shows. Built with a list of fragments, it pages those instead.
 */
public class OrderTypeAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, so the titles-only constructor leaves getItem on the switch; the list
     * constructor replaces it.
     */
    private List<Fragment> mFragments =new LinkedList<Fragment>();
    private String[] mTitles;
    private int orderposition;

    public OrderTypeAdapter(FragmentManager fm, String[] mTitles, int orderposition) {
        super(fm);
        this.mTitles = mTitles;
        this.orderposition = orderposition;
    }

    public OrderTypeAdapter(FragmentManager fm, List<Fragment> mFragments, String[] mTitles) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        // A non-empty list is paged as given; an empty list passed to the list constructor also
        // falls through to the switch.
        if (!mFragments.isEmpty()) {
            return mFragments.get(position);
        }


        Log.d("BaseFragment", "getItem: "+position);
        Fragment fragment =null;
        // Position 0 passes ORDER_ALL, 1 ORDER_DAIFU, 2 ORDER_DAISHOU and 3 ORDER_COMMENT as an
        // index string under the key extra:order; any higher position, e.g. a fifth title, falls
        // back to ORDER_ALL.
        switch (position) {
            case 0:
                OrderAllFragment orderAllFragment1=new OrderAllFragment();

                Bundle bundle = new Bundle();
                bundle.putString("extra:order", OrderType.ORDER_ALL.getIndex());
                orderAllFragment1.setArguments(bundle);
                fragment =orderAllFragment1;
                break;
            case 1:
                OrderAllFragment orderAllFragment2=new OrderAllFragment();

                Bundle bundle2 = new Bundle();
                bundle2.putString("extra:order", OrderType.ORDER_DAIFU.getIndex());
                orderAllFragment2.setArguments(bundle2);
                fragment =orderAllFragment2;
                break;

            case 2:
                OrderAllFragment orderAllFragment3=new OrderAllFragment();

                Bundle bundle3 = new Bundle();
                bundle3.putString("extra:order", OrderType.ORDER_DAISHOU.getIndex());
                orderAllFragment3.setArguments(bundle3);
                fragment =orderAllFragment3;

                break;

            case 3:
                OrderAllFragment orderAllFragment4=new OrderAllFragment();

                Bundle bundle4 = new Bundle();
                bundle4.putString("extra:order", OrderType.ORDER_COMMENT.getIndex());
                orderAllFragment4.setArguments(bundle4);
                fragment =orderAllFragment4;
                break;

            default:
                OrderAllFragment orderAllFragment5=new OrderAllFragment();

                Bundle bundle5 = new Bundle();
                bundle5.putString("extra:order", OrderType.ORDER_ALL.getIndex());
                orderAllFragment5.setArguments(bundle5);
                fragment =orderAllFragment5;
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException if the position is beyond the titles array.
        return mTitles[position];
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
}

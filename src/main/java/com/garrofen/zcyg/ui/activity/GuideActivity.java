/*
 * Shows a swipeable intro of image pages with a matching row of dot indicators, and calls
 * PerssionUtils.verifyStoragePermissions on creation. toGuide builds one ImageView and one dot for
 * each entry of img_guide, hands the images to ViewPagerAdapter and listens for page changes.
 * onPageSelected moves the highlighted dot using prePosition. On the last page it starts a
 * background thread that waits three seconds before opening MainActivity. The thread is kept in
 * toMain so that a newer wait or onDestroy can interrupt it.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.ui.adapter.ViewPagerAdapter;
import com.garrofen.zcyg.utils.PerssionUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    /**
     * Its length sets both the number of pages and dots and the index of the last page, which
     * triggers the move to MainActivity.
     */
    int[] img_guide = {R.mipmap.ic_logo_zcyg, R.mipmap.ic_logo_zcyg, R.mipmap.ic_logo_zcyg};

    private List<ImageView> list;
    private ImageView guide_img;
    /**
     * Index of the dot currently highlighted. It starts at 0, matching the dot that toGuide checks
     * first.
     */
    private int prePosition;
    /**
     * The wait before MainActivity opens; interrupted when a new one starts or the guide is
     * destroyed.
     */
    private Thread toMain;

    @BindView(R.id.vp_guide_activity)
    ViewPager vp_guide;


    @BindView(R.id.ll_guide_point_group)
    LinearLayout guide_pointGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        toGuide();
        PerssionUtils.verifyStoragePermissions(this);
    }


    private void toGuide() {
        //轮播图
        list = new ArrayList<>();
        for (int i = 0; i < img_guide.length; i++) {

            // Each page gets its own ImageView instance, because a view can have only one parent.
            // After the loop guide_img holds only the last one.
            guide_img = new ImageView(this);
            guide_img.setBackgroundResource(img_guide[i]);
            list.add(guide_img);

            //指点圆点
            View view = new View(this);
            view.setBackgroundResource(R.mipmap.ic_banner_normal);
            // Dots are 20 by 20 pixels with a 15 pixel left margin, given in raw pixels rather
            // than dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.leftMargin = 15;
            view.setLayoutParams(layoutParams);
            guide_pointGroup.addView(view);
        }

        // Marks the first dot as selected. Child 0 exists only when img_guide is non-empty.
        guide_pointGroup.getChildAt(0).setBackgroundResource(R.mipmap.ic_banner_check);
        ViewPagerAdapter adapter = new ViewPagerAdapter(list);
        vp_guide.setAdapter(adapter);
        vp_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //改变圆点颜色

                guide_pointGroup.getChildAt(prePosition).setBackgroundResource(R.mipmap.ic_banner_normal);
                guide_pointGroup.getChildAt(position).setBackgroundResource(R.mipmap.ic_banner_check);

                // For example, swiping from page 0 to page 1 resets dot 0, checks dot 1 and stores
                // 1, so the next change clears dot 1.
                prePosition = position;

                //判断是否是最后一个页面
                if (position == img_guide.length - 1) {

                    // After 3000 ms it opens MainActivity, saves isNotFirst = true and closes the
                    // guide. Reaching the last page again starts the wait anew.
                    if (toMain != null) {
                        toMain.interrupt();
                    }
                    toMain = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // An interrupt during this sleep jumps to the catch, so nothing
                                // after the sleep runs and the guide stays open.
                                sleep(3000);
                                openActivity(MainActivity.class);
                                MainApplication.setBoolean(GuideActivity.this,"isNotFirst",true);
                                finish();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    toMain.start();

                } else {
                    // The dots are set visible here on every non-last page. Nothing in this class
                    // hides them.
                    guide_pointGroup.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // toMain is null when the last page was never reached.
        if (toMain != null) {
            toMain.interrupt();
        }
    }
}

/*
 * Shows the stored user's name and avatar on a profile screen, and sends taps on its icons, rows
 * and order-status labels to other activities. The user is read from the application singleton
 * when the host activity is created. Later changes arrive through EventBus: a login event reads
 * the user again, a nickname event replaces the shown name, and a logout event with its refresh
 * flag set writes a fixed string into the name. The fragment registers with EventBus in initView
 * and unregisters in onDestroy, so its handlers can only run between those two calls.
 */
package com.garrofen.zcyg.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseFragment;
import com.garrofen.zcyg.eventbus.EditNikeNameEvent;
import com.garrofen.zcyg.eventbus.LoginSuccessEvent;
import com.garrofen.zcyg.eventbus.LogoutSuccessEvent;
import com.garrofen.zcyg.ui.activity.AfterSaleActivity;
import com.garrofen.zcyg.ui.activity.AllOrderActivity;
import com.garrofen.zcyg.ui.activity.CapitalManageActivity;
import com.garrofen.zcyg.ui.activity.CollectionActivity;
import com.garrofen.zcyg.ui.activity.GoodsDetailsActivity;
import com.garrofen.zcyg.ui.activity.HaiMiRecordActivity;
import com.garrofen.zcyg.ui.activity.PersonSettingActivity;
import com.garrofen.zcyg.ui.activity.SettingActivity;
import com.garrofen.zcyg.ui.activity.ShareActivity;
import com.garrofen.zcyg.ui.bean.UserInfoBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_message_item_fragment_mine_top)
    ImageView ivMessage;
    @BindView(R.id.iv_setting_item_fragment_mine_top)
    ImageView ivSetting;
    @BindView(R.id.ll_avatar_item_fragment_mine_head)
    LinearLayout llAvatar;
    @BindView(R.id.iv_avatar_item_fragment_mine_head)
    ImageView ivAvatar;
    @BindView(R.id.tv_name_item_fragment_mine_head)
    TextView tvName;
    @BindView(R.id.ll_discount_coupon_item_fragment_mine_other)
    LinearLayout llDiscountCoupon;
    @BindView(R.id.tv_discount_coupon_item_fragment_mine_other)
    TextView tvDiscountCoupon;
    @BindView(R.id.ll_collect_integral_item_fragment_mine_other)
    LinearLayout llCollect;
    @BindView(R.id.ll_myinvitation_item_fragment_mine_other)
    LinearLayout llMyinvitation;
    @BindView(R.id.ll_share_item_fragment_mine_other)
    LinearLayout llShare;
    @BindView(R.id.tv_daifu_payment_all_fragment)
    TextView tv_daifu_payment;
    @BindView(R.id.daifu_count_tv_mine_fragment)
    TextView tv_daifu_count;
    @BindView(R.id.tv_daifa_payment_fragment)
    TextView tv_daifa_payment;
    @BindView(R.id.daifa_count_mine_fragment)
    TextView tv_daifa_count;
    @BindView(R.id.tv_daiping_payment_fragment)
    TextView tv_daiping_payment;
    @BindView(R.id.daiping_count_mine_fragment)
    TextView tv_daipin_count;
    @BindView(R.id.tv_shouhou_payment_fragment)
    TextView tv_shouhou_payment;

    @BindView(R.id.ll_all_fragment)
    LinearLayout ll_all_order;
    private Context mContext;
    /**
     * Holds the user from the last showUser call; it is null when no user was stored, and it is
     * not changed by the nickname or logout events.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View mRootView) {
        mContext = getActivity();
        // Registered here and unregistered in onDestroy, so the event handlers below get events
        // for the whole fragment lifetime, even while the view is off screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showUser();
    }

    private void showUser() {
        // The user is read when the host activity is created and again after a login. If no user
        // is stored, the name and avatar keep the layout defaults. Other changes arrive through the
        // events below.
        userInfoBean = MainApplication.getInstance().getCurrentUser();
        if (userInfoBean != null) {
            String name = userInfoBean.getUser_name();
            String headUrl = userInfoBean.getImageurl();
            CustomAppGlideModule.glideLoader(mContext, headUrl, ivAvatar, R.mipmap.ic_place, R.mipmap.ic_place);
            // A null name clears the text view, because setText shows nothing for null.
            tvName.setText(name);
        }
    }

    /**
     * ButterKnife binds this one method to all fourteen ids listed, and each of them has its own
     * case in the switch below, so every bound view opens an activity.
     */
    @OnClick({R.id.iv_message_item_fragment_mine_top, R.id.iv_setting_item_fragment_mine_top, R.id.ll_avatar_item_fragment_mine_head, R.id.iv_avatar_item_fragment_mine_head, R.id.tv_name_item_fragment_mine_head, R.id.ll_discount_coupon_item_fragment_mine_other, R.id.ll_myinvitation_item_fragment_mine_other, R.id.ll_collect_integral_item_fragment_mine_other, R.id.ll_share_item_fragment_mine_other,
            R.id.tv_shouhou_payment_fragment, R.id.tv_daifa_payment_fragment,
            R.id.tv_daifu_payment_all_fragment, R.id.tv_daiping_payment_fragment, R.id.ll_all_fragment})
    public void onClick(View v) {
        // The bundle is built on every click, but only the four order entries put a value in it;
        // each one stores an int under extra:order for AllOrderActivity.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_message_item_fragment_mine_top:
                openActivity(GoodsDetailsActivity.class);
                break;
            case R.id.iv_setting_item_fragment_mine_top:
                openActivity(SettingActivity.class);
                break;
            // The avatar container, the avatar image and the name all open PersonSettingActivity,
            // so a tap anywhere in the header leads to the same screen.
            case R.id.ll_avatar_item_fragment_mine_head:
            case R.id.iv_avatar_item_fragment_mine_head:
            case R.id.tv_name_item_fragment_mine_head:
                openActivity(PersonSettingActivity.class);
                break;
            case R.id.ll_discount_coupon_item_fragment_mine_other:
                openActivity(HaiMiRecordActivity.class);
                break;
            case R.id.ll_myinvitation_item_fragment_mine_other:
                openActivity(CapitalManageActivity.class);
                break;
            case R.id.ll_collect_integral_item_fragment_mine_other:
                openActivity(CollectionActivity.class);
                break;
            case R.id.ll_share_item_fragment_mine_other:
                openActivity(ShareActivity.class);
                break;
            // The values sent are 0 for the all-orders row and 1, 2 and 3 for the three status
            // labels; the after-sale label opens its own activity with no bundle.
            case R.id.tv_daifu_payment_all_fragment:
                bundle.putInt("extra:order", 1);
                openActivity(AllOrderActivity.class, bundle);
                break;
            case R.id.tv_daifa_payment_fragment:
                bundle.putInt("extra:order", 2);
                openActivity(AllOrderActivity.class, bundle);
                break;
            case R.id.tv_daiping_payment_fragment:
                bundle.putInt("extra:order", 3);
                openActivity(AllOrderActivity.class, bundle);
                break;
            case R.id.tv_shouhou_payment_fragment:
                openActivity(AfterSaleActivity.class);
                break;
            case R.id.ll_all_fragment:
                bundle.putInt("extra:order", 0);
                openActivity(AllOrderActivity.class,bundle);
                break;
        }
    }

    /**
     * 修改昵称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditNikeNameEvent event) {
        // TextUtils.isEmpty covers both null and "", so the shown name is only ever replaced by
        // non-empty text, and userInfoBean keeps the old name until showUser runs again.
        String nikename = event.getNikeName();
        if (!TextUtils.isEmpty(nikename)) {
            tvName.setText(nikename);
        }
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        // Reads the current user again; if none is stored yet, the header is left unchanged.
        showUser();
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutSuccessEvent event) {
        // When the flag is false nothing changes at all, and even when it is true the avatar and
        // userInfoBean keep the previous user's data.
        boolean isRefresh = event.isRefresh();
        if (isRefresh) {
            tvName.setText("\u672a\u767b\u5f55");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus keeps a reference to every registered subscriber, so without this call events
        // would still be delivered to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}

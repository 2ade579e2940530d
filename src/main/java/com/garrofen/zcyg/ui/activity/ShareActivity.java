/*
 * Shows a share title and image fetched from the server and shares them to WeChat through Umeng's
 * ShareAction. afterOnCreate sets a fixed title and starts the request. The success callback
 * stores the ShareBean, replaces the title and loads the image. The share button reads that stored
 * bean, so until a reply succeeds a tap on share does nothing.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.ShareRequest;
import com.garrofen.zcyg.ui.bean.ShareBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享页面：取分享的标题和图片显示出来，点“分享”分享到微信
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.tv_share_activity_share)
    TextView tvShare;
    @BindView(R.id.iv_back_item_title)
    ImageView ivBack;
    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    @BindView(R.id.iv_share_image_activity_share)
    ImageView ivShareImage;

    /**
     * Null until the share data has arrived; sharing waits for it.
     */
    private ShareBean shareBean;

    /**
     * The layout must contain all four bound ids, or view binding fails before afterOnCreate runs.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tvTitle.setText("分享");
        getShareData();
    }

    private void getShareData() {
        // The request parameters carry the current login token from MainApplication, so the reply
        // belongs to the logged-in user.
        String data = BaseParam.baseParam(this, Constants.INPUTCODE_U006, MainApplication.getInstance().getToken(), "");
        ShareRequest.getShareData(false, "", mContext, data, new CallBack<ShareBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ShareBean bean) {
                // The bean is stored before the views are updated; from this point the share
                // button has data to send.
                shareBean = bean;
                tvTitle.setText(bean.getTitle());
                CustomAppGlideModule.glideLoader(mContext, bean.getImage_url(), ivShareImage, R.mipmap.ic_place, R.mipmap.ic_place);
            }

            @Override
            public void onFailed(String code, String msg) {
                // Only the server's message is shown; shareBean stays null, as it also does after
                // onError, which changes nothing on screen.
                ToastUtil.showShort(mContext, msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Back and share both arrive here, so the method branches on the tapped view's id.
     */
    @OnClick({R.id.tv_share_activity_share, R.id.iv_back_item_title})
    public void shareClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_item_title:
                finish();
                break;
            case R.id.tv_share_activity_share:
                // A tap before the data has arrived, or after the request failed, is ignored.
                if (shareBean != null) {
                    // 标题和底部文字作为分享内容，图片随之分享
                    new ShareAction(this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withText(shareBean.getTitle() + "\n" + shareBean.getFooter())
                            .withMedia(new UMImage(mContext, shareBean.getImage_url()))
                            .share();
                }
                break;
        }
    }
}

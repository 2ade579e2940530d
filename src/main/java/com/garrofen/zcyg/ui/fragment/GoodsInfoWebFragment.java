/*
 * Shows a goods item's HTML description inside a fragment's WebView. initView reads the goods id
 * from the arguments and configures the WebView with network images blocked, cache-first loading
 * and zoom without on-screen controls. onActivityCreated then picks a token and requests the HTML,
 * and a non-empty response is loaded into the WebView. It relies on initView having already set
 * mContext and goods_id. The inner client unblocks network images once a page finishes and keeps
 * link taps from navigating away.
 */
package com.garrofen.zcyg.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseFragment;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.customview.ItemWebView;
import com.garrofen.zcyg.request.GoodsDetailsRequest;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.UserLocalData;

public class GoodsInfoWebFragment extends BaseFragment {
    @BindView(R.id.wv_detail)
    ItemWebView webView;
    private Context mContext;
    /**
     * Empty string when the arguments lack the goods id key.
     */
    private String goods_id;
    private WebSettings webSettings;
    private String token;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_info_web;
    }

    @Override
    protected void initView(View mRootView) {
        mContext = getActivity();
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle.
        goods_id = getArguments().getString(Constants.GOODS_ID, "");

        webView.setFocusable(false);
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        //适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images stay blocked until onPageFinished, so the page text lays out before
        // images load.
        webSettings.setBlockNetworkImage(true);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // 优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 支持多窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // The custom client both re-enables images after load and blocks in-page navigation.
        webView.setWebViewClient(new GoodsDetailWebViewClient());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        token = UserLocalData.getToken(mContext);
        // With no stored token, the token format is filled with an empty string so the request
        // still carries the token field.
        if (TextUtils.isEmpty(token)) {
            token = String.format(ConfigureUtils.inputToken_format, "");
        }
        getGoodsImgInfoData();
    }
    private void getGoodsImgInfoData(){
        // The goods id is wrapped by the input format, then combined with the request code and
        // token into one request string.
        String inputData = String.format(ConfigureUtils.inputGoodsId_format, goods_id);
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A016, token, inputData);
        GoodsDetailsRequest.getGoodsWebDetailsData(false, "", mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                // An empty response leaves the WebView as it was; the HTML is loaded with a null
                // base URL, so relative links have no base to resolve against.
                if (!TextUtils.isEmpty(data)){
                    webView.loadDataWithBaseURL(null, data, "text/html",
                    "UTF-8", null);
                }
            }

            @Override
            public void onFailed(String code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private class GoodsDetailWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            // Lifts the image block set in initView, letting network images in the finished page
            // load.
            webSettings.setBlockNetworkImage(false);
        }

        /**
         * Returning true tells the WebView the URL is handled, so tapping a link never loads a new
         * page in this view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // webView页面将本页面的加载内容拦截住。
            return true;
        }
    }
}

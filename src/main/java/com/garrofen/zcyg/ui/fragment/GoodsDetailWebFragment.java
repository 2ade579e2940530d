/*
 * Shows a goods item's detail page as HTML inside a WebView. initView reads the goods id and
 * configures the WebView with network images blocked. onActivityCreated then resolves the token
 * and requests the HTML with INPUTCODE_A016, and the result is loaded as a string. When the page
 * finishes, the client unblocks network images so they load only after the page, and it consumes
 * every link navigation so the view never leaves this HTML.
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
import com.garrofen.zcyg.request.GoodsDetailsRequest;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.UserLocalData;

/**
 * web 数据
 */
public class GoodsDetailWebFragment extends BaseFragment {
    @BindView(R.id.wv_detail_fragment_goodsdetails_web)
    WebView webView;

    private WebSettings webSettings;
    private String token;
    private Context mContext;
    private String goods_id;

    public GoodsDetailWebFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goodsdetails_web;
    }

    @Override
    protected void initView(View mRootView) {
        mContext = getActivity();
        // Arguments must be set before the view is built; a missing id becomes an empty string in
        // the request.
        goods_id = getArguments().getString(Constants.GOODS_ID, "");

        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Reset to false in onPageFinished, so remote images are fetched only after the page has
        // loaded.
        webSettings.setBlockNetworkImage(true);//网页图片
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//若设置为true，用于显示放大与缩小控制器，但默认值就是false
        webSettings.setDisplayZoomControls(false);//放大与缩小控制不显示
        // Cached content is used whenever present regardless of age, and the network only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new GoodsDetailWebViewClient());//WebViewClient就是帮助WebView去处理一些页面控制和请求通知的类
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        token = UserLocalData.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            // When no token is stored, the format is filled with an empty value so a token field
            // is still sent.
            token = String.format(ConfigureUtils.inputToken_format, "");
        }
        getGoodsImgInfoData();
    }

    private void getGoodsImgInfoData() {
        String inputGoodsId = String.format(ConfigureUtils.inputGoodsId_format, goods_id);
        String data = BaseParam.baseParam(mContext, Constants.INPUTCODE_A016, token, inputGoodsId);
        GoodsDetailsRequest.getGoodsWebDetailsData(false, "", mContext, data, new CallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String html) {
                // With a null base URL the page loads under about:blank, so relative paths in the
                // HTML do not resolve against the server.
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }

            // Failures and errors are ignored, leaving the WebView empty.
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
            webSettings.setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the app handled the URL, so tapped links do
            // nothing.
            return true;
        }

    }
}

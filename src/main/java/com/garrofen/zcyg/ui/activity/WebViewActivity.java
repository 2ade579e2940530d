/*
 * Loads the web address passed in the starting Intent into a WebView, and shows the title of each
 * page in the title bar once that page has finished loading.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.utils.Constants;

/**
 * 网页广告：打开首页广告带来的网址，标题栏显示网页标题
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.iv_back_item_title)
    ImageView ivBack;
    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    @BindView(R.id.webView_activity_webview)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Links open inside this WebView; the title follows the loaded page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                tvTitle.setText(view.getTitle());
            }
        });
        // The client is set before loading, so the first page's title already goes through
        // onPageFinished.
        webView.loadUrl(getIntent().getStringExtra(Constants.HOME_AD_TYPE_WEB_URL));
    }

    /**
     * Closes the screen directly instead of stepping back through the WebView's page history.
     */
    @OnClick(R.id.iv_back_item_title)
    public void onBackClick() {
        finish();
    }
}

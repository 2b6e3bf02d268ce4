/*
 * Shows a web page whose source depends on the "decide" intent extra. For "agreement" and
 * "explain" it asks the presenter for a config value and loads the URL that comes back through
 * showKeyValue. For "banner" it loads the "url" extra directly. Each case sets the toolbar title,
 * every SSL error cancels the load, and JavaScript is enabled.
 */
package com.priroria.power.shudian.ui.web;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.KeyValueContract;
import com.priroria.power.shudian.presenter.AuthValuePresenter;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;

public class WebActivity extends BaseActivity <AuthValuePresenter> implements KeyValueContract.View{
    static final  String MIME_TYPE_HTML = "text/html";
    static final  String ENCODING = "utf-8";
    private String pageType;
    String url;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.wb_detail)
    WebView webView;

    @Override
    protected void injectComponent() {
        getActivityComponent().injectWebActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void showKeyValue(GlobalConfigResponseDto dto) {
        // The config entry's paramValue is loaded as the page URL.
        webView.loadUrl(dto.getParamValue());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(view -> this.finish());
        pageType = getIntent().getStringExtra("decide");
        url = getIntent().getStringExtra("url");
        // A missing "decide" extra leaves pageType null, and a switch on a null String throws
        // NullPointerException. A value that matches no case loads nothing and keeps the toolbar's
        // default title.
        switch (pageType){
            case ("agreement")://个人服务协议
                presenter.loadKeyValue("serviceAgreement","basis");
                toolbar.setTitle(getString(R.string.about_us_agreement));
                break;
            case ("explain")://版本更新说明
                presenter.loadKeyValue("versionExplain","basis");
                toolbar.setTitle(getString(R.string.about_us_explain));
                break;
            case ("banner")://轮播图正文
                webView.loadUrl(url);
                toolbar.setTitle("");
                break;
        }
        // Every SSL error cancels the request instead of letting the page load continue.
        webView.setWebViewClient(new WebViewClient() {
            @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
       });
        webView.getSettings().setJavaScriptEnabled(true);
    }

}

package com.gardefen.smile.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardefen.smile.R;

import mvvm.ViewModelBase;

/**
 * Shows one web page, with the given title in the toolbar.
 */
public class WebViewViewModel extends ViewModelBase {

    public final ObservableField<String> url = new ObservableField<>();

    public WebViewViewModel(@Nullable ViewModelBase parentViewModel, String url, String title) {
        super(parentViewModel);

        this.title.set(title);
        this.url.set(url);
    }

    @Override
    public int getViewId() {
        return R.layout.page_webview;
    }

    /**
     * A null url, as before the view model is bound, loads nothing.
     */
    @BindingAdapter("bind:webViewUrl")
    public static void loadWebViewUrl(WebView webView, String url) {
        if (url == null) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps link navigation inside the WebView instead of handing it to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}

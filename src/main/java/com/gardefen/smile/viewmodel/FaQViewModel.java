/*
 * FAQ page that shows a web page inside a WebView. The binding adapter turns on JavaScript, keeps
 * navigation inside the view and loads a localized URL each time the binding is applied.
 */
package com.gardefen.smile.viewmodel;

import android.databinding.BindingAdapter;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardefen.smile.R;
import com.gardefen.smile.SmileApplication;

import mvvm.ViewModelBase;

public class FaQViewModel extends ViewModelBase {
    @Override
    public int getViewId() {
        return R.layout.page_faq;
    }

    public FaQViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);
        this.title.set(this.localize(R.string.tab_faq));
    }

    @BindingAdapter("bind:webViewUrl")
    public static void loadWebViewUrl(WebView webView, FaQViewModel viewModel) {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of starting
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(SmileApplication.localize(R.string.settings_support_web_faq));
    }
}

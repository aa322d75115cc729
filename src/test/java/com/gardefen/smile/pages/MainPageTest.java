/*
 * Robolectric tests of the main page. Each test registers a fresh user through logIn. One then
 * switches to the fourth tab and checks the URL and JavaScript setting of its WebView. The other
 * runs the first toolbar action and checks that the selfie page is on top with its toolbar hidden.
 */
package com.gardefen.smile.pages;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.gardefen.smile.R;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.SelfieViewModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainPageTest extends PagesTest {

    @Test
    public void faqTabLoadsTheFaqPage() {
        logIn();
        showTab(3);

        WebView faq = (WebView) pageOf(main().childViewModels.get(3));
        assertEquals("https://example.com/faq", shadowOf(faq).getLastLoadedUrl());
        assertTrue(faq.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void cameraActionOpensTheSelfiePage() {
        logIn();

        toolbarAction(main(), 0);

        assertTrue(Screens.top(activity) instanceof SelfieViewModel);
        Toolbar toolbar = pageOf(Screens.top(activity)).findViewById(R.id.toolbar);
        assertEquals(View.GONE, toolbar.getVisibility());
    }
}

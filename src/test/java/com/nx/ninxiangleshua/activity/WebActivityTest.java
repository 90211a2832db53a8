/*
 * Taps the about page's agreement row, builds WebActivity from the intent that tap started, and
 * then calls the page's WebViewClient directly with three URLs, checking what each one starts or
 * ends. AboutFragment is hosted in a bare FragmentActivity, so its click is recorded on that
 * host's shadow. AppRunner.startToMain runs first against the BackendRule server, so the
 * MainActivity that the tab link later builds finds the app already started.
 */
package com.nx.ninxiangleshua.activity;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import backend.BackendRule;

import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.fragment.AboutFragment;
import com.nx.ninxiangleshua.fragment.MyFavoriteFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In-app web pages (J17): the about page's agreement link opens WebActivity, whose app:// links
 * lead back into the app (a tab link onto its tab).
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aboutLinkOpensTheWebPageAndItsAppLinksRouteIntoTheApp() throws Exception {
        AppRunner.startToMain();
        // A plain FragmentActivity is enough to attach the fragment with commitNow, so llAgreement
        // exists before it is clicked.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AboutFragment about = new AboutFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, about).commitNow();
        about.llAgreement.performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebViewClient client = shadowOf(web.webView).getWebViewClient();

        // A true return means the web view does not load the URL itself; instead the app link
        // starts MainActivity with the turnpage extra "3", and the test builds that activity from
        // the same intent to see which page it lands on.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "app://appQuotation"));
        Intent tab = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("3", tab.getStringExtra("turnpage"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        // The supplier never returns a value, so this only runs queued work for up to 5 rounds
        // before the pager's current item is read.
        AppRunner.runUntil(() -> null, 5);
        assertTrue(main.fragments.get(main.viewPager.getCurrentItem()) instanceof MyFavoriteFragment);

        // CALL_PHONE is granted on the application's shadow before the tel: link is followed; the
        // started intent is checked only for its ACTION_DIAL action, not for its number.
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "tel:10086"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(web).getNextStartedActivity().getAction());

        assertTrue(client.shouldOverrideUrlLoading(web.webView, "app://goback"));
        assertTrue(web.isFinishing());
    }
}

/*
 * Starts the outer pay activity with a URI in the tt_cj_pay_data_from_dy extra, then checks which
 * page it picks and what it reports. An app pay with payInfo gets AppPayPage; a browser source
 * gets BrowserPayPage. Reports are JSON strings caught in results through the hook set in @Before.
 * @After clears the hook, resets the static cashier code to 104 and advances the main looper by
 * one second.
 */
package com.bytedance.sdk.empay.proguard.outerpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.alralin.empay.R;
import com.android.ttcjpaysdk.base.CJPayCallBackCenter;
import com.android.ttcjpaysdk.integrated.counter.outerpay.CJPayOuterPayActivity;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayCashier;
import com.bytedance.sdk.empay.proguard.enums.PayConstants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CashierPageTest {
    private final List<String> results = new ArrayList<>();

    @Before
    public void listen() {
        CJPayCallBackCenter.getInstance().j = results::add;
    }

    @After
    public void reset() {
        TTCJPayCashier.resultCode = 104;
        CJPayCallBackCenter.getInstance().j = null;
        // lets the click throttle (a static of ThrottledClickListener) open again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Another app's pay: the launcher is told to hide its loading, and the paid trade reports code 0. */
    @Test
    public void appPayReportsThePaidResult() throws Exception {
        // With code 0 the trade comes back paid.
        TTCJPayCashier.resultCode = 0;
        List<Integer> hidden = new ArrayList<>();
        // The receiver runs on the main looper, which await idles, so hidden fills while the test
        // waits.
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                hidden.add(resultCode);
            }
        };
        // payInfo carries the token and appId; appendQueryParameter encodes the JSON for the query
        // string.
        Uri data = Uri.parse("cjpay://outer_pay").buildUpon()
                .appendQueryParameter("payInfo", "{\"token\":\"app-order-1\",\"appId\":\"8001\"}")
                .appendQueryParameter("cold_start", "1").build();
        CJPayOuterPayActivity activity = start(new Intent().putExtra("tt_cj_pay_data_from_dy", data)
                .putExtra("hide_loading_callback", receiver));

        await(() -> !results.isEmpty());
        assertTrue(activity.page instanceof AppPayPage);
        // The page's source is the appId from payInfo, and PayConstants holds the same value.
        assertEquals("8001", activity.page.getSource());
        // the pay's source and cold start, as the trade's events send them
        assertEquals("8001", PayConstants.INSTANCE.getOuterAid());
        assertEquals("1", PayConstants.INSTANCE.getColdStart());
        // The launcher gets exactly one hide-loading signal.
        assertEquals(1, hidden.size());
        assertEquals("0", new JSONObject(results.get(0)).getString("code"));
        assertTrue(activity.isFinishing());
    }

    /** A browser's pay without a token: the trade is refused and the dialog's button reports code 4. */
    @Test
    public void refusedBrowserPayReportsOrderFailed() throws Exception {
        // There is no payInfo and so no token, so the trade is refused.
        CJPayOuterPayActivity activity = start(new Intent()
                .putExtra("tt_cj_pay_data_from_dy", Uri.parse("cjpay://outer_pay?pay_source=browser")));

        // The refusal shows as a dialog, and once it appears the page has been chosen.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(activity.page instanceof BrowserPayPage);
        ShadowDialog.getLatestDialog().findViewById(R.id.cj_pay_common_dialog_single_btn_view).performClick();
        // No await is needed: the report is already in results right after the click.
        assertEquals("4", new JSONObject(results.get(0)).getString("code"));
        assertTrue(activity.isFinishing());
    }

    private static CJPayOuterPayActivity start(Intent intent) {
        // setClass fills in the component, so intents built without one still open this activity.
        intent.setClass(RuntimeEnvironment.getApplication(), CJPayOuterPayActivity.class);
        return Robolectric.buildActivity(CJPayOuterPayActivity.class, intent).setup().get();
    }

    /**
     * Like the other awaits, this one returns after 5 s without failing, and the assertions that
     * follow report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

/*
 * Covers buying VIP and appealing the bought order. openVip hosts a MyFragment in a bare
 * FragmentActivity, taps its buy button and builds VipActivity from the started intent. buyVip
 * does the same with the pay task's paid flag set and waits for paySucceeded. Order statuses are
 * read from the server's devices: 0 after the unpaid attempt, 1 after a paid one, 4 after an
 * appeal. The paid flag is static and reset after every test.
 */
package com.nx.ninxiangleshua.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendRule;
import backend.Device;

import com.alipay.sdk.app.PayTask;
import com.alralin.empay.R;
import com.google.android.gms.common.util.d;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nx.ninxiangleshua.fragment.MyFragment;
import com.nx.ninxiangleshua.util.DeepLinkRouter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying VIP (J11) from the "my" page's buy button, and the refund appeal on the order bought (J16).
 */
@RunWith(RobolectricTestRunner.class)
public class VipOrderTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by openVip. paidOrderShowsTheVipPanel cycles this host to make the fragment show its
     * state after a purchase.
     */
    private ActivityController<FragmentActivity> host;
    private MyFragment my;

    @After
    public void unpaid() {
        PayTask.paid = false;
    }

    @Test
    public void unpaidOrderFailsAndBackShowsTheRetentionPopup() throws Exception {
        VipActivity vip = openVip();
        // With the paid flag off, the first pay tap ends in the failure toast and leaves one order
        // at status 0.
        vip.mClPay.performClick();
        backend.waitFor(() -> "支付失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(0), statuses());

        // The first pay tap went through, so the agreement starts ticked. This tap unticks it, and
        // the next pay tap is refused with the agreement toast.
        vip.mIvSelect.performClick();
        vip.mClPay.performClick();
        assertEquals("请阅读并同意《会员服务协议》后继续开通会员", ShadowToast.getTextOfLatestToast());

        // Back opens the retention popup. Its button places a second order, titled "周卡会员".
        vip.onBackPressed();
        backend.waitFor(() -> vip.popDialog != null && vip.popDialog.isShowing());
        vip.popDialog.findViewById(R.id.pop_button).performClick();
        backend.waitFor(() -> statuses().size() == 2);
        assertEquals("周卡会员", orders().get(1).get("title"));
    }

    @Test
    public void vipPageWithoutDemoVideosStaysOpen() throws Exception {
        AppRunner.startToMain();
        JsonObject feature = JsonParser.parseString(d.R("FeatureBean", "")).getAsJsonObject();
        JsonObject popup = feature.getAsJsonObject("vipPopup");
        // The vipPopup value is a JSON string nested inside the JSON. It is parsed, stripped of
        // videoDemo and written back as a string.
        JsonObject value = JsonParser.parseString(popup.get("value").getAsString()).getAsJsonObject();
        value.remove("videoDemo");
        popup.addProperty("value", value.toString());
        d.x0("FeatureBean", feature.toString());
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // One second of looper time lets the page attempt its demo images. With none, imageCount
        // stays 0 and the page must stay open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, vip.imageCount);
        assertFalse(vip.isFinishing());
    }

    @Test
    public void paidOrderShowsTheVipPanel() throws Exception {
        buyVip();
        // A full stop and restart of the host makes the fragment show the VIP panel in place of
        // the common one.
        host.pause().stop().restart().resume();
        backend.waitFor(() -> my.mClVip.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, my.mClCommon.getVisibility());
    }

    @Test
    public void appealOnTheOrderBoughtMarksItRefunding() throws Exception {
        VipActivity vip = buyVip();
        // The refund deep link opens ReturnRuleActivity, whose appeal link becomes visible only
        // after loading.
        DeepLinkRouter.startActivity(vip, "app://refund", null);
        ReturnRuleActivity rule = next(vip, ReturnRuleActivity.class);
        backend.waitFor(() -> rule.mTvAppeal.getVisibility() == View.VISIBLE);
        rule.mTvAppeal.performClick();
        OrderListActivity list = next(rule, OrderListActivity.class);
        backend.waitFor(() -> list.orderAdapter.getData().size() == 1);
        // The single bought order is shown with status text "生效中".
        assertEquals("生效中", text(row(list), R.id.tv_status));

        row(list).findViewById(R.id.tv_do).performClick();
        list.appealViewHolder.mEtPhone.setText("13800000000");
        list.appealViewHolder.mEtMessage.setText("误购");
        // Keeps the current dialog, so that the wait below can tell when confirming the appeal
        // opens a new one.
        Dialog paidDialog = ShadowDialog.getLatestDialog();
        list.appealViewHolder.mTvConfirm.performClick();
        backend.waitFor(() -> ShadowDialog.getLatestDialog() != paidDialog);
        // Dismisses the follow-up dialog with cancel. The order must then reach status 4, both in
        // the list and on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        backend.waitFor(() -> list.orderAdapter.getData().get(0).getStatus() == 4);
        assertEquals("(退款处理中）", text(row(list), R.id.msg));
        assertEquals(List.of(4), statuses());
    }

    /** From the start, the "my" page's buy button opens the VIP page. */
    private VipActivity openVip() throws Exception {
        AppRunner.startToMain();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        my = new MyFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        my.setUserVisibleHint(true);
        my.mTvBuyVip.performClick();
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("scene"));
        return Robolectric.buildActivity(VipActivity.class, intent).setup().get();
    }

    private VipActivity buyVip() throws Exception {
        PayTask.paid = true;
        VipActivity vip = openVip();
        vip.mClPay.performClick();
        backend.waitFor(() -> vip.paySucceeded);
        assertEquals(List.of(1), statuses());
        return vip;
    }

    /**
     * Asserts that from started exactly type, then builds and sets up that activity from the
     * intent.
     */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out. An exact 1080 by 2000
     * pass makes row 0 exist.
     */
    private static View row(OrderListActivity list) {
        RecyclerView rv = list.mRvList;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Gathers the orders of every device, copying each device's list while holding that device's
     * lock.
     */
    private List<Map<String, Object>> orders() {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Device device : backend.server.devices.values()) {
            synchronized (device) {
                orders.addAll(device.orders);
            }
        }
        return orders;
    }

    /**
     * Only the status values, in the order orders() returns them. An order without a status key
     * adds null.
     */
    private List<Object> statuses() {
        List<Object> statuses = new ArrayList<>();
        for (Map<String, Object> order : orders()) statuses.add(order.get("status"));
        return statuses;
    }
}

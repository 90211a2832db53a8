/*
 * Drives the withdraw screen from the home tab against the test backend and checks both the screen
 * and the server's record of the device. Each test first seeds the server's Device for the id the
 * app sends, then opens WithdrawActivity through openWithdraw. It taps the screen's views and uses
 * backend.waitFor until the asynchronous result shows up. next turns the intent that the previous
 * screen started into a built activity, so WithdrawListActivity is reached the way a user reaches
 * it. After the UI flow, the Device object is read directly for coins, bound accounts and
 * withdrawals.
 */
package com.nx.ninxiangleshua.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendRule;
import backend.Device;

import com.alralin.empay.R;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.fragment.MainFragment;
import com.nx.ninxiangleshua.util.ApiParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawal (J12) and its records (J13), from the home tab's withdraw button.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void bindAlipayWithdrawAndSeeTheRecord() throws Exception {
        // The Device is looked up by ApiParams.getDeviceId(), the id the app itself sends, so the
        // 5000 coins set here are what the screen loads.
        Device device = backend.server.device(ApiParams.getDeviceId());
        device.coins = 5000;
        WithdrawActivity withdraw = openWithdraw();
        // mIvWithdrawCoinsAli selects that channel before the withdraw tap; with no account bound,
        // the withdraw tap brings up bindView instead of withdrawing.
        withdraw.mIvWithdrawCoinsAli.performClick();
        withdraw.mTvCoinsWithdraw.performClick();
        withdraw.bindView.findViewById(R.id.tv_commit).performClick();
        // The first commit binds on the server; the test waits until the account read back is
        // non-empty and equals device.aliAccount before the second commit.
        backend.waitFor(() -> d.f0().getAliAccount() != null && !d.f0().getAliAccount().isEmpty());
        assertEquals(device.aliAccount, d.f0().getAliAccount());
        withdraw.bindView.findViewById(R.id.tv_commit).performClick();

        // Worked numbers: 5000 coins before and 2000 after, so 3000 coins go out; the success view
        // shows "0.3元" and the record list below shows "0.30".
        withdraw.mTvCoinsWithdraw.performClick();
        backend.waitFor(() -> "2000".equals(d.f0().getGoldCoinTotal()));
        assertEquals("0.3元", ((TextView) withdraw.successView.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(2000, device.coins);

        withdraw.mTvWithdrawRecord.performClick();
        // next polls the withdraw screen's shadow for its started intent, so the list is built
        // from exactly the intent the record tap sent.
        WithdrawListActivity list = next(withdraw);
        backend.waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("0.30", list.mTvWithdrawNumber.getText().toString());
        // Apply channel 0 is the one recorded on this path; the default-channel test below records
        // 1. Status 1 is checked as the server stored it.
        assertEquals(0, list.adapter.getData().get(0).getApplyChannel());
        assertEquals(1, list.adapter.getData().get(0).getStatus());
    }

    /** WeChat, the default: the first bind tap sends the user to the mini program, the tap after it binds. */
    @Test
    public void bindWechatWithdrawAndSeeTheRecord() throws Exception {
        Device device = backend.server.device(ApiParams.getDeviceId());
        device.coins = 5000;
        WithdrawActivity withdraw = openWithdraw();
        withdraw.mTvCoinsWithdraw.performClick();
        withdraw.bindView.findViewById(R.id.tv_commit).performClick();
        // The first commit only sets isWechatBinding; the account appears after the second commit,
        // and the server then holds the device id as that account.
        backend.waitFor(() -> withdraw.isWechatBinding);
        withdraw.bindView.findViewById(R.id.tv_commit).performClick();
        backend.waitFor(() -> d.f0().getWechatAccount() != null && !d.f0().getWechatAccount().isEmpty());
        assertEquals(ApiParams.getDeviceId(), device.wechatAccount);
        withdraw.bindView.findViewById(R.id.tv_commit).performClick();

        withdraw.mTvCoinsWithdraw.performClick();
        backend.waitFor(() -> "2000".equals(d.f0().getGoldCoinTotal()));
        withdraw.mTvWithdrawRecord.performClick();
        WithdrawListActivity list = next(withdraw);
        backend.waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals(1, list.adapter.getData().get(0).getApplyChannel());
    }

    @Test
    public void withdrawalIsRefusedUnboundWithoutEnoughCoinsOrWithAnUnmetCondition() throws Exception {
        // The Ali account is bound but there are only 2000 coins, so the default channel is
        // refused for being unbound and the Ali channel for lack of coins.
        Device device = backend.server.device(ApiParams.getDeviceId());
        device.aliAccount = "2088000000000001";
        device.coins = 2000;
        WithdrawActivity withdraw = openWithdraw();
        withdraw.mTvCoinsWithdraw.performClick();
        assertTrue(withdraw.bindDialog.isShowing());
        withdraw.bindView.findViewById(R.id.tv_commit).performClick();
        backend.waitFor(() -> withdraw.isWechatBinding);
        // After the first bind commit the server's wechatAccount is still the empty string, so
        // that step alone binds nothing.
        assertEquals("", device.wechatAccount);
        withdraw.bindView.findViewById(R.id.iv_close).performClick();

        withdraw.mIvWithdrawCoinsAli.performClick();
        withdraw.mTvCoinsWithdraw.performClick();
        // The refusal toast is waited for rather than read at once, because it arrives only after
        // the request completes.
        backend.waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));

        // The adapter's listener is called directly with position 1, which selects the second
        // option as a tap would. That option carries the three-rewarded-video condition shown in
        // mTvCondition.
        withdraw.coinsAdapter.getOnItemClickListener().onItemClick(withdraw.coinsAdapter, null, 1);
        assertEquals("观看视频广告3个即可提现", withdraw.mTvCondition.getText().toString());
        withdraw.mTvCoinsWithdraw.performClick();
        assertTrue(withdraw.conditionDialog.isShowing());
        assertEquals("还需观看3个激励视频", ((TextView) withdraw.conditionView.findViewById(R.id.tv_look)).getText().toString());
        // Committing the condition dialog plays one video: progress goes to "1/3", the server adds
        // 50 coins (2000 to 2050), and no withdrawal is recorded.
        withdraw.conditionView.findViewById(R.id.tv_commit).performClick();
        backend.waitFor(() -> "1/3".equals(withdraw.mTvCoinsProgress.getText().toString()));
        assertEquals(2050, device.coins);
        assertTrue(device.withdrawals.isEmpty());
    }

    /** The app from its start, then the home tab's coin withdraw button; the options loaded. */
    private WithdrawActivity openWithdraw() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        ((MainFragment) main.fragments.get(0)).mTvMoneyWithDraw.performClick();
        WithdrawActivity withdraw = next(main);
        // The screen is returned only once its option adapter holds 3 items, since the tests
        // select options and read conditions from it.
        backend.waitFor(() -> withdraw.coinsAdapter.getData().size() == 3);
        return withdraw;
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> A next(Activity from) throws Exception {
        // This polls up to 300 rounds for the next started intent, then builds and sets up the
        // activity class named by its component. The unchecked cast relies on the caller's
        // expected type.
        Intent intent = AppRunner.runUntil(() -> shadowOf(from).getNextStartedActivity(), 300);
        return (A) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}

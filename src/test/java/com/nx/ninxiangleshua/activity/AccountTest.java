/*
 * Walks account flows through the real activities against the server held by BackendRule: log-off
 * from settings, feedback, and the logout a broadcast triggers. Each test starts at the main
 * screen and reaches later screens by building whatever activity the previous one started. It
 * checks both the toasts and the server's per-device record, looked up by the app's device id.
 */
package com.nx.ninxiangleshua.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import backend.BackendRule;
import backend.Device;

import com.alralin.empay.R;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.fragment.EarnFragment;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.DeepLinkRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens: log-off from the settings (J14), feedback (J15) and the forced logout (J19).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void logOffFromTheSettingsClosesTheAccountAndEveryScreen() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        ((EarnFragment) main.fragments.get(main.fragments.size() - 1)).mIvHead.performLongClick();
        // The long press on the last fragment's head image is what starts the settings screen,
        // which next() then builds.
        SettingActivity setting = next(main);
        setting.findViewById(R.id.tv_logOff).performClick();
        LogOffActivity logOff = next(setting);
        logOff.mTvLogOff.performClick();
        // This tap comes before iv_select is ticked, so only the agreement toast is expected and
        // the flow goes no further.
        assertEquals("申请注销需要阅读并同意上述《重要提示》", ShadowToast.getTextOfLatestToast());

        logOff.findViewById(R.id.iv_select).performClick();
        logOff.mTvLogOff.performClick();
        // Confirms in the dialog that the second log-off tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quding).performClick();
        // The log-off counts as done only once all three screens are finishing. After that, the
        // server's device status must read "0".
        backend.waitFor(() -> main.isFinishing() && setting.isFinishing() && logOff.isFinishing());
        assertEquals("0", device().status);
        assertEquals("申请注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsAMessageAndReachesTheServer() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        DeepLinkRouter.startActivity(main, "app://feedback", null);
        SuggestionActivity feedback = next(main);
        feedback.mEtPhone.setText("13800000000");
        // A phone number alone is refused, with the hint string as the toast.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals(main.getString(R.string.hint_suggestion), ShadowToast.getTextOfLatestToast());

        feedback.mEtMessage.setText("播放卡顿");
        feedback.findViewById(R.id.tv_submit).performClick();
        // Finishing the feedback screen marks the request as answered. The server's first feedback
        // entry must then hold the phone and msg exactly as typed.
        backend.waitFor(feedback::isFinishing);
        assertEquals("已收到反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", device().feedback.get(0).get("phone"));
        assertEquals("播放卡顿", device().feedback.get(0).get("msg"));
    }

    @Test
    public void offBroadcastLogsOutToTheMainScreen() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        d.x0("appToken", "token");
        // Android hands a receiver the activity that registered it, Robolectric its base context:
        // the base gets the activity's theme.
        main.getBaseContext().setTheme(R.style.AppTheme);
        // The action is the package name plus ".OFF". The null-returning condition is never met,
        // so the following call only lets the receiver's dialog come up before it is read.
        main.sendBroadcast(new Intent(main.getPackageName() + ".OFF"));
        AppRunner.runUntil(() -> null, 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.runUntil(() -> null, 2);
        // After the positive button, the appToken value set at the start must read back as an
        // empty string.
        assertEquals("", d.R("appToken", "token"));
        assertTrue(main.isFinishing());
        // The logout finishes the current main screen and starts a new MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private Device device() {
        return backend.server.device(ApiParams.getDeviceId());
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> A next(Activity from) throws Exception {
        Intent intent = AppRunner.runUntil(() -> shadowOf(from).getNextStartedActivity(), 300);
        return (A) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}

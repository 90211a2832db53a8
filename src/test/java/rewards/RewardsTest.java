/*
 * Drives reward flows from a started app against the test backend and checks both the screens and
 * the server's Device. Every reward is shown through the AlertDialogUtil singleton's dialog field.
 * A new reward is therefore detected by that field holding an instance different from the one
 * saved before a tap, and takeReward closes it. tab switches the bottom tab by fragment class and
 * lets the pager settle. texts gathers a view tree's strings through AppRunner.texts. Calendars
 * serves the calendar authority for the reminder test.
 */
package rewards;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.CalendarContract;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendRule;
import backend.Device;

import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.fragment.DpVideoFragment;
import com.nx.ninxiangleshua.fragment.EarnFragment;
import com.nx.ninxiangleshua.fragment.MainFragment;
import com.nx.ninxiangleshua.ui.AlertDialogUtil;
import com.nx.ninxiangleshua.util.ApiParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coin rewards (J3), the earn page (J9) with its calendar reminder (J21) and the short-video tab
 * (J8), each started as the user starts it: from the launcher to the main screen, where the
 * newcomer red packet's countdown has already claimed it through a rewarded video. Amounts are
 * those of stubs/backend/rewards.json.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The holder's single instance replaces its dialog field with each reward shown, which is why
     * tests compare instances before and after a tap.
     */
    private final AlertDialogUtil rewards = AlertDialogUtil.SingletonHolder.INSTANCE;

    @Test
    public void redPacketAndChestPayUpToTheChestsDailyLimit() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        MainFragment home = (MainFragment) main.fragments.get(0);
        // At start the full-screen dialog is closed, while the reward dialog already shows the red
        // packet's +100.
        assertFalse(main.fullScreenDialog.isShowing());
        assertEquals(List.of("恭喜获得", "+100", "开心收下"), texts(rewards.dialog));
        takeReward();
        // The red packet's 100 (redPacketFen on the server) shows as integer part "1" and decimal
        // part "00".
        assertNotNull(AppRunner.runUntil(() -> "1".equals(home.mTvPocketInteger.getText().toString()) ? true : null, 50));
        assertEquals("00", home.mTvPocketDecimal.getText().toString());

        // Each chest pays 100 coins, so the home total reads 100, 200 and 300. The chest is
        // unclickable right after opening and clickable again after 150 s of main-looper time.
        for (int chest = 1; chest <= 3; chest++) {
            Dialog before = rewards.dialog;
            home.mIvCountDown.performClick();
            assertNotNull(AppRunner.runUntil(() -> rewards.dialog != before && rewards.dialog.isShowing() ? true : null, 50));
            assertEquals(List.of("恭喜获得", "+100", "开心收下"), texts(rewards.dialog));
            assertFalse(home.mIvCountDown.isClickable());
            takeReward();
            String coins = String.valueOf(100 * chest);
            assertNotNull(AppRunner.runUntil(() -> coins.equals(home.mTvCoins.getText().toString()) ? true : null, 50));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150));
            assertTrue(home.mIvCountDown.isClickable());
        }
        home.mIvCountDown.performClick();
        // The fourth tap gets the server's daily-limit toast; the server logs four openChest
        // actions, which are the three paid chests plus this refused one.
        assertNotNull(AppRunner.runUntil(() -> "今日宝箱奖励已达到上限".equals(ShadowToast.getTextOfLatestToast()) ? true : null, 50));
        home.mIvCountDown.performClick();
        // The fifth tap's toast is read at once, without polling, and its text differs from the
        // fourth's.
        assertEquals("今日宝箱领取次数已达上限", ShadowToast.getTextOfLatestToast());
        Device device = device();
        assertEquals(300, device.coins);
        assertEquals(100, device.redPacketFen);
        assertEquals(4, (int) device.actions.get("openChest"));
    }

    @Test
    public void earnPageSignsInOnceADayClaimsATaskOnceAndSetsTheSignInReminder() throws Exception {
        // Calendars is registered under com.android.calendar before the app starts, so the
        // reminder's inserts land in its rows map.
        Calendars calendars = Robolectric.setupContentProvider(Calendars.class, "com.android.calendar");
        MainActivity main = (MainActivity) AppRunner.startToMain();
        takeReward();
        EarnFragment earn = tab(main, EarnFragment.class);
        // Showing the earn tab is what brings up the sign-in dialog, with the first day's +100.
        assertNotNull(AppRunner.runUntil(() -> earn.signDialog != null && earn.signDialog.isShowing() ? true : null, 50));
        assertEquals(List.of("签到成功", "+100", "开心收下"), texts(earn.signDialog));
        View task = earn.mRvTask.getChildAt(0);
        assertEquals("看激励视频 +300 去完成", text(task, R.id.tv_title) + " " + text(task, R.id.tv_count) + " " + text(task, R.id.tv_status));

        // "开心收下" plays a rewarded video, whose reward is the task's action
        Dialog before = rewards.dialog;
        earn.signDialogView.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(AppRunner.runUntil(() -> rewards.dialog != before && rewards.dialog.isShowing() ? true : null, 50));
        assertEquals(List.of("恭喜获得", "+50", "开心收下"), texts(rewards.dialog));
        takeReward();

        // shown again the same day: the day is marked and no second sign-in is asked for
        tab(main, MainFragment.class);
        tab(main, EarnFragment.class);
        // After the video, the task row's status changes from 去完成 to 领奖励 when the tab is shown
        // again.
        assertNotNull(AppRunner.runUntil(() -> "领奖励".equals(text(earn.mRvTask.getChildAt(0), R.id.tv_status)) ? true : null, 50));
        View firstDay = earn.mRvSign.getChildAt(0);
        View secondDay = earn.mRvSign.getChildAt(1);
        // Worked: day one shows 已领 +100 and day two 明天 +150; the earn page's total is 150, from
        // 100 for signing in plus 50 for the video.
        assertEquals("已领 +100 明天 +150", text(firstDay, R.id.tvTitle) + " " + text(firstDay, R.id.tvRight) + " " + text(secondDay, R.id.tvTitle) + " " + text(secondDay, R.id.tvRight));
        assertEquals("150", earn.mTvCoins.getText().toString());
        assertFalse(earn.signDialog.isShowing());

        Dialog signReward = rewards.dialog;
        // The first tap claims the task's 300 and opens a new reward dialog; the second tap at the
        // next step is given 20 rounds and must pay nothing more.
        earn.mRvTask.getChildAt(0).performClick();
        assertNotNull(AppRunner.runUntil(() -> "已领取".equals(text(earn.mRvTask.getChildAt(0), R.id.tv_status)) ? true : null, 50));
        assertFalse(rewards.dialog == signReward);
        assertEquals(List.of("恭喜获得", "+300", "开心收下"), texts(rewards.dialog));
        earn.mRvTask.getChildAt(0).performClick();
        AppRunner.runUntil(() -> null, 20);
        Device device = device();
        assertEquals(1, device.signDays.size());
        // Worked total: 100 for signing in, 50 for the video and 300 for the task make 450, and
        // the server keeps a single sign-in day.
        assertEquals(100 + 50 + 300, device.coins);

        // 签到提醒 (J21): asked for the calendar permissions; once granted, an event with a reminder
        earn.rootView.findViewById(R.id.tv_calendar).performClick();
        // The request is read from the activity's shadow and granted, and the result callback is
        // then called by hand with two 0s, PERMISSION_GRANTED, one for each permission asked for.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        // Ids come from Calendars, where each table counts from 1: the event refers to calendar 1,
        // and its reminder's minutes value is 1.
        assertEquals("1", calendars.rows.get("events").get(0).getAsString(CalendarContract.Events.CALENDAR_ID));
        assertEquals("1", calendars.rows.get("reminders").get(0).getAsString(CalendarContract.Reminders.MINUTES));
    }

    @Test
    public void fullCircleOnTheShortVideoTabPaysTheWatchReward() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        takeReward();
        DpVideoFragment videos = tab(main, DpVideoFragment.class);
        // This waits for the first video's text, then for the progress to pass 50, then for
        // circleShown; at that point the circle reads 100 and the dialog offers 全收下.
        assertNotNull(AppRunner.runUntil(() -> texts(videos.getView().findViewById(R.id.fl_video)).contains("短视频 1") ? true : null, 10));
        assertNotNull(AppRunner.runUntil(() -> videos.mClProgressBar.getmProgress() == 50 ? true : null, 200));
        assertNotNull(AppRunner.runUntil(() -> videos.circleShown ? true : null, 200));
        assertEquals(100, videos.mClProgressBar.getmProgress());
        assertEquals("全收下", texts(videos.fullScreenDialog).get(1));

        Dialog before = rewards.dialog;
        // Tapping iv_ad closes the full-screen dialog and shows a +50 reward, which the server has
        // already added by the time of the next check.
        videos.dialogView.findViewById(R.id.iv_ad).performClick();
        assertNotNull(AppRunner.runUntil(() -> rewards.dialog != before && rewards.dialog.isShowing() ? true : null, 50));
        assertFalse(videos.fullScreenDialog.isShowing());
        assertEquals(List.of("恭喜获得", "+50", "开心收下"), texts(rewards.dialog));
        assertEquals(50, device().coins);
        takeReward();

        MainFragment home = (MainFragment) main.fragments.get(0);
        // The home tab's count is polled until it shows 50; the video tab's own count is read
        // after leaving it and returning.
        assertNotNull(AppRunner.runUntil(() -> "50".equals(home.mTvCoins.getText().toString()) ? true : null, 50));
        tab(main, MainFragment.class);
        tab(main, DpVideoFragment.class);
        assertEquals("50", videos.mTvCoins.getText().toString());
    }

    /**
     * The device's calendar provider (Robolectric has none): rows of each table in memory, ids
     * counted from 1.
     */
    public static class Calendars extends ContentProvider {
        final Map<String, List<ContentValues>> rows = new HashMap<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The table is named by the URI's last path segment. The returned id is the table's
            // size after the add, so rows get ids 1, 2, … in insert order, and delete never
            // removes any.
            List<ContentValues> table = rows.computeIfAbsent(uri.getLastPathSegment(), name -> new ArrayList<>());
            table.add(values);
            return ContentUris.withAppendedId(uri, table.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Projection, selection and sort are ignored: the cursor has one _ID column with ids 1
            // to n for the n stored rows of that table, and it is empty for a table with no rows.
            MatrixCursor cursor = new MatrixCursor(new String[]{BaseColumns._ID});
            for (int id = 1; id <= rows.getOrDefault(uri.getLastPathSegment(), List.of()).size(); id++) {
                cursor.addRow(new Object[]{id});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Closes the reward dialog (its "开心收下" counts taps less than a second apart in real time as
     * one, which a test's taps are).
     */
    private void takeReward() {
        rewards.dialog.findViewById(R.id.iv_close).performClick();
    }

    /**
     * Taps the bottom tab of page and lets the pager settle.
     */
    private static <T> T tab(MainActivity main, Class<T> page) throws InterruptedException {
        int index = 0;
        while (!page.isInstance(main.fragments.get(index))) index++;
        main.rvbottom.getChildAt(index).performClick();
        // The supplier never returns a value, so this only lets the pager settle for up to 5
        // rounds.
        AppRunner.runUntil(() -> null, 5);
        return page.cast(main.fragments.get(index));
    }

    private Device device() {
        // This reads the server's devices map directly by the app's device id, so it shows the
        // state after the app's own requests.
        return backend.server.devices.get(ApiParams.getDeviceId());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Dialog dialog) {
        // It reads the dialog window's decor view, so both the title and the button texts are
        // collected.
        return texts(dialog.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        AppRunner.texts(view, texts);
        return texts;
    }
}

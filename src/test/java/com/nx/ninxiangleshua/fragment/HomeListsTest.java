/*
 * Walks the home tab's lists from a started app. Each test waits until a list's adapter reaches a
 * row count, reads titles from the laid-out rows, taps a row or banner, and then finds the intent
 * that tap started. waitFor polls and then asserts the count. started drains the application's
 * started-activity queue until it reaches the wanted class, so earlier launches do not hide it.
 * titles reads tv_title from each child. pull feeds raw touch events to a SmartRefreshLayout so a
 * refresh runs as after a real drag.
 */
package com.nx.ninxiangleshua.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendRule;

import com.alralin.empay.R;
import com.nx.ninxiangleshua.activity.DramaDetailActivity;
import com.nx.ninxiangleshua.activity.SettingActivity;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab (J2) from the start: the featured list pages through the stand-in's catalogue to
 * its end and opens a drama; each category page lists its category; the "drama" tab's list opens
 * a drama too; the featured banner opens the screen of its link.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void featuredListPagesToTheEndAndOpensADrama() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        SelectedDramaFragment featured = (SelectedDramaFragment) ((MainFragment) main.fragments.get(0)).fragments.get(0);
        // Only rows holding a SelectedDramaBean are counted, so the banner row read at child 0 in
        // the last test does not add to the count.
        IntSupplier dramas = () -> (int) featured.adapter.getData().stream().filter(row -> row.getSelectedDramaBean() != null).count();
        // The first page holds 18 dramas; loading more brings the total to 21, and after that the
        // list does not grow.
        waitFor(dramas, 18);
        assertEquals(List.of("都市霸主归来", "豪门千金的秘密"), titles(featured.mRvDrama).subList(0, 2));
        // Each round: scrolling to the bottom loads the last 3 (18 to 21); scrolling up and down
        // again must leave the count at 21 after 20 idle rounds; pulling from the top reloads the
        // first 18. Two rounds show that paging restarts after a refresh.
        for (int pull = 0; pull < 2; pull++) {
            featured.mRvDrama.scrollBy(0, 100000);
            waitFor(dramas, 21);
            featured.mRvDrama.scrollBy(0, -100000);
            featured.mRvDrama.scrollBy(0, 100000);
            AppRunner.runUntil(() -> null, 20);
            assertEquals(21, dramas.getAsInt());
            featured.mRvDrama.scrollBy(0, -100000);
            pull(featured.mRefresh);
            waitFor(dramas, 18);
            AppRunner.runUntil(() -> null, 30);
        }
        RecyclerView list = featured.mRvDrama;
        // Child 0 is the banner row, so child 1 is the first drama, id 1001, opened under the
        // featured category 精选.
        list.getChildAt(1).findViewById(R.id.ll_item).performClick();
        Intent open = started(DramaDetailActivity.class);
        assertEquals("1001", ((SelectedDramaBean) open.getSerializableExtra("dramaData")).getPlayletId());
        assertEquals("精选", open.getStringExtra("categoryName"));
    }

    @Test
    public void categoryPageListsItsCategoryAndOpensADrama() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        MainFragment home = (MainFragment) main.fragments.get(0);
        assertEquals(List.of("精选", "都市", "古装", "甜宠", "逆袭"), titles(home.mRvTag));
        // Child 2 of the tag list is 古装, per the titles just checked; the pager moves to it, and
        // the current page is read as that category's list.
        home.mRvTag.getChildAt(2).performClick();
        CommonDramaFragment category = (CommonDramaFragment) home.fragments.get(home.viewPager.getCurrentItem());
        waitFor(() -> category.adapter.getData().size(), 5);
        assertEquals(List.of("锦绣长安", "将军夫人要休夫", "大宋女医"), titles(category.mRvDrama).subList(0, 3));
        category.mRvDrama.getChildAt(1).findViewById(R.id.ll_item).performClick();
        Intent open = started(DramaDetailActivity.class);
        assertEquals("1008", ((SelectedDramaBean) open.getSerializableExtra("dramaData")).getPlayletId());
        assertEquals("古装", open.getStringExtra("categoryName"));
    }

    @Test
    public void dramaTabPagesAndOpensDramasFromCardAndBanner() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        NewSelectedDramaFragment drama = new NewSelectedDramaFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drama).commitNow();
        // The count here is all adapter rows: one leading row plus 18 dramas, then plus 21 once
        // the next page has loaded.
        waitFor(() -> drama.adapter.getData().size(), 1 + 18);
        drama.mRvDrama.scrollBy(0, 100000);
        waitFor(() -> drama.adapter.getData().size(), 1 + 21);
        drama.mRvDrama.scrollBy(0, -100000);
        AppRunner.runUntil(() -> null, 5);
        assertEquals("都市霸主归来", titles(drama.mRvDrama).get(0));
        // On child 2 it is the cover that opens the drama (1002), while child 0's second banner
        // image opens 1017.
        drama.mRvDrama.getChildAt(2).findViewById(R.id.iv_cover).performClick();
        assertEquals("1002", ((SelectedDramaBean) started(DramaDetailActivity.class).getSerializableExtra("dramaData")).getPlayletId());
        drama.mRvDrama.getChildAt(0).findViewById(R.id.iv_banner_two).performClick();
        assertEquals("1017", ((SelectedDramaBean) started(DramaDetailActivity.class).getSerializableExtra("dramaData")).getPlayletId());
    }

    @Test
    public void featuredBannerOpensTheScreenOfItsLink() throws Exception {
        MainActivity main = (MainActivity) AppRunner.startToMain();
        SelectedDramaFragment featured = (SelectedDramaFragment) ((MainFragment) main.fragments.get(0)).fragments.get(0);
        // This waits until more than one child is laid out, so the banner row at child 0 exists
        // together with at least one drama row below it.
        waitFor(() -> featured.mRvDrama.getChildCount() > 1 ? 1 : 0, 1);
        Banner banner = featured.mRvDrama.getChildAt(0).findViewById(R.id.banner);
        banner.c();
        // three turns of 3 s: the fourth banner, app://setting
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9500));
        // After 9.5 s of main-looper time, the banner's child 0 is tapped, and the test expects it
        // to start SettingActivity.
        banner.getChildAt(0).performClick();
        started(SettingActivity.class);
    }

    /** A finger pulling the list down from its top. */
    private static void pull(SmartRefreshLayout layout) {
        // Each step is {action, y}: a press at y 0, moves to 300 and 900, and a release at 900,
        // all at x 100, which makes a 900-pixel downward drag.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 100, step[1], 0));
        }
    }

    private static void waitFor(IntSupplier count, int expected) throws InterruptedException {
        // This polls up to 1000 rounds until the count matches, then asserts again, so a timeout
        // fails with both the expected and the actual count.
        AppRunner.runUntil(() -> count.getAsInt() == expected ? true : null, 1000);
        assertEquals(expected, count.getAsInt());
    }

    /** The next screen opened of that class (others opened before it are passed over). */
    public static Intent started(Class<?> screen) throws InterruptedException {
        Intent intent = AppRunner.runUntil(() -> {
            // Each intent taken from the queue that is not of the wanted class is dropped for
            // good. Returning null keeps polling for up to 300 rounds; a timeout leaves intent
            // null for the assertion.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(screen.getName())) return next;
            }
            return null;
        }, 300);
        assertNotNull(screen.getSimpleName() + " not opened", intent);
        return intent;
    }

    /** The titles of the list's rows on screen, top to bottom. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a tv_title, such as the banner row, are skipped, so indexes in the
            // result can differ from child indexes.
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }
}

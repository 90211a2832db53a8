/*
 * Plays through watching dramas from the main screen, which is started before each test.
 * openFromHome lays out the home tab's featured list and taps a card, and started builds the
 * DramaDetailActivity that main launched, then waits until it plays. close backs out and waits for
 * the server's history entry, and tab switches bottom tabs by label. The device's unlocks,
 * favourites and history on the server, looked up by device id, are compared with the UI.
 */
package com.nx.ninxiangleshua.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendRule;
import backend.Device;

import com.alralin.empay.R;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.fragment.MainFragment;
import com.nx.ninxiangleshua.fragment.MainRecommendFragment;
import com.nx.ninxiangleshua.fragment.MyFavoriteFragment;
import com.nx.ninxiangleshua.fragment.SelectedDramaFragment;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.VoicePlayingIcon;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching dramas from the start: the detail screen from a home card (J6: unlock, favourite,
 * resume), the favourites tab and the history (J7), the recommend tab (J5).
 */
@RunWith(RobolectricTestRunner.class)
public class WatchDramaTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = (MainActivity) AppRunner.startToMain();
    }

    @Test
    public void lockedEpisodeUnlocksThroughTheRewardedAdAndPlays() throws Exception {
        DramaDetailActivity detail = openFromHome(0).get();
        assertEquals("第1集", detail.mTvEpisode.getText().toString());
        detail.mTvDramaInfo.performClick();
        AppRunner.runUntil(() -> null, 1);
        // Opens the episode chooser and takes the first item's voice-icon thread before another
        // episode is picked. That way it can be checked once the chooser closes.
        Thread wave = ((VoicePlayingIcon) item(detail.choiceViewHolder.mRvContent, 0).findViewById(R.id.layout_voice_icon)).animThread;
        // Position 5 in the chooser is episode 6.
        item(detail.choiceViewHolder.mRvContent, 5).performClick();
        AppRunner.runUntil(() -> null, 5);
        // the closed chooser's playing mark ends its wave
        wave.join(1000);
        assertFalse(wave.isAlive());
        // Episode 6 is past the 5 free ones: locked until the ad is watched.
        assertTrue(detail.unlockPopupWindow.isShowing());
        // While the episode is locked, the cover stays over the player and the server holds no
        // unlock for 1001.
        assertEquals(View.VISIBLE, detail.mIvCover.getVisibility());
        assertEquals(null, device().unlocks.get("1001"));

        detail.adLockHolder.mTvAdLock.performClick();
        View player = detail.findViewById(R.id.video_view);
        // Once the ad is watched, the player view's texts name the drama and episode 6. The
        // condition stays null while the player shows no text.
        assertEquals(List.of("都市霸主归来 第6集"), AppRunner.runUntil(() -> texts(player).isEmpty() ? null : texts(player), 100));
        assertEquals(View.GONE, detail.mIvCover.getVisibility());
        // The server's unlock value for 1001 must become 7.
        assertEquals(7, (int) AppRunner.runUntil(() -> device().unlocks.get("1001"), 100));
    }

    @Test
    public void favouriteAndReopenResumesWhereItStopped() throws Exception {
        ActivityController<DramaDetailActivity> first = openFromHome(1);
        favourite(first.get());
        first.get().mTvDramaInfo.performClick();
        // Item 2 is episode 3. On reopening, playIndex 3 shows that playback resumes there.
        item(first.get().choiceViewHolder.mRvContent, 2).performClick();
        close(first, "1002");

        DramaDetailActivity again = openFromHome(1).get();
        assertEquals(3, again.playIndex);
        assertEquals("已收藏", again.mTvCollect.getText().toString());
    }

    @Test
    public void favouritesListShowsFavouritesAndDeletesInEditMode() throws Exception {
        // Favourites cards 0 and 1, whose playlet ids "100" + (card + 1) give 1001 and 1002.
        for (int card = 0; card < 2; card++) {
            ActivityController<DramaDetailActivity> detail = openFromHome(card);
            favourite(detail.get());
            close(detail, "100" + (card + 1));
        }
        MyFavoriteFragment favorites = (MyFavoriteFragment) tab("追剧");
        AppRunner.runUntil(() -> favorites.favoriteAdapter.getData().size() == 2 ? true : null, 100);
        // Item 0 is card 1's drama, 1002, the one favourited last. Once it is deleted, only 1001
        // is left.
        assertEquals("豪门千金的秘密", favorites.favoriteAdapter.getData().get(0).getTitle());

        favorites.llEdit.performClick();
        // Edit mode hides the bottom bar, and it must be visible again after the delete.
        assertEquals(View.GONE, main.rvbottom.getVisibility());
        // a selection that edit mode's cancel dropped is not deleted
        item(favorites.mRvFavorite, 1).performClick();
        // The first tap leaves edit mode and the second enters it again with nothing selected, so
        // only the next tap's item is deleted.
        favorites.llEdit.performClick();
        favorites.llEdit.performClick();
        item(favorites.mRvFavorite, 0).performClick();
        favorites.mTvDelete.performClick();
        AppRunner.runUntil(() -> favorites.favoriteAdapter.getData().size() == 1 ? true : null, 100);
        assertEquals("都市霸主归来", favorites.favoriteAdapter.getData().get(0).getTitle());
        assertEquals(Set.of("1001"), device().favourites);
        assertEquals(View.VISIBLE, main.rvbottom.getVisibility());
    }

    @Test
    public void historyListsTheWatchedDramaAndOpensIt() throws Exception {
        close(openFromHome(2), "1003");
        MyFavoriteFragment favorites = (MyFavoriteFragment) tab("追剧");
        // Only 1003 was watched, so the tab's history shows one drama.
        AppRunner.runUntil(() -> favorites.historyAdapter.getData().size() == 1 ? true : null, 100);
        assertEquals("总裁的替身新娘", favorites.historyAdapter.getData().get(0).getTitle());

        favorites.mTvMore.performClick();
        DramaHistoryActivity history = Robolectric.buildActivity(DramaHistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRunner.runUntil(() -> history.historyAdapter.getData().size() == 2 ? true : null, 100);
        // The history screen's second row opens drama 1003.
        item(history.mRvHistory, 1).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals("1003", ((SelectedDramaBean) open.getSerializableExtra("dramaData")).getPlayletId());
    }

    @Test
    public void recommendTabShowsThePlayingDramaAndOpensIt() throws Exception {
        MainRecommendFragment recommend = (MainRecommendFragment) tab("推荐");
        // The condition stays null until the recommend page has a title for the playing drama.
        AppRunner.runUntil(() -> recommend.title, 50);
        assertEquals("都市霸主归来", recommend.mTvTitle.getText().toString());
        assertEquals("都市短剧《都市霸主归来》，共27集。", recommend.mTvDesc.getText().toString());

        recommend.mTvNext.performClick();
        // Next opens the playing drama's detail with the episode chooser showing.
        DramaDetailActivity detail = started().get();
        assertEquals("都市霸主归来", detail.mTvTitle.getText().toString());
        assertTrue(detail.choicePopupWindow.isShowing());
    }

    private Device device() {
        return backend.server.device(ApiParams.getDeviceId());
    }

    /** Taps the bottom tab named name and gives its page. */
    private Object tab(String name) throws InterruptedException {
        for (int i = 0; i < main.rvbottom.getChildCount(); i++) {
            List<String> label = texts(main.rvbottom.getChildAt(i));
            if (label.contains(name)) {
                main.rvbottom.getChildAt(i).performClick();
                AppRunner.runUntil(() -> null, 5);
                return main.fragments.get(i);
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** Taps the card-th drama of the home tab's featured list; the detail screen it opens. */
    private ActivityController<DramaDetailActivity> openFromHome(int card) throws Exception {
        MainFragment home = (MainFragment) main.fragments.get(0);
        SelectedDramaFragment featured = AppRunner.runUntil(() -> home.fragments != null
                && ((SelectedDramaFragment) home.fragments.get(0)).adapter != null ? (SelectedDramaFragment) home.fragments.get(0) : null, 500);
        AppRunner.runUntil(() -> featured.adapter.getData().size() > 3 ? true : null, 500);
        List<View> cards = new ArrayList<>();
        RecyclerView list = featured.mRvDrama;
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.ll_item) != null) cards.add(list.getChildAt(i).findViewById(R.id.ll_item));
        }
        cards.get(card).performClick();
        return started();
    }

    /** The detail screen the main screen started, once it plays. */
    private ActivityController<DramaDetailActivity> started() throws InterruptedException {
        ActivityController<DramaDetailActivity> detail = Robolectric.buildActivity(DramaDetailActivity.class,
                AppRunner.runUntil(() -> shadowOf(main).getNextStartedActivity(), 100)).setup();
        AppRunner.runUntil(() -> detail.get().playIndex > 0 ? true : null, 200);
        return detail;
    }

    private static void favourite(DramaDetailActivity detail) throws InterruptedException {
        detail.mTvCollect.performClick();
        // attention turning true is the sign that the favourite took effect.
        AppRunner.runUntil(() -> detail.attention ? true : null, 100);
    }

    /** Back from the detail screen, once the server holds the drama's last episode. */
    private void close(ActivityController<DramaDetailActivity> detail, String playletId) throws InterruptedException {
        detail.get().findViewById(R.id.iv_back).performClick();
        detail.pause().stop().destroy();
        AppRunner.runUntil(() -> device().history.get(playletId), 100);
    }

    private static View item(RecyclerView list, int position) {
        layout(list);
        return list.getChildAt(position);
    }

    /**
     * A RecyclerView creates child views only after measure and layout. An exact 1080 by 4000 pass
     * gives room for the rows these tests reach.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Collects, depth first, the text of view itself when it is a TextView and of every TextView
     * beneath it.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}

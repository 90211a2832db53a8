package com.bytedance.sdk.djx;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the short-drama SDK's widgets (feed, drama home, player). The SDK's catalogue is the
 * one the backend stand-in lists (backend/dramas.json on the class path: id, title, description,
 * episode count, status 0 when finished), without covers. The feed plays its dramas in that order,
 * a vertical swipe moving to the next (up) or the previous (down); the drama home lists them all.
 * The player shows "title 第i集", takes touches, reports each play with the keys the SDK's
 * listeners carry, and an episode ends after EPISODE_MILLIS of playing, the time left kept across
 * pauses; an episode past the free ones and those unlocked is reported as played, then goes through
 * the unlock flow (unlockFlowStart, onConfirm, then showCustomAd and onRewardVerify when the app
 * shows its own ad, MODE_SPECIFIC; the SDK's own ad counts as watched, MODE_COMMON).
 */
final class DJXWidget implements IDJXWidget {
    /**
     * A fixed play time for every episode, whereas the SDK's player ends an episode when its video
     * ends, whatever its length.
     */
    static final long EPISODE_MILLIS = 60_000;
    /** A move of the finger further than this (px) up or down the feed is a swipe. */
    static final int SWIPE = 100;
    private static List<DJXDrama> catalogue;

    private final WidgetFragment fragment = new WidgetFragment();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private IDJXDrawListener drawListener;
    private IDJXDramaHomeListener homeListener;
    private DJXDramaDetailConfig config;
    private DJXDrama drama;
    private int index;
    private int unlockedUpTo;
    private boolean started;
    private boolean playing;
    private long remaining;
    private long clockStart;
    private float downY;

    private DJXWidget() {
        fragment.widget = this;
    }

    static DJXWidget draw(DJXWidgetDrawParams params) {
        DJXWidget widget = new DJXWidget();
        widget.drawListener = params.listener;
        widget.drama = catalogue().get(0);
        widget.index = 1;
        widget.unlockedUpTo = Integer.MAX_VALUE;
        return widget;
    }

    static DJXWidget home(DJXWidgetDramaHomeParams params) {
        DJXWidget widget = new DJXWidget();
        widget.homeListener = params.listener;
        widget.config = params.detailConfig;
        return widget;
    }

    static DJXWidget detail(DJXWidgetDramaDetailParams params) {
        DJXWidget widget = new DJXWidget();
        widget.config = params.detailConfig;
        widget.drama = drama(params.dramaId);
        widget.index = Math.max(1, params.index);
        widget.unlockedUpTo = params.detailConfig.freeSet;
        return widget;
    }

    /** The catalogue's dramas in its order, read once. */
    static synchronized List<DJXDrama> catalogue() {
        if (catalogue == null) {
            List<DJXDrama> dramas = new ArrayList<>();
            try (Reader reader = new InputStreamReader(DJXWidget.class.getResourceAsStream("/backend/dramas.json"), StandardCharsets.UTF_8)) {
                for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("dramas")) {
                    JsonObject item = element.getAsJsonObject();
                    DJXDrama drama = new DJXDrama(item.get("playletId").getAsLong(), item.get("title").getAsString(), item.get("total").getAsInt());
                    drama.status = item.get("status").getAsInt();
                    drama.desc = item.get("playletDesc").getAsString();
                    dramas.add(drama);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            catalogue = dramas;
        }
        return catalogue;
    }

    static DJXDrama drama(long id) {
        for (DJXDrama drama : catalogue()) {
            if (drama.id == id) return drama;
        }
        return null;
    }

    static Map<String, Object> map(DJXDrama drama, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("title", drama.title);
        map.put("desc", drama.desc);
        map.put("cover_image", "");
        map.put("index", index);
        map.put("total", drama.total);
        map.put("status", drama.status);
        return map;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        if (drama != null) play(index);
    }

    private IDJXDramaListener playerListener() {
        return config == null ? null : config.listener;
    }

    void play(int episode) {
        index = episode;
        stopClock();
        remaining = EPISODE_MILLIS;
        if (episode > unlockedUpTo) {
            fragment.show(drama.title + " 第" + episode + "集（未解锁）");
            if (playerListener() != null) playerListener().onDJXVideoPlay(map(drama, episode));
            unlock(episode);
            return;
        }
        // A text label stands in for the video that the SDK's player would play.
        fragment.show(drama.title + " 第" + episode + "集");
        Map<String, Object> map = map(drama, episode);
        if (drawListener != null) drawListener.onDJXVideoPlay(map);
        if (playerListener() != null) playerListener().onDJXVideoPlay(map);
        if (config != null) startClock();
    }

    private void unlock(int episode) {
        IDJXDramaUnlockListener unlockListener = config.unlockListener;
        if (unlockListener == null) return;
        Map<String, Object> map = map(drama, episode);
        unlockListener.unlockFlowStart(drama, info -> {
            if (info.cancel) {
                unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.CANCELLED, map);
            } else if (config.mode == DJXDramaUnlockAdMode.MODE_COMMON) {
                grant(episode, info, map);
            } else {
                unlockListener.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
                    @Override
                    public void onShow(String adId) {
                    }

                    @Override
                    public void onRewardVerify(DJXRewardAdResult result) {
                        if (result != null && result.verified) {
                            grant(episode, info, map);
                        } else {
                            unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED, map);
                        }
                    }
                });
            }
        }, map);
    }

    private void grant(int episode, DJXDramaUnlockInfo info, Map<String, Object> map) {
        unlockedUpTo = Math.max(unlockedUpTo, episode + Math.max(1, info.lockSet) - 1);
        config.unlockListener.unlockFlowEnd(drama, null, map);
        if (index == episode) play(episode);
    }

    private void complete() {
        playing = false;
        if (playerListener() != null) playerListener().onDJXVideoCompletion(map(drama, index));
        if (index < drama.total) play(index + 1);
    }

    private void startClock() {
        playing = true;
        clockStart = SystemClock.uptimeMillis();
        handler.postDelayed(completion, remaining);
    }

    private void stopClock() {
        if (playing) remaining -= SystemClock.uptimeMillis() - clockStart;
        playing = false;
        handler.removeCallbacks(completion);
    }

    /** A touch on the player; a vertical swipe on the feed plays the next or previous drama. */
    boolean touch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        float dy = event.getY() - downY;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && drawListener != null && Math.abs(dy) > SWIPE) {
            List<DJXDrama> dramas = catalogue();
            drama = dramas.get((dramas.indexOf(drama) + (dy < 0 ? 1 : dramas.size() - 1)) % dramas.size());
            play(1);
        }
        return true;
    }

    void visible(boolean visible) {
        if (drama == null) return;
        if (!started) {
            if (visible) {
                started = true;
                play(index);
            }
        } else if (!visible && playing) {
            stopClock();
            if (playerListener() != null) playerListener().onDJXVideoPause(map(drama, index));
        } else if (visible && !playing && config != null && index <= unlockedUpTo) {
            startClock();
            if (playerListener() != null) playerListener().onDJXVideoContinue(map(drama, index));
        }
    }

    /** The drama list; a tapped drama plays in the SDK's own player over it, with the home's config. */
    View homeView(LayoutInflater inflater) {
        FrameLayout home = new FrameLayout(inflater.getContext());
        home.setId(View.generateViewId());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        home.addView(scroll);
        for (DJXDrama item : catalogue()) {
            TextView row = new TextView(inflater.getContext());
            row.setText(item.title + " 全" + item.total + "集");
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(v -> {
                if (homeListener != null) homeListener.onItemClick(item, map(item, 1));
                fragment.getChildFragmentManager().beginTransaction().replace(home.getId(),
                        detail(DJXWidgetDramaDetailParams.obtain(item.id, 1, config)).getFragment()).addToBackStack(null).commit();
            });
            list.addView(row);
        }
        return home;
    }

    /** The fragment a widget hands to the app. */
    public static class WidgetFragment extends Fragment {
        DJXWidget widget;
        private TextView label;
        private String text;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (widget == null || widget.drama == null) {
                return widget == null ? new View(inflater.getContext()) : widget.homeView(inflater);
            }
            label = new TextView(inflater.getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.BLACK);
            label.setText(text);
            label.setOnTouchListener((v, event) -> widget.touch(event));
            return label;
        }

        void show(String text) {
            this.text = text;
            if (label != null) label.setText(text);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null) widget.visible(getUserVisibleHint());
        }

        @Override
        public void onPause() {
            super.onPause();
            if (widget != null) widget.visible(false);
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (widget != null && isResumed()) widget.visible(isVisibleToUser);
        }
    }
}

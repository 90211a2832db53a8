package com.nx.ninxiangleshua.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.ui.ClickInterceptFrameLayout;
import com.nx.ninxiangleshua.util.AdManager;

/**
 * 短剧详情页: the state AdManager's detail config reads and writes through DramaDetailBridge.
 */
public class DramaDetailActivity extends AppCompatActivity {
    public Context mContext;
    public TextView mTvEpisode, mTvTitle, mTvDramaInfo, mTvStatus;
    public ImageView mIvCover;
    public View clLock;
    public ClickInterceptFrameLayout flContainer;
    public IDJXWidget episodeListHolder;
    public Handler handler;
    public CountDownTimer countDownTimer;
    public SelectedDramaBean selectedDrama;
    public DJXDramaUnlockInfo unlockInfo;
    public IDJXDramaUnlockListener.CustomAdCallback customAdCallback;
    public int unlockedCount, playIndex, lastPlayIndex;
    public long playStartTime;
    public boolean hasSeeked, isLastEpisode, timerEnabled, fromEpisodeDialog, detailShowReported;
    public String enterScene, elementName;

    /** 展示当前集的解锁遮罩 */
    public void refreshPage() {
        clLock.setVisibility(View.VISIBLE);
    }

    /** AdManager 的详情页回调, 指向本页 */
    public static class DramaDetailBridge implements AdManager.DetailCallback {
        public DramaDetailActivity activity;

        public DramaDetailBridge(DramaDetailActivity activity) {
            this.activity = activity;
        }
    }
}

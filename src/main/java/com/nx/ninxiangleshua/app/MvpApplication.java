package com.nx.ninxiangleshua.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.nx.ninxiangleshua.httpUtil.HttpCallback;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.httpUtil.okhttp.HttpClientImpl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

/**
 * The application: holds the process-wide state the screens and the HTTP stack share, and sets up
 * HttpManager's client, which nothing else assigns.
 */
public class MvpApplication extends Application {
    public static MvpApplication instance;
    /**
     * The PHPSESSID cookie last seen by SessionCookieJar.
     */
    public static Cookie cookie;
    /**
     * Live activities in creation order; the last one is the top that HttpCallback shows its
     * loading dialog on.
     */
    public static final List<Activity> activities = new ArrayList<>();

    /**
     * While true, logs for the log endpoint are only queued in logQueue (HttpClientImpl). The
     * monitor-log reply turns it off, and MainActivity then sends the queue through uploadLog.
     */
    public boolean analyticsEnabled = true;
    public List<String> logQueue = new ArrayList<>();
    public int retryCount;

    public static MvpApplication getInstance() {
        return instance;
    }

    public static MvpApplication getContext() {
        return instance;
    }

    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HttpManager.httpClient = new HttpClientImpl();
        HttpManager.instance = HttpManager.INSTANCE = new HttpManager();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * Sends the logs queued while analytics was on. A log whose upload fails goes back into the
     * queue for the next call; after three failed rounds the queue is kept but no longer sent.
     */
    public void uploadLog(final int retryCount) {
        if (retryCount > 3 || logQueue == null) {
            return;
        }
        List<String> queued = new ArrayList<>(logQueue);
        logQueue.clear();
        for (final String json : queued) {
            HttpManager.instance.postJson("https://api.log.example/log/app", json, new HttpCallback<Object>() {
                @Override
                public void onDataReceived(Object data, int total) {
                }

                @Override
                public void onEmptyData(String message) {
                }

                @Override
                public void onRequestFailed(String code, String errorMessage) {
                    logQueue.add(json);
                    MvpApplication.this.retryCount = retryCount + 1;
                }
            });
        }
    }
}

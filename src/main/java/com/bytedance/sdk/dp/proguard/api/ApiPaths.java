/*
 * Builds the absolute endpoint URLs that the request classes post to. Each one is a fixed path
 * appended to the base URL from getBaseUrl. The base is resolved again on every call, so a debug
 * host set through the debug flags redirects every later path. addStartTime appends a millisecond
 * timestamp query parameter at most once. Two methods return format templates whose %s
 * placeholders callers fill in.
 */
package com.bytedance.sdk.dp.proguard.api;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.proguard.debug.DebugUtils;

public class ApiPaths {

    public static @NonNull
    String getStreamPath() {
        return new StringBuilder(getBaseUrl()).append("/data/stream/v3/").toString();
    }

    public static @NonNull
    String getUserVideoListPath() {
        return new StringBuilder(getBaseUrl()).append("/data/stream/user/video/list/v3/").toString();
    }

    public static @NonNull
    String getFollowArticlePath() {
        return new StringBuilder(getBaseUrl()).append("/article/follow/v3/").toString();
    }

    public static @NonNull
    String getUserTabPath() {
        // Unlike most paths here, this one has no trailing slash, and neither do the like list,
        // nick name and feedback report paths. Keep each suffix exactly as written, because adding
        // or dropping a slash gives a different URL.
        return new StringBuilder(getBaseUrl()).append("/data/stream/user/tab/v3").toString();
    }

    public static @NonNull
    String getArticleInfoPath() {
        return new StringBuilder(getBaseUrl()).append("/data/stream/article/info/v4/").toString();
    }

    public static @NonNull
    String getItemActionPath() {
        return new StringBuilder(getBaseUrl()).append("/data/stream/item_action/v1/").toString();
    }

    public static @NonNull
    String getFollowActionPath() {
        return new StringBuilder(getBaseUrl()).append("/relation/sdk/action/follow/v3/").toString();
    }

    public static @NonNull
    String getUnfollowActionPath() {
        return new StringBuilder(getBaseUrl()).append("/relation/sdk/action/unfollow/v3/").toString();
    }

    public static @NonNull
    String getRefreshTipPath() {
        return new StringBuilder(getBaseUrl()).append("/article/refresh_tip/v3/").toString();
    }

    public static @NonNull
    String getVideoModelPath() {
        return new StringBuilder(getBaseUrl()).append("/data/video/model/v1/").toString();
    }

    public static @NonNull
    String getFeedbackReportPath() {
        return new StringBuilder(getBaseUrl()).append("/feedback/report/commit").toString();
    }

    public static @NonNull
    String getRelatedPath() {
        // The two %s placeholders make this a format template rather than a usable URL. It only
        // becomes a concrete path after String.format with two arguments.
        return new StringBuilder(getBaseUrl()).append("/data/stream/related/v1/%s/%s/").toString();
    }

    public static @NonNull
    String getUserActionLogPath() {
        return new StringBuilder(getBaseUrl()).append("/user/action/log/sdk/v1/").toString();
    }

    public static String getBatchUnlikePath() {
        return new StringBuilder(getBaseUrl()).append("/data/stream/sdk/batch_unlike/v3/").toString();
    }

    public static String getLikeListPath() {
        return new StringBuilder(getBaseUrl()).append("/data/stream/user/sdk/like/list/v3").toString();
    }

    public static String getFollowingListPath() {
        return new StringBuilder(getBaseUrl()).append("/relation/sdk/list/following/v1/").toString();
    }

    public static String getNickNamePath() {
        return new StringBuilder(getBaseUrl()).append("/data/stream/user/nick_name").toString();
    }

    public static String getCommentCreatePath() {
        return new StringBuilder(getBaseUrl()).append("/comment/sdk/create/v1/").toString();
    }

    public static String getCommentDeletePath() {
        return new StringBuilder(getBaseUrl()).append("/comment/sdk/delete/v1/").toString();
    }

    public static String getShortenPath() {
        return new StringBuilder(getBaseUrl()).append("/shorten/").toString();
    }

    public static String getBlockPath() {
        return new StringBuilder(getBaseUrl()).append("/relation/sdk/action/block/v1/").toString();
    }

    public static String getUnblockPath() {
        return new StringBuilder(getBaseUrl()).append("/relation/sdk/action/unblock/v1/").toString();
    }

    public static @NonNull
    String getSurveyLogPath() {
        return new StringBuilder(getBaseUrl()).append("/user/action/log/sdk_survey/v1/").toString();
    }

    public static @NonNull
    String getBaseUrl() {
        // The host comes from a reflective read of a field on the debug tools class. A null host
        // and an empty string both fall through to the fixed production base, so an empty override
        // can never produce a relative path.
        String host = DebugUtils.DebugFlags.getDebugHost();
        if (host != null && host.length() > 0) {
            return host;
        }
        return "https://content.service.example";
    }

    public static @NonNull
    String addStartTime(String url) {
        Uri uri = Uri.parse(url);
        if (!uri.toString().contains("startTime=")) {
            uri = uri.buildUpon()
                    .appendQueryParameter("startTime", String.valueOf(System.currentTimeMillis()))
                    .build();
        }
        return uri.toString();
    }

    public static @NonNull
    String getCommentShareUrl() {
        // Callers fill both %s slots: the first sits right after "/a" and the second is the
        // utm_source value.
        return "http://open.toutiao.com/a%s/comment/?utm_campaign=open&utm_medium=webview&utm_source=%s";
    }
}

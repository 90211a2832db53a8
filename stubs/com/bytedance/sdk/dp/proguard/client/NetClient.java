package com.bytedance.sdk.dp.proguard.client;

import com.bytedance.sdk.dp.proguard.builder.PostBuilder;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the short-video SDK's HTTP client: form posts with OkHttp. The content service is not
 * served here: ContentServer answers the posts to its host in this process; other hosts (a debug
 * host) are really posted to.
 */
public class NetClient {
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new ContentServer()).build();

    public static PostBuilder post() {
        return new PostBuilder(CLIENT);
    }
}

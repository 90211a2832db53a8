package com.bytedance.sdk.dp.proguard.builder;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.proguard.base.ErrorCode;
import com.bytedance.sdk.dp.proguard.callback.NetCallback;
import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the short-video SDK's form POST builder: enqueue posts the form with OkHttp and
 * calls back on the main thread.
 */
public class PostBuilder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    private final Request.Builder request = new Request.Builder();
    private final Map<String, String> params = new HashMap<>();
    private String url;

    public PostBuilder(OkHttpClient client) {
        this.client = client;
    }

    public PostBuilder url(String url) {
        this.url = url;
        request.url(url);
        return this;
    }

    public PostBuilder addHeader(String name, String value) {
        request.addHeader(name, value);
        return this;
    }

    public PostBuilder params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public void enqueue(final NetCallback<String> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        final HttpRequest req = new HttpRequest(url, params);
        client.newCall(request.post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(() -> callback.onError(req, ErrorCode.NETWORK, ErrorCode.getMessage(ErrorCode.NETWORK), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body;
                try (ResponseBody b = response.body()) {
                    body = b != null ? b.string() : null;
                }
                if (response.isSuccessful()) {
                    MAIN.post(() -> callback.onResponse(req, new HttpResponse<>(code, body)));
                } else {
                    MAIN.post(() -> callback.onError(req, code, response.message(), null));
                }
            }
        });
    }
}

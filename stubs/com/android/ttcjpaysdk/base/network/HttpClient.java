package com.android.ttcjpaysdk.base.network;

import com.bytedance.sdk.empay.proguard.net.HttpCallback;
import com.bytedance.sdk.empay.proguard.net.HttpRequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the TTCJPay SDK's HTTP client: posts a form or a JSON body with OkHttp. The cashier's server is
 * not served here, so CashierServer answers every post in this process.
 */
public final class HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new CashierServer()).build();

    public static Call request(String url, Map<String, String> params, Map<String, String> headers, final HttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        return send(url, form.build(), headers, callback);
    }

    /** Posts a JSON body. */
    public static Call requestJson(String url, String json, Map<String, String> headers, final HttpCallback callback) {
        return send(url, RequestBody.create(MediaType.get("application/json"), json), headers, callback);
    }

    private static Call send(String url, RequestBody body, Map<String, String> headers, final HttpCallback callback) {
        Request.Builder builder = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        final HttpRequest request = new HttpRequest(url);
        Call call = CLIENT.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(request);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String body;
                try (ResponseBody b = response.body()) {
                    body = b != null ? b.string() : null;
                }
                callback.onResponse(body, request, response);
            }
        });
        return call;
    }
}

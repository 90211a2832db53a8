/*
 * Builds one OkHttp request when constructed and sends it asynchronously when execute is called.
 * The constructor picks the body from the inputs that are set. Without file inputs, the method
 * string chooses a JSON or form body for POST, PUT and DELETE, or appends params to the URL for
 * GET. With file, files or fileMap, it builds a POST carrying the raw file or a multipart form.
 * Fixed headers are merged in and the Request is built at the end of the constructor, so fields
 * changed afterwards don't alter what execute sends.
 */
package com.nx.ninxiangleshua.httpUtil.okhttp;

import android.net.Uri;
import android.text.TextUtils;

import com.nx.ninxiangleshua.util.ApiParams;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class OkHttpRequest {
    public String method;
    public OkHttpClient client;
    public Request request;
    public Request.Builder requestBuilder;
    public String url;
    public String jsonBody; // Để gửi JSON
    public File file; // Để gửi file đơn lẻ
    public List<File> files; // Để gửi nhiều file
    public String fileKey; // Key cho trường file
    public Map<String, File> fileMap; // Để gửi file với key riêng
    public String mediaType; // Loại media

    public Map<String, String> params;
    public Map<String, String> headers;
    public ResponseCallback callback;
    /**
     * Counts the first attempt as 1, so with maxRetries 3 a request that keeps timing out is sent
     * at most three times: timeouts at counts 1 and 2 re-enqueue, and the third goes to the
     * failure path.
     */
    public int retryCount = 1;
    public int maxRetries = 3;

    public OkHttpRequest(String method, String url, Map<String, String> params, Map<String, String> headers, ResponseCallback callback) {
        this(method, url, null, null, null, null, null, null, params, headers, callback);
    }

    /**
     * The file inputs are checked in the order file, files, fileMap, and only the first non-null
     * one is used; when any of them is set the method string is not consulted.
     */
    public OkHttpRequest(String method, String url, String jsonBody, File file, List<File> files, String fileKey, Map<String, File> fileMap, String mediaType, Map<String, String> params, Map<String, String> headers, ResponseCallback callback) {
        this.method = method;
        this.url = url;
        this.jsonBody = jsonBody;
        this.file = file;
        this.files = files;
        this.fileKey = fileKey;
        this.fileMap = fileMap;
        this.mediaType = mediaType;
        this.params = params;
        this.headers = headers;
        this.callback = callback;
        // Each instance builds its own client with its own cookie jar and interceptor rather than
        // sharing one client across requests.
        client = new OkHttpClient().newBuilder()
                .cookieJar(new SessionCookieJar(this))
                .addInterceptor(new BaseUrlInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS) //設置連接超時
                .readTimeout(20, TimeUnit.SECONDS).build(); // 設置读取数据超时;
        requestBuilder = new Request.Builder();
        if (this.file == null && this.files == null && this.fileMap == null) {
            // Matching is case sensitive and a null method throws NullPointerException here; any
            // other string falls to default, leaving the builder's default GET with no params
            // added to the URL.
            switch (method) {
                case "POST":
                    requestBuilder.post(buildRequestBody());
                    break;
                case "PUT":
                    requestBuilder.put(buildRequestBody());
                    break;
                case "DELETE":
                    requestBuilder.delete(buildRequestBody());
                    break;
                case "GET":
                    // Try concatenating params into url
                    if (this.params != null) {
                        // Example: params {a=1, b=2} give "url?a=1&b=2&", and then the trailing
                        // '&' is cut. With an empty map the cut removes the '?', so the URL stays
                        // unchanged. Pairs follow the map's iteration order, encoded, and join a
                        // query that the URL already has.
                        this.url += this.url.contains("?") ? "&" : "?";
                        for (String key : this.params.keySet()) {
                            this.url += Uri.encode(key) + "=" + Uri.encode(this.params.get(key)) + "&";
                        }
                        this.url = this.url.substring(0, this.url.length() - 1);
                    }
                    requestBuilder.get();
                    break;
                default:
                    break;
            }
        } else {
            if (this.file != null) {
                // With no params the file alone is the body, typed by mediaType; if the file
                // doesn't exist no body is attached, so the builder keeps its default GET.
                if (params == null) {
                    if (this.file.exists()) {
                        RequestBody fileBody = RequestBody.create(MediaType.parse(this.mediaType), this.file);
                        requestBuilder.post(new ProgressRequestBody(fileBody, callback));
                    }
                } else {
                    // Text params are added before the file part, which goes under fileKey.
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    multipartBuilder.setType(MultipartBody.FORM);
                    for (String key : params.keySet()) {
                        multipartBuilder.addFormDataPart(key, params.get(key));
                    }
                    multipartBuilder.addFormDataPart(this.fileKey, this.file.getName(), RequestBody.create(MediaType.parse(this.mediaType), this.file));
                    requestBuilder.post(new ProgressRequestBody(multipartBuilder.build(), callback));
                }
            } else if (this.files != null) {
                // Every file goes under the same field name fileKey and all share mediaType;
                // params come first when present.
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);
                if (params != null) {
                    for (String key : params.keySet()) {
                        multipartBuilder.addFormDataPart(key, params.get(key));
                    }
                }
                for (File f : this.files) {
                    multipartBuilder.addFormDataPart(this.fileKey, f.getName(), RequestBody.create(MediaType.parse(this.mediaType), f));
                }
                // This body, like the fileMap one, isn't wrapped in ProgressRequestBody, so
                // onProgress is only reached on the single-file path.
                requestBuilder.post(multipartBuilder.build());
            } else if (this.fileMap != null) {
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);
                if (params != null) {
                    for (String key : params.keySet()) {
                        multipartBuilder.addFormDataPart(key, params.get(key));
                    }
                }
                // Each map key becomes the field name of its own file.
                for (String key : this.fileMap.keySet()) {
                    multipartBuilder.addFormDataPart(key, this.fileMap.get(key).getName(), RequestBody.create(MediaType.parse(this.mediaType), this.fileMap.get(key)));
                }
                requestBuilder.post(multipartBuilder.build());
            }
        }
        // 添加自定义头信息
        requestBuilder.url(this.url);
        // Copying into a new HashMap leaves the caller's map unchanged; the fixed headers below
        // replace only entries with exactly the same key, since the map's key match is case
        // sensitive.
        this.headers = headers != null ? new HashMap<>(headers) : new HashMap<>();
        this.headers.put("From-App", "com.nx.ninxiangleshua");
        this.headers.put("Device-Id", ApiParams.getDeviceId());
        this.headers.put("Content-type", "application/json");
        this.headers.put("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
        for (String key : this.headers.keySet()) {
            requestBuilder.addHeader(key, this.headers.get(key));
        }
        request = requestBuilder.build();
    }

    /**
     * OkHttp calls onFailure or onResponse off the main thread, and both paths post a runnable to
     * ResponseCallback.mainHandler so the callback runs on that handler's thread; every attempt
     * reuses the prebuilt request.
     */
    public void execute() {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Retry on timeout until maxRetries is reached
                if (e instanceof SocketTimeoutException || (e.getCause() != null && e.getCause() instanceof SocketTimeoutException)) {
                    if (retryCount < maxRetries) {
                        retryCount++;
                        // Re-enqueues with this same Callback, so the retry shares retryCount and
                        // goes through the same checks.
                        client.newCall(request).enqueue(this);
                        return;
                    }
                }
                if (callback != null) {
                    ResponseCallback.mainHandler.post(new FailureRunnable(callback, call, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                    Object result;
                    try {
                        // Parsing runs here on OkHttp's thread and only its result is posted; a
                        // RuntimeException is sent to the failure path, while an IOException is
                        // not caught and leaves this method.
                        result = callback.parseResponse(call, response);
                    } catch (RuntimeException e) {
                        ResponseCallback.mainHandler.post(new FailureRunnable(callback, call, e));
                        return;
                    }
                    ResponseCallback.mainHandler.post(new SuccessRunnable(callback, result));
                }
            }
        });
    }

    /**
     * A non-empty jsonBody takes precedence and params are then not sent; otherwise params become
     * a form body, which is empty when params is null or empty.
     */
    public final RequestBody buildRequestBody() {
        if (!TextUtils.isEmpty(jsonBody)) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            if (params != null) {
                for (String key : params.keySet()) {
                    formBuilder.add(key, params.get(key));
                }
            }
            return formBuilder.build();
        }
    }

    /**
     * Passes length and type through from the wrapped body and only changes writeTo, so the bytes
     * sent are the delegate's own.
     */
    public static class ProgressRequestBody extends RequestBody {
        public final RequestBody delegate;
        public BufferedSink sink;
        public ResponseCallback listener;

        public ProgressRequestBody(RequestBody delegate, ResponseCallback listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // A new ProgressSink is made on each writeTo call, so a body written again starts
            // counting from zero.
            this.sink = Okio.buffer(new ProgressSink(this, sink));
            delegate.writeTo(this.sink);
            // Okio.buffer holds bytes until flushed, so without this the last chunk might not
            // reach the underlying sink or the progress count.
            this.sink.flush();
        }
    }
}

/*
 * Posts create-comment and delete-comment requests and turns the JSON replies into response
 * objects handed to a ResultCallback. Each request carries form-encoded params from
 * buildCommonParams (signature, timestamp, nonce, partner, token, SDK version, site) plus its own
 * fields. The request is enqueued asynchronously. In onResponse the body is parsed: a success
 * routes to onSuccess, otherwise the code and message go to onFailure. Any exception inside that
 * handling is reported as code -2 with its stock message.
 */
package com.bytedance.sdk.dp.proguard.request;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.proguard.api.ApiPaths;
import com.bytedance.sdk.dp.proguard.base.ErrorCode;
import com.bytedance.sdk.dp.proguard.base.ResultCallback;
import com.bytedance.sdk.dp.proguard.builder.PostBuilder;
import com.bytedance.sdk.dp.proguard.callback.NetCallback;
import com.bytedance.sdk.dp.proguard.client.NetClient;
import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;
import com.bytedance.sdk.dp.proguard.partner.PartnerHelper;
import com.bytedance.sdk.dp.proguard.response.CommentCreateResponse;
import com.bytedance.sdk.dp.proguard.response.CommentDeleteResponse;
import com.bytedance.sdk.dp.proguard.site.SiteManager;
import com.bytedance.sdk.dp.proguard.token.TokenManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommentRequests {

    /**
     * Thin alias called by the response handler; it returns exactly what parseCommentBody returns.
     */
    public static CommentCreateResponse parseComment(JSONObject body) {
        return parseCommentBody(body);
    }

    public static CommentDeleteResponse parseCommentId(JSONObject body) {
        return parseCommentIdBody(body);
    }

    public static CommentCreateResponse parseCommentBody(JSONObject body) {
        // A null body yields an empty response object rather than null, so the result is never
        // null.
        CommentCreateResponse dpResult = new CommentCreateResponse();
        if (body != null) {
            dpResult.parse(body);

            JSONObject data = JSON.getJsonObject(body, "data");
            if (data != null) {
                // optString gives "" for a missing key and optLong gives 0. A reply without
                // create_time therefore stores 0 rather than failing.
                dpResult.setCommentId(data.optString("comment_id_str"));
                dpResult.setCommentText(data.optString("comment_text"));
                Long createTime = data.optLong("create_time");
                dpResult.setCreateTime(createTime);
            }
        }
        return dpResult;
    }

    public static CommentDeleteResponse parseCommentIdBody(JSONObject body) {
        CommentDeleteResponse dpResult = new CommentDeleteResponse();
        if (body != null) {
            dpResult.parse(body);

            JSONObject data = JSON.getJsonObject(body, "data");
            if (data != null) {
                // The id is read as a number and turned into text: 123 becomes "123", and a
                // missing comment_id becomes "0". The create reply reads the string field
                // comment_id_str instead.
                Long commentId = data.optLong("comment_id");
                String commentIdStr = String.valueOf(commentId);
                dpResult.setCommentId(commentIdStr);
            }
        }
        return dpResult;
    }

    public static void postComment(final Long groupId, String text, final ResultCallback<CommentCreateResponse> callback) {
        // The builder returned by post() is cast to PostBuilder so that params() is available. The
        // headers and URL are set before the params are attached.
        PostBuilder request = (PostBuilder) NetClient.post()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", SignUtils.getSalt())
                .url(ApiPaths.getCommentCreatePath());

        request.params(buildCommentParams(groupId, text))
                .enqueue(new NetCallback<String>() {
                    @Override
                    public void onError(HttpRequest req, int code, String msg, Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(code, msg, null);
                        }
                    }

                    @Override
                    public void onResponse(HttpRequest req, HttpResponse<String> response) {
                        // With a null callback the reply is not parsed at all; only a non-null
                        // callback triggers parsing.
                        if (callback != null) {
                            try {
                                CommentCreateResponse result = parseComment(JSON.build(response.body));
                                if (result.isSuccess()) {
                                    callback.onSuccess(result);
                                    return;
                                }

                                int code = result.getCode();
                                String msg = result.getMsg();
                                // A failure reply without a message gets the stock text for its
                                // code from ErrorCode.
                                if (TextUtils.isEmpty(msg)) {
                                    msg = ErrorCode.getMessage(code);
                                }
                                callback.onFailure(code, msg, result);
                            } catch (Throwable ignored) {
                                // Catches malformed JSON and any exception from parsing. onSuccess
                                // runs inside the try, so an exception thrown there also lands
                                // here, and the callback then receives onFailure as well.
                                callback.onFailure(-2, ErrorCode.getMessage(-2), null);
                            }
                        }
                    }
                });
    }

    public static Map<String, String> buildCommentParams(Long groupId, String text) {
        Map<String, String> map = buildCommonParams();

        // groupId.toString() is called directly, so a null groupId throws before the request is
        // built.
        map.put("group_id", groupId.toString());
        map.put("text", text);
        return map;
    }

    public static HashMap<String, String> buildCommonParams() {
        HashMap<String, String> result = new HashMap<>();

        // The nonce and timestamp are generated once and reused in the map, so the values sent
        // match what was signed. The timestamp is in seconds: 1234567890123 ms becomes
        // "1234567890".
        String nonce = SignUtils.getNonce();
        String ts = String.valueOf(System.currentTimeMillis() / 1000L);
        String signature = SignUtils.sign(new String[]{nonce, DevInfo.sSecureKey, ts});

        result.put("signature", signature);
        result.put("timestamp", ts);
        result.put("nonce", nonce);
        // api param
        result.put("partner", PartnerHelper.getPartner(null));
        result.put("access_token", TokenManager.getInstance().getToken());
        // The SDK version is a fixed literal here and in the feed and relation builders, so change
        // all three together.
        result.put("sdk_version", "5.1.1.0");
        result.put("siteid", SiteManager.getInstance().getSiteId());
        return result;
    }

    public static void deleteComment(String commentId, final ResultCallback<CommentDeleteResponse> callback) {
        PostBuilder request = (PostBuilder) NetClient.post()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", SignUtils.getSalt())
                .url(ApiPaths.getCommentDeletePath());

        // Follows the same flow as postComment. Only the endpoint, the params (the comment id sent
        // as "id") and the response parser differ.
        request.params(buildDeleteParams(commentId))
                .enqueue(new NetCallback<String>() {
                    @Override
                    public void onError(HttpRequest req, int code, String msg, Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(code, msg, null);
                        }
                    }

                    @Override
                    public void onResponse(HttpRequest req, HttpResponse<String> response) {
                        if (callback != null) {
                            try {
                                CommentDeleteResponse result = parseCommentId(JSON.build(response.body));
                                if (result.isSuccess()) {
                                    callback.onSuccess(result);
                                    return;
                                }

                                int code = result.getCode();
                                String msg = result.getMsg();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = ErrorCode.getMessage(code);
                                }
                                callback.onFailure(code, msg, result);
                            } catch (Throwable ignored) {
                                callback.onFailure(-2, ErrorCode.getMessage(-2), null);
                            }
                        }
                    }
                });
    }

    public static Map<String, String> buildDeleteParams(String commentId) {
        Map<String, String> map = buildCommonParams();
        // Added after the common params, so "id" is the only field beyond the shared signed set.
        map.put("id", commentId);
        return map;
    }
}

package com.bytedance.sdk.dp.proguard.api;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.base.ErrorCode;
import com.bytedance.sdk.dp.proguard.callback.ApiCallback;
import com.bytedance.sdk.dp.proguard.callback.NetCallback;
import com.bytedance.sdk.dp.proguard.client.NetClient;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.model.FollowData;
import com.bytedance.sdk.dp.proguard.model.UserInfo;
import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;
import com.bytedance.sdk.dp.proguard.request.CommentRequests;
import com.bytedance.sdk.dp.proguard.request.FollowRequest;
import com.bytedance.sdk.dp.proguard.request.RelatedRequest;
import com.bytedance.sdk.dp.proguard.response.BaseResponse;
import com.bytedance.sdk.dp.proguard.response.FollowResponse;
import com.bytedance.sdk.dp.proguard.response.NewsResponse;
import com.bytedance.sdk.dp.utils.JSON;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the short-video SDK's API layer: posts the signed common form (as CommentRequests
 * builds it) to the ApiPaths endpoints and parses the answer for the callback.
 */
public class ApiService {
    private static final ApiService INSTANCE = new ApiService();

    public static ApiService getInstance() {
        return INSTANCE;
    }

    public void loadRelated(ApiCallback<NewsResponse> callback, RelatedRequest request, Map<String, String> extra) {
        Map<String, String> params = CommentRequests.buildCommonParams();
        if (extra != null) {
            params.putAll(extra);
        }
        post(String.format(ApiPaths.getRelatedPath(), request.category, request.newsId), params, callback, json -> {
            NewsResponse response = new NewsResponse();
            response.parse(json);
            JSONArray data = json.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                FeedItem item = new FeedItem();
                item.groupId = data.optJSONObject(i).optString("group_id");
                item.category = data.optJSONObject(i).optString("category");
                response.getList().add(item);
            }
            return response;
        });
    }

    public static void follow(boolean follow, FollowRequest request, ApiCallback<FollowResponse> callback) {
        Map<String, String> params = CommentRequests.buildCommonParams();
        params.put("user_id", String.valueOf(request.userId));
        params.put("follow_id", request.followId);
        params.put("follow_type", String.valueOf(request.followType));
        params.put("drama_id", request.dramaId);
        post(follow ? ApiPaths.getFollowActionPath() : ApiPaths.getUnfollowActionPath(), params, callback, json -> {
            FollowResponse response = new FollowResponse();
            response.parse(json);
            JSONObject user = JSON.getJsonObject(JSON.getJsonObject(json, "data"), "user");
            if (user != null) {
                response.setData(new FollowData(new UserInfo(user.optString("id"), user.optBoolean("is_followed"))));
            }
            return response;
        });
    }

    private interface Parser<T extends BaseResponse> {
        T parse(JSONObject json);
    }

    private static <T extends BaseResponse> void post(String url, Map<String, String> params, ApiCallback<T> callback, Parser<T> parser) {
        NetClient.post().url(url).params(params).enqueue(new NetCallback<String>() {
            @Override
            public void onError(HttpRequest req, int code, String msg, Throwable throwable) {
                callback.onError(code, msg, null);
            }

            @Override
            public void onResponse(HttpRequest req, HttpResponse<String> response) {
                JSONObject json = JSON.build(response.body);
                if (json == null) {
                    callback.onError(ErrorCode.PARSE, ErrorCode.getMessage(ErrorCode.PARSE), null);
                    return;
                }
                T result = parser.parse(json);
                if (result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    String msg = result.getMsg();
                    callback.onError(result.getCode(), TextUtils.isEmpty(msg) ? ErrorCode.getMessage(result.getCode()) : msg, result);
                }
            }
        });
    }
}

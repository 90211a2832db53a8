package com.bytedance.sdk.dp.proguard.client;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the short-video SDK's content service (not served here). It answers NetClient's
 * posts to its host in this process, from the path and the form, as {"code", "msg", "data"} with
 * code 0 on success: refresh tip, related items, follow/unfollow, comment create/delete,
 * block/unblock. Comments, blocks and refresh times are kept in memory.
 */
final class ContentServer implements Interceptor {
    static final String HOST = "content.service.example";
    private static final int PAGE = 10;

    private final AtomicLong nextCommentId = new AtomicLong(1);
    private final Map<Long, String> comments = new ConcurrentHashMap<>();
    private final Set<String> blocked = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Map<String, Long> lastRefresh = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!HOST.equals(request.url().host())) {
            return chain.proceed(request);
        }
        Map<String, String> form = new HashMap<>();
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                form.put(body.name(i), body.value(i));
            }
        }
        JSONObject answer;
        try {
            answer = answer(request.url().encodedPath(), request.url().pathSegments(), form);
        } catch (JSONException | RuntimeException e) {
            answer = fail(1, "bad request: " + e.getMessage());
        }
        Response.Builder response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1);
        if (answer == null) {
            return response.code(404).message("Not Found").body(ResponseBody.create(null, "")).build();
        }
        return response.code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), answer.toString())).build();
    }

    private JSONObject answer(String path, List<String> segments, Map<String, String> form) throws JSONException {
        if (path.startsWith("/data/stream/related/v1/") && segments.size() >= 6) {
            return related(segments.get(4), segments.get(5));
        }
        switch (path) {
            case "/article/refresh_tip/v3/":
                return refreshTip(form);
            case "/relation/sdk/action/follow/v3/":
            case "/relation/sdk/action/unfollow/v3/":
                if (isEmpty(form.get("follow_id"))) return fail(1, "follow_id is empty");
                JSONObject user = new JSONObject().put("id", form.get("follow_id")).put("is_followed", path.contains("/follow/"));
                return ok(new JSONObject().put("user", user));
            case "/comment/sdk/create/v1/":
                if (isEmpty(form.get("group_id"))) return fail(1, "group_id is empty");
                if (isEmpty(form.get("text"))) return fail(1, "text is empty");
                long id = nextCommentId.getAndIncrement();
                comments.put(id, form.get("text"));
                return ok(new JSONObject().put("comment_id_str", String.valueOf(id)).put("comment_text", form.get("text"))
                        .put("create_time", Long.parseLong(form.get("timestamp"))));
            case "/comment/sdk/delete/v1/":
                Long commentId = parseLong(form.get("id"));
                if (commentId == null || comments.remove(commentId) == null) return fail(2, "no such comment");
                return ok(new JSONObject().put("comment_id", commentId));
            case "/relation/sdk/action/block/v1/":
            case "/relation/sdk/action/unblock/v1/":
                String userId = form.get("user_id");
                if (isEmpty(userId)) return fail(1, "user_id is empty");
                boolean block = path.contains("/block/");
                boolean changed = block ? blocked.add(userId) : blocked.remove(userId);
                return ok(new JSONObject().put("create", changed).put("block", block).put("user_id", userId)
                        .put("description", block ? "blocked" : "unblocked"));
            default:
                return null;
        }
    }

    /** New items since this token's last refresh, one a minute up to a page; a page the first time. */
    private JSONObject refreshTip(Map<String, String> form) throws JSONException {
        long now = Long.parseLong(form.get("timestamp"));
        Long last = lastRefresh.put(String.valueOf(form.get("access_token")), now);
        int count = last == null ? PAGE : (int) Math.min(PAGE, Math.max(0, now - last) / 60);
        return ok(new JSONObject().put("req_id", UUID.randomUUID().toString()).put("count", count)
                .put("tip", count > 0 ? count + " new items" : "no new items"));
    }

    /** The two items after a numeric id in the same category; none for other ids. */
    private JSONObject related(String category, String newsId) throws JSONException {
        JSONArray items = new JSONArray();
        Long id = parseLong(newsId);
        for (int i = 1; id != null && i <= 2; i++) {
            items.put(new JSONObject().put("group_id", String.valueOf(id + i)).put("category", category));
        }
        return ok(items);
    }

    private static JSONObject ok(Object data) throws JSONException {
        return new JSONObject().put("code", 0).put("msg", "success").put("data", data);
    }

    private static JSONObject fail(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

/*
 * As an OkHttp interceptor it answers every request itself, without calling chain.proceed, and
 * always with HTTP 200, so failures show only in the inner code. A request without a form body is
 * read as an empty form and gets "unknown method", and malformed biz_content gives UM4000. Trade
 * numbers are "T" plus the token (token "abc" gives trade "Tabc" and process "process-Tabc").
 * Trades are kept in memory for the interceptor's life, and a repeated token replaces the earlier
 * trade. A query answers with a copy of the trade, so the added status never goes into the stored
 * trade.
 */
package com.android.ttcjpaysdk.base.network;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the cashier's gateway server (not served here). It answers HttpClient's form posts
 * in this process, from the form's method, app_id, merchant_id and biz_content, as
 * {"response": {...}} with code "UM0000" (tp.customer.*) or "CD000000" (tp.cashier.*) on success.
 * It keeps the trades it created from outer-pay tokens (with the amount asked for), confirms only
 * those and answers their queries: state INIT once created, PROCESSING once confirmed (the channel's
 * answer goes to the order server, not here).
 */
final class CashierServer implements Interceptor {
    private final Map<String, JSONObject> trades = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        JSONObject response;
        try {
            response = answer(request.body() instanceof FormBody ? (FormBody) request.body() : new FormBody.Builder().build());
        } catch (JSONException e) {
            response = fail("UM4000", "bad request: " + e.getMessage());
        }
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), "{\"response\":" + response + "}"))
                .build();
    }

    private JSONObject answer(FormBody form) throws JSONException {
        String method = "";
        String appId = "";
        String merchantId = "";
        JSONObject biz = new JSONObject();
        for (int i = 0; i < form.size(); i++) {
            if ("method".equals(form.name(i))) method = form.value(i);
            if ("app_id".equals(form.name(i))) appId = form.value(i);
            if ("merchant_id".equals(form.name(i))) merchantId = form.value(i);
            if ("biz_content".equals(form.name(i))) biz = new JSONObject(form.value(i));
        }
        String bindContent = biz.optString("bind_content");
        switch (method) {
            case "tp.customer.bind_authorize":
                if (bindContent.isEmpty()) return fail("UM4001", "bind_content is empty");
                return ok().put("authorize_brief_info", new JSONObject().put("display_desc", "Bind your pay account to app " + appId))
                        .put("protocol_group_contents", new JSONObject().put("guide_message", "By going on you agree to")
                                .put("protocol_group_names", new JSONObject().put("auth", "the authorization terms"))
                                .put("protocol_check_box", "0").put("tail_guide_message", "and bind this app."));
            case "tp.customer.bind_bytepay":
                if (bindContent.isEmpty()) return fail("UM4001", "bind_content is empty");
                return ok().put("is_complete", true);
            case "tp.cashier.trade_create_by_token":
                String token = biz.optString("token");
                if (token.isEmpty()) return fail("CD4001", "token is empty");
                String tradeNo = "T" + token;
                JSONObject trade = new JSONObject().put("trade_no", tradeNo).put("out_trade_no", token).put("amount", biz.optLong("amount"));
                trades.put(tradeNo, trade);
                return cashierOk().put("process", "process-" + tradeNo).put("data", new JSONObject()
                        .put("trade_info", trade)
                        .put("merchant_info", new JSONObject().put("app_id", appId).put("merchant_id", merchantId)));
            case "tp.cashier.trade_confirm":
                String confirmed = biz.optString("trade_no");
                if (!trades.containsKey(confirmed)) return fail("CD4004", "unknown trade " + confirmed);
                trades.get(confirmed).put("ptcode", biz.optString("ptcode"));
                return cashierOk().put("data", new JSONObject().put("pay_params", new JSONObject()
                        .put("ptcode", biz.optString("ptcode"))
                        .put("channel_data", new JSONObject().put("trade_info", new JSONObject()
                                .put("trade_no", confirmed).put("out_trade_no", trades.get(confirmed).optString("out_trade_no"))))));
            case "tp.cashier.trade_query":
                JSONObject queried = trades.get(biz.optString("trade_no"));
                if (queried == null) return fail("CD4004", "unknown trade " + biz.optString("trade_no"));
                return cashierOk().put("data", new JSONObject().put("trade_info", new JSONObject(queried.toString())
                        .put("trade_status", queried.has("ptcode") ? "PROCESSING" : "INIT")));
            default:
                return fail("UM4004", "unknown method " + method);
        }
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("code", "UM0000").put("msg", "success");
    }

    private static JSONObject cashierOk() throws JSONException {
        return new JSONObject().put("code", "CD000000").put("msg", "success");
    }

    private static JSONObject fail(String code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}

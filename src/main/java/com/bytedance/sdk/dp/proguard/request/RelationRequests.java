/*
 * Blocks or unblocks a user. requestRelation picks the endpoint from a boolean and posts signed
 * form params naming the user. The JSON reply is mapped into a BlockResponse carrying a
 * BlockResult with the server's create, block, description and user id fields. Failure handling
 * mirrors the other request classes: transport errors pass through, server codes fall back to a
 * stock message, and exceptions are reported as -2.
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
import com.bytedance.sdk.dp.proguard.model.BlockResult;
import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;
import com.bytedance.sdk.dp.proguard.partner.PartnerHelper;
import com.bytedance.sdk.dp.proguard.response.BlockResponse;
import com.bytedance.sdk.dp.proguard.site.SiteManager;
import com.bytedance.sdk.dp.proguard.token.TokenManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.SignUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class RelationRequests {

    /**
     * Alias used by the response handler; it returns the same result as parseRelationResponse.
     */
    public static BlockResponse parseRelation(JSONObject body) {
        return parseRelationResponse(body);
    }

    public static BlockResponse parseRelationResponse(JSONObject body) {
        BlockResponse result = new BlockResponse();
        result.parse(body);

        // body is dereferenced directly here, so a null body throws. Inside requestRelation that
        // surfaces as the -2 failure.
        JSONObject data = body.optJSONObject("data");

        // A BlockResult is always attached. When data is present, optBoolean turns a missing flag
        // into false and optString turns a missing text into "".
        BlockResult relationResult = new BlockResult();
        if (data != null) {
            relationResult.create = data.optBoolean("create");
            relationResult.description = data.optString("description");
            relationResult.block = data.optBoolean("block");
            relationResult.userId = data.optString("user_id");
        }
        result.setBlockResult(relationResult);
        return result;
    }

    public static void requestRelation(final String id, boolean state, final ResultCallback<BlockResponse> callback) {
        PostBuilder request = (PostBuilder) NetClient.post()
                .url(state ? ApiPaths.getBlockPath() : ApiPaths.getUnblockPath())
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", SignUtils.getSalt());

        request.params(buildRelationParams(id))
                .enqueue(new NetCallback<String>() {
                    @Override
                    public void onError(HttpRequest req, int code, String msg, Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure(code, msg, null);
                        }
                    }

                    @Override
                    public void onResponse(HttpRequest req, HttpResponse<String> response) {
                        // A null callback does not stop parsing; only the delivery of the result
                        // is skipped.
                        try {
                            BlockResponse result = parseRelation(JSON.build(response.body));
                            if (result.isSuccess()) {
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                                return;
                            }

                            int code = result.getCode();
                            String msg = result.getMsg();
                            if (TextUtils.isEmpty(msg)) {
                                msg = ErrorCode.getMessage(code);
                            }
                            if (callback != null) {
                                callback.onFailure(code, msg, result);
                            }
                        } catch (Throwable e) {
                            if (callback != null) {
                                callback.onFailure(-2, ErrorCode.getMessage(-2), null);
                            }
                        }
                    }
                });
    }

    /**
     * Holds the same signed fields as the comment requests' common params, plus user_id. The nonce
     * and timestamp are generated once, so the values sent match the signature.
     */
    public static HashMap<String, String> buildRelationParams(String id) {
        HashMap<String, String> result = new HashMap<>();

        String nonce = SignUtils.getNonce();
        String ts = String.valueOf(System.currentTimeMillis() / 1000L);
        String signature = SignUtils.sign(new String[]{nonce, DevInfo.sSecureKey, ts});

        result.put("signature", signature);
        result.put("timestamp", ts);
        result.put("nonce", nonce);
        result.put("user_id", id);
        result.put("sdk_version", "5.1.1.0");
        result.put("partner", PartnerHelper.getPartner(null));
        result.put("access_token", TokenManager.getInstance().getToken());
        result.put("siteid", SiteManager.getInstance().getSiteId());

        return result;
    }
}

// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nx.ninxiangleshua.util.AesCipherUtil;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Withdrawals (J12, J13): the options of redemption.json with each condition's progress
 * (redemptionInfo), binding an Alipay or WeChat account (aliUserInfo turns an Alipay auth code
 * into its open_id; the payment partner's getOauthConfig tells whether the WeChat account is
 * authorised; bindApply binds), the withdrawal itself (redemption: account, conditions, one per
 * option a day, balance) and the records (redemptionRecord).
 * Conditions count the device's reported actions (RewardRoutes): day_ad_video and total_ad_video
 * the rewarded videos watched today and in all, day_ad_playlet the dramas completed today.
 */
public class WithdrawRoutes implements BackendServer.Routes {
    /**
     * The reported actions that are watched rewarded videos.
     */
    static final String[] VIDEO_ACTIONS = {"incentive_video", "incentive_video_not_reward", "watch_video_ad", "make_money"};

    @Override
    public void register(BackendServer server) {
        server.route("/iap/app/iaa/redemption/redemptionInfo", WithdrawRoutes::redemptionInfo);
        server.route("/iap/app/iaa/redemption/redemptionRecord", WithdrawRoutes::redemptionRecord);
        server.route("/iap/app/iaa/welfare/redemption", WithdrawRoutes::redemption);
        server.route("/iap/app/iaa/welfare/aliUserInfo", WithdrawRoutes::aliUserInfo);
        server.route("/iap/app/iaa/welfare/bindApply", WithdrawRoutes::bindApply);
        server.route("/api/getOauthConfig", WithdrawRoutes::getOauthConfig);
    }

    static Reply redemptionInfo(Call call) {
        JsonObject options = BackendServer.readData("redemption.json").getAsJsonObject();
        Map<String, Object> info = new LinkedHashMap<>();
        synchronized (call.device) {
            for (String kind : options.keySet()) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (JsonElement element : options.getAsJsonArray(kind)) {
                    JsonObject option = element.getAsJsonObject();
                    String code = option.get("redemptionCode").getAsString();
                    int left = withdrawnToday(call.device, code) ? 0 : 1;
                    List<Map<String, Object>> conditions = new ArrayList<>();
                    for (JsonElement condition : option.getAsJsonArray("conditions")) {
                        String conditionCode = condition.getAsJsonObject().get("conditionCode").getAsString();
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("conditionCode", conditionCode);
                        item.put("actionNum", condition.getAsJsonObject().get("actionNum").getAsInt());
                        item.put("num", done(call.device, conditionCode));
                        conditions.add(item);
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("redemptionCode", code);
                    item.put("redemptionText", BigDecimal.valueOf(option.get("fen").getAsInt(), 2).stripTrailingZeros().toPlainString() + "元");
                    item.put("redemptionNum", String.valueOf(left));
                    item.put("redemptionAllow", left);
                    item.put("redemptionConditions", conditions);
                    items.add(item);
                }
                info.put(kind, items);
            }
        }
        return Reply.ok(info);
    }

    static Reply redemption(Call call) {
        boolean redPacket = call.param("redemptionType", "0").equals("1");
        boolean wechat = call.param("applyChannel", "0").equals("1");
        String code = call.param("redemptionCode", "");
        JsonObject option = null;
        for (JsonElement element : BackendServer.readData("redemption.json").getAsJsonObject().getAsJsonArray(redPacket ? "redPacketRedemption" : "goldRedemption")) {
            if (element.getAsJsonObject().get("redemptionCode").getAsString().equals(code)) option = element.getAsJsonObject();
        }
        if (option == null) {
            return Reply.fail("0003", "提现档位不存在");
        }
        Device device = call.device;
        synchronized (device) {
            if ((wechat ? device.wechatAccount : device.aliAccount).isEmpty()) {
                return Reply.fail("0003", wechat ? "请先绑定微信" : "请先绑定支付宝");
            }
            for (JsonElement condition : option.getAsJsonArray("conditions")) {
                if (done(device, condition.getAsJsonObject().get("conditionCode").getAsString()) < condition.getAsJsonObject().get("actionNum").getAsInt()) {
                    return Reply.fail("0003", "未满足提现条件");
                }
            }
            if (withdrawnToday(device, code)) {
                return Reply.fail("0003", "每个提现档位每日可提现一次");
            }
            int fen = option.get("fen").getAsInt();
            int cost = redPacket ? fen : fen * (Device.COINS_PER_YUAN / 100);
            if ((redPacket ? device.redPacketFen : device.coins) < cost) {
                return Reply.fail("0003", redPacket ? "红包余额不足" : "金币不足");
            }
            if (redPacket) {
                device.redPacketFen -= cost;
            } else {
                device.coins -= cost;
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("redemptionCode", code);
            record.put("applyChannel", wechat ? 1 : 0);
            record.put("redemptionAmount", WelfareRoutes.yuan(fen, 100));
            record.put("status", 1);
            record.put("withholdDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            device.withdrawals.add(0, record);
        }
        return Reply.ok("提现成功");
    }

    static Reply redemptionRecord(Call call) {
        Map<String, Object> records = new LinkedHashMap<>();
        synchronized (call.device) {
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> record : call.device.withdrawals) {
                if (record.get("status").equals(1)) total = total.add(new BigDecimal((String) record.get("redemptionAmount")));
            }
            records.put("amountTotal", total.setScale(2).toPlainString());
            records.put("redemptionRecord", new ArrayList<>(call.device.withdrawals));
        }
        return Reply.ok(records);
    }

    /**
     * The Alipay user an auth code stands for: the same code always gives the same open_id.
     */
    static Reply aliUserInfo(Call call) {
        String authCode = call.param("authCode", "");
        if (authCode.isEmpty()) {
            return Reply.fail("0003", "缺少授权码");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        // Unlike Alipay, where an auth code is exchanged with Alipay and can be used only once, no
        // call leaves this server and the code is never used up.
        user.put("open_id", "2088" + String.format("%012d", authCode.hashCode() & 0x7fffffffL));
        return Reply.ok(user);
    }

    /**
     * applyType "0" binds payAccount as the Alipay account, "1" as the WeChat account.
     */
    static Reply bindApply(Call call) {
        String account = call.param("payAccount", "");
        String type = call.param("applyType", "");
        if (account.isEmpty() || !(type.equals("0") || type.equals("1"))) {
            return Reply.fail("0003", "绑定失败");
        }
        synchronized (call.device) {
            if (type.equals("0")) {
                call.device.aliAccount = account;
            } else {
                call.device.wechatAccount = account;
            }
        }
        return Reply.ok("绑定成功");
    }

    /**
     * The payment partner's WeChat authorisation: data is the AES-encrypted {merchant_id, appid,
     * account}. is_auth is 1 once that account is bound or once the device was sent to the mini
     * program for it (WeChat is absent here, so that step counts as done); otherwise the reply
     * names the mini program.
     */
    static Reply getOauthConfig(Call call) {
        String plain = AesCipherUtil.decrypt(call.param("data", ""));
        if (plain == null || call.param("comKey", "").isEmpty()) {
            return Reply.fail("0003", "参数错误");
        }
        JsonObject data = JsonParser.parseString(plain).getAsJsonObject();
        String account = data.has("account") ? data.get("account").getAsString() : "";
        Map<String, Object> config = new LinkedHashMap<>();
        synchronized (call.device) {
            boolean auth = !account.isEmpty() && (account.equals(call.device.wechatAccount) || account.equals(call.device.sentToMiniProgram));
            if (!auth) call.device.sentToMiniProgram = account;
            config.put("is_auth", auth ? 1 : 0);
        }
        config.put("gh_id", "gh_" + data.get("appid").getAsString());
        config.put("path", "pages/auth/index");
        config.put("query", "merchant_id=" + data.get("merchant_id").getAsString() + "&account=" + account);
        return Reply.ok(config);
    }

    static boolean withdrawnToday(Device device, String code) {
        String today = LocalDate.now().toString();
        for (Map<String, Object> record : device.withdrawals) {
            if (code.equals(record.get("redemptionCode")) && ((String) record.get("withholdDate")).startsWith(today)) return true;
        }
        return false;
    }

    static int done(Device device, String conditionCode) {
        if (conditionCode.startsWith("day_ad_playlet")) return RewardRoutes.reported(device, "completePlaylet", true);
        if (!conditionCode.startsWith("day_ad_video") && !conditionCode.startsWith("total_ad_video")) return 0;
        int videos = 0;
        for (String action : VIDEO_ACTIONS) videos += RewardRoutes.reported(device, action, conditionCode.startsWith("day"));
        return videos;
    }
}

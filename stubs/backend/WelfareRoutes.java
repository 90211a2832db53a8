// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Coins and red packets: the user's balances (/iap/app/iaa/welfare/userInfo).
 */
public class WelfareRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        server.route("/iap/app/iaa/welfare/userInfo", WelfareRoutes::userInfo);
    }

    static Reply userInfo(Call call) {
        Device device = call.device;
        Map<String, Object> info = new LinkedHashMap<>();
        synchronized (device) {
            info.put("goldCoinTotal", String.valueOf(device.coins));
            info.put("goldCoinTotalValue", yuan(device.coins, Device.COINS_PER_YUAN));
            info.put("redPackTotal", String.valueOf(device.redPacketFen));
            info.put("redPackTotalValue", yuan(device.redPacketFen, 100));
            info.put("wechatAccount", device.wechatAccount);
            info.put("aliAccount", device.aliAccount);
            info.put("vip", device.vipUntil > System.currentTimeMillis());
        }
        info.put("userName", "用户" + device.id.substring(0, Math.min(6, device.id.length())));
        return Reply.ok(info);
    }

    /**
     * amount / perYuan as yuan with two decimals, e.g. 1234 fen gives "12.34".
     */
    static String yuan(int amount, int perYuan) {
        return BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(perYuan)).setScale(2, RoundingMode.DOWN).toPlainString();
    }
}

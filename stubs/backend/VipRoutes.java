// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import com.google.gson.JsonObject;
import com.nx.ninxiangleshua.util.AesCipherUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Buying VIP and its orders. /iap/app/pay/getOrderStr makes an unpaid order for the plan asked for
 * and answers the Alipay order string (out_trade_no, notify_url = /iap/app/pay/alipayNotify); only
 * Alipay's notice marks it paid and makes the user VIP for the plan's days (goodsNum).
 * /ab/app/act/v2/actVar answers the act of the page and occasion (acts.json), encrypted like
 * varList, "" when there is none. /iap/app/order/queryStatusProgress gives the refund conditions of
 * the latest paid order, queryReturnOrder the paid orders, applyOrderRefund files an appeal on one
 * (status 4, refund in progress). These orders are kept in the device's orders under orderNo and
 * vipDays.
 */
public class VipRoutes implements BackendServer.Routes {
    static final String NOTIFY = "/iap/app/pay/alipayNotify";
    private static final long DAY = 24 * 3600 * 1000L;
    private static final long HALF_HOUR = 1800 * 1000L;
    private static final AtomicLong NEXT = new AtomicLong(1);

    @Override
    public void register(BackendServer server) {
        server.route("/iap/app/pay/getOrderStr", VipRoutes::getOrderStr);
        server.route(NOTIFY, VipRoutes::notifyPaid);
        server.route("/ab/app/act/v2/actVar", VipRoutes::actVar);
        server.route("/iap/app/order/queryStatusProgress", VipRoutes::statusProgress);
        server.route("/iap/app/order/queryReturnOrder", VipRoutes::returnOrders);
        server.route("/iap/app/order/applyOrderRefund", VipRoutes::applyRefund);
    }

    static Reply getOrderStr(Call call) {
        String amount = call.param("totalAmount", "");
        if (amount.isEmpty()) {
            return Reply.fail("400", "totalAmount missing");
        }
        String orderNo = "VIP" + System.currentTimeMillis() + NEXT.getAndIncrement();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", orderNo);
        order.put("title", call.param("subject", ""));
        order.put("originAmount", amount);
        order.put("goodsId", call.param("goodsId", ""));
        order.put("vipDays", call.intParam("goodsNum", 0));
        order.put("autoRenew", "true".equals(call.params.get("isSign")));
        order.put("status", 0);
        synchronized (call.device) {
            call.device.orders.add(order);
        }
        Map<String, String> info = new LinkedHashMap<>();
        // Unlike Alipay's own app-pay order string, which carries the order as biz_content
        // together with app_id, method and a sign, this string holds only out_trade_no,
        // total_amount, subject and notify_url, and it is not signed.
        info.put("orderStr", "out_trade_no=" + orderNo + "&total_amount=" + encode(amount)
                + "&subject=" + encode((String) order.get("title")) + "&notify_url=" + encode(call.server.url() + NOTIFY));
        return Reply.ok(info);
    }

    /** Alipay's notice (out_trade_no) comes from Alipay, not from the device: the order is looked up on every device. */
    static Reply notifyPaid(Call call) {
        // Only out_trade_no is read. Alipay's notices also carry trade_status and a sign that the
        // receiver checks, but here any call that names an unpaid order marks it paid.
        String orderNo = call.param("out_trade_no", "");
        for (Device device : call.server.devices.values()) {
            synchronized (device) {
                Map<String, Object> order = find(device, orderNo);
                if (order != null) {
                    if ((int) order.get("status") == 0) {
                        long now = System.currentTimeMillis();
                        order.put("status", 1);
                        order.put("paidAt", now);
                        order.put("payTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
                        device.vipUntil = Math.max(now, device.vipUntil) + (int) order.get("vipDays") * DAY;
                    }
                    return Reply.empty("success");
                }
            }
        }
        return Reply.fail("404", "no such order");
    }

    static Reply actVar(Call call) {
        JsonObject acts = BackendServer.readData("acts.json").getAsJsonObject();
        JsonObject page = acts.getAsJsonObject(call.param("sceneValue", ""));
        JsonObject act = page == null ? null : page.getAsJsonObject(call.param("occasion", ""));
        if (act == null) {
            return Reply.ok("");
        }
        act.addProperty("value", act.get("value").toString());
        JsonObject answer = new JsonObject();
        answer.add("feature", act);
        return Reply.ok(AesCipherUtil.encrypt(answer.toString()));
    }

    static Reply statusProgress(Call call) {
        Map<String, Object> rule = new LinkedHashMap<>();
        synchronized (call.device) {
            List<Map<String, Object>> paid = paidOrders(call.device);
            Map<String, Object> latest = paid.isEmpty() ? null : paid.get(paid.size() - 1);
            rule.put("payReturnGoods", latest != null);
            rule.put("autoRenew", latest != null && (boolean) latest.get("autoRenew"));
            rule.put("openHalfhour", latest != null && System.currentTimeMillis() - (long) latest.get("paidAt") >= HALF_HOUR);
            rule.put("refund", latest != null && (int) latest.get("status") == 3);
        }
        return Reply.ok(rule);
    }

    /** Status 1 while the plan's days last, 2 after, 4 once appealed, 3 refunded. */
    static Reply returnOrders(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (call.device) {
            for (Map<String, Object> order : paidOrders(call.device)) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[] {"orderNo", "title", "originAmount", "payTime"}) {
                    row.put(key, order.get(key));
                }
                int status = (int) order.get("status");
                boolean ended = (long) order.get("paidAt") + (int) order.get("vipDays") * DAY < System.currentTimeMillis();
                row.put("status", status == 1 && ended ? 2 : status);
                rows.add(0, row);
            }
        }
        int size = Math.max(1, call.intParam("pageSize", 20));
        int from = Math.min(rows.size(), (Math.max(1, call.intParam("pageNum", 1)) - 1) * size);
        return Reply.page(rows.subList(from, Math.min(rows.size(), from + size)), rows.size());
    }

    static Reply applyRefund(Call call) {
        synchronized (call.device) {
            Map<String, Object> order = find(call.device, call.param("orderNo", ""));
            if (order == null || !order.containsKey("paidAt")) {
                return Reply.fail("404", "no such paid order");
            }
            if ((int) order.get("status") != 1) {
                return Reply.fail("400", "this order can't be appealed");
            }
            order.put("status", 4);
            order.put("appealPhone", call.param("phone", ""));
            order.put("appealMsg", call.param("msg", ""));
            return Reply.empty("success");
        }
    }

    private static List<Map<String, Object>> paidOrders(Device device) {
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> order : device.orders) {
            if (order.containsKey("vipDays") && order.containsKey("paidAt")) {
                paid.add(order);
            }
        }
        return paid;
    }

    private static Map<String, Object> find(Device device, String orderNo) {
        for (Map<String, Object> order : device.orders) {
            if (order.containsKey("vipDays") && orderNo.equals(order.get("orderNo"))) {
                return order;
            }
        }
        return null;
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}

// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The EMPay order backend: an order built from the pay params (/iap/app/pay/buildOrder), its state
 * polled (/iap/app/pay/checkOrder), its auto-renewal cancelled (/iap/app/pay/cancelRenewal). Orders
 * are kept in the device's orders (tradeNo, payData, payStatus, renewalId and the params). Only the
 * cashier's notice that it was paid (/iap/app/pay/ttcjpayNotify, trade_no; the notify_url of payData)
 * marks an order paid.
 */
public class EMPayRoutes implements BackendServer.Routes {
    static final String NOTIFY = "/iap/app/pay/ttcjpayNotify";
    private static final AtomicLong NEXT = new AtomicLong(1);

    @Override
    public void register(BackendServer server) {
        server.route("/iap/app/pay/buildOrder", EMPayRoutes::buildOrder);
        server.route("/iap/app/pay/checkOrder", EMPayRoutes::checkOrder);
        server.route("/iap/app/pay/cancelRenewal", EMPayRoutes::cancelRenewal);
        server.route(NOTIFY, EMPayRoutes::notifyPaid);
    }

    static Reply buildOrder(Call call) {
        String amount = call.param("totalAmount", "");
        if (amount.isEmpty()) {
            return Reply.fail("400", "totalAmount missing");
        }
        long id = NEXT.getAndIncrement();
        String tradeNo = "EM" + System.currentTimeMillis() + id;
        JsonObject payData = new JsonObject();
        payData.addProperty("trade_no", tradeNo);
        payData.addProperty("total_amount", amount);
        payData.addProperty("subject", call.param("subject", ""));
        payData.addProperty("notify_url", call.server.url() + NOTIFY);
        Map<String, Object> order = new LinkedHashMap<>(call.params);
        order.put("tradeNo", tradeNo);
        order.put("payData", payData.toString());
        order.put("payStatus", 0);
        if ("true".equals(call.params.get("isSign"))) {
            order.put("renewalId", id);
        }
        synchronized (call.device) {
            call.device.orders.add(order);
            return Reply.ok(new LinkedHashMap<>(order));
        }
    }

    static Reply checkOrder(Call call) {
        synchronized (call.device) {
            Map<String, Object> order = find(call.device, "tradeNo", call.param("tradeNo", ""));
            return order == null ? Reply.fail("404", "no such order") : Reply.ok(new LinkedHashMap<>(order));
        }
    }

    static Reply cancelRenewal(Call call) {
        synchronized (call.device) {
            Map<String, Object> order = find(call.device, "renewalId", call.param("renewalId", ""));
            if (order == null) {
                return Reply.fail("404", "no such renewal");
            }
            order.put("renewalCancelTime", Long.parseLong(call.param("time", "0")));
            Map<String, Object> renewal = new LinkedHashMap<>();
            renewal.put("renewalId", order.get("renewalId"));
            renewal.put("tradeNo", order.get("tradeNo"));
            renewal.put("cancelTime", order.get("renewalCancelTime"));
            return Reply.ok(renewal);
        }
    }

    /** The notice comes from the cashier, not from the device: the order is looked up on every device. */
    static Reply notifyPaid(Call call) {
        String tradeNo = call.param("trade_no", "");
        for (Device device : call.server.devices.values()) {
            synchronized (device) {
                Map<String, Object> order = find(device, "tradeNo", tradeNo);
                if (order != null) {
                    order.put("payStatus", 1);
                    return Reply.empty("success");
                }
            }
        }
        return Reply.fail("404", "no such order");
    }

    private static Map<String, Object> find(Device device, String key, String value) {
        for (Map<String, Object> order : device.orders) {
            Object found = order.get(key);
            if (found != null && found.toString().equals(value)) {
                return order;
            }
        }
        return null;
    }
}

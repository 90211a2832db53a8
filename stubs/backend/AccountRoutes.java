// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The account (J14, J15): the status the user sets (updateUserStatus, "0" logs the account off;
 * the app takes a reply without data as success) and the feedback sent from the feedback screen
 * (suggestion: msg required, phone optional).
 */
public class AccountRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        server.route("/iap/app/playlet/updateUserStatus", AccountRoutes::updateUserStatus);
        server.route("/iap/app/playlet/suggestion", AccountRoutes::suggestion);
    }

    static Reply updateUserStatus(Call call) {
        String status = call.param("status", "");
        if (!status.equals("0") && !status.equals("1")) {
            return Reply.fail("0003", "状态错误");
        }
        synchronized (call.device) {
            call.device.status = status;
        }
        return Reply.empty(status.equals("0") ? "账号已注销" : "账号已恢复");
    }

    static Reply suggestion(Call call) {
        String msg = call.param("msg", "").trim();
        if (msg.isEmpty()) {
            return Reply.fail("0003", "请输入反馈内容");
        }
        Map<String, String> feedback = new LinkedHashMap<>();
        feedback.put("phone", call.param("phone", ""));
        feedback.put("msg", msg);
        synchronized (call.device) {
            call.device.feedback.add(feedback);
            return Reply.ok(String.valueOf(call.device.feedback.size()));
        }
    }
}

// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rewards, by the rules in rewards.json. /iap/app/iaa/welfare/reportAction grants an actionType
 * its coins and red packet (fen) while the device has reported it fewer times than its limit
 * (perDay: today; perDevice: ever) and answers {actionType, goldNum, redPacketNum}; an unknown
 * action grants nothing. /newComerRedPackage: status 0 while the newcomer packet is unclaimed, else
 * 1. The earn page: /taskList gives the sign-in week and today's tasks (completionStatus 0 to do,
 * 1 done, 2 claimed; a task is done once its action was reported its times today), /sign signs in
 * once a day for that day's coins of the streak, /completeTask (actionType = taskCode) claims a
 * done task once.
 */
public class RewardRoutes implements BackendServer.Routes {
    private static JsonObject rules;

    @Override
    public void register(BackendServer server) {
        server.route("/iap/app/iaa/welfare/reportAction", RewardRoutes::reportAction);
        server.route("/iap/app/iaa/welfare/newComerRedPackage", RewardRoutes::newcomer);
        server.route("/iap/app/iaa/welfare/taskList", RewardRoutes::taskList);
        server.route("/iap/app/iaa/welfare/sign", RewardRoutes::sign);
        server.route("/iap/app/iaa/welfare/completeTask", RewardRoutes::completeTask);
    }

    static synchronized JsonObject rules() {
        if (rules == null) {
            rules = BackendServer.readData("rewards.json").getAsJsonObject();
        }
        return rules;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static int number(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsInt() : 0;
    }

    /**
     * How often the device reported action today, or ever.
     */
    static int reported(Device device, String action, boolean today) {
        return device.actions.getOrDefault(today ? today() + " " + action : action, 0);
    }

    static Reply reportAction(Call call) {
        String action = call.param("actionType", "");
        JsonObject rule = rules().getAsJsonObject("actions").getAsJsonObject(action);
        Device device = call.device;
        int coins = 0;
        int fen = 0;
        synchronized (device) {
            if (rule != null) {
                boolean perDay = rule.has("perDay");
                if (reported(device, action, perDay) < number(rule, perDay ? "perDay" : "perDevice")) {
                    coins = number(rule, "coins");
                    fen = number(rule, "redPacket");
                    device.coins += coins;
                    device.redPacketFen += fen;
                }
                device.actions.merge(action, 1, Integer::sum);
                device.actions.merge(today() + " " + action, 1, Integer::sum);
            }
        }
        Map<String, Object> grant = new LinkedHashMap<>();
        grant.put("actionType", action);
        grant.put("goldNum", coins);
        grant.put("redPacketNum", fen);
        return Reply.ok(grant);
    }

    static Reply newcomer(Call call) {
        Map<String, Object> packet = new LinkedHashMap<>();
        synchronized (call.device) {
            packet.put("status", reported(call.device, "newcomer_red_packet", false) > 0 ? 1 : 0);
        }
        packet.put("taskCode", "newcomer_red_packet");
        return Reply.ok(packet);
    }

    /**
     * Days signed in a row, up to today (or yesterday when today is not signed yet).
     */
    static int streak(Device device) {
        LocalDate day = LocalDate.now();
        if (!device.signDays.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int days = 0;
        while (device.signDays.contains(day.toString())) {
            days++;
            day = day.minusDays(1);
        }
        return days;
    }

    /**
     * 0 to do, 1 done and not claimed, 2 claimed today.
     */
    static int status(Device device, JsonObject task) {
        if (device.claimedTasks.contains(today() + " " + task.get("taskCode").getAsString())) {
            return 2;
        }
        return reported(device, task.get("action").getAsString(), true) >= number(task, "times") ? 1 : 0;
    }

    static Reply taskList(Call call) {
        Device device = call.device;
        Map<String, Object> sign = new LinkedHashMap<>();
        List<Map<String, Object>> week = new ArrayList<>();
        for (JsonElement value : rules().getAsJsonArray("signIn")) {
            week.add(Map.of("value", value.getAsString()));
        }
        List<Map<String, Object>> tasks = new ArrayList<>();
        synchronized (device) {
            sign.put("completeNum", streak(device));
            sign.put("completeToday", device.signDays.contains(today()));
            for (JsonElement element : rules().getAsJsonArray("tasks")) {
                JsonObject task = element.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", task.get("title").getAsString());
                item.put("subtitle", task.get("subtitle").getAsString());
                item.put("rewardValue", task.get("rewardValue").getAsString());
                item.put("completionStatus", status(device, task));
                item.put("taskCode", task.get("taskCode").getAsString());
                tasks.add(item);
            }
        }
        sign.put("taskRule", week);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sign", sign);
        data.put("task", tasks);
        return Reply.ok(data);
    }

    static Reply sign(Call call) {
        Device device = call.device;
        JsonArray week = rules().getAsJsonArray("signIn");
        int coins;
        synchronized (device) {
            if (device.signDays.contains(today())) {
                return Reply.fail("400", "今天已签到");
            }
            coins = week.get(streak(device) % week.size()).getAsInt();
            device.signDays.add(today());
            device.coins += coins;
        }
        return Reply.ok(Map.of("type", "gold", "value", String.valueOf(coins)));
    }

    static Reply completeTask(Call call) {
        String code = call.param("actionType", "");
        for (JsonElement element : rules().getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (!task.get("taskCode").getAsString().equals(code)) {
                continue;
            }
            Device device = call.device;
            String method = task.get("rewardMethod").getAsString();
            int value = number(task, "rewardValue");
            synchronized (device) {
                int status = status(device, task);
                if (status != 1) {
                    return Reply.fail("400", status == 2 ? "奖励已领取" : "任务未完成");
                }
                device.claimedTasks.add(today() + " " + code);
                if (method.equals("gold")) {
                    device.coins += value;
                } else {
                    device.redPacketFen += value;
                }
            }
            return Reply.ok(Map.of("rewardMethod", method, "rewardValue", String.valueOf(value)));
        }
        return Reply.fail("400", "没有这个任务: " + code);
    }
}

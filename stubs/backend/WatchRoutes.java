// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Watching dramas, per device: the watch info of one drama (/iap/app/playlet/queryWatchInfo:
 * last episode watched, episodes unlocked, favourite), storing the unlocked count and the last
 * episode (updateUnlockNum, updateLastWatch), favourites (addAttention, delAttention with
 * playletIds "12,34", queryAttention) and the watch history (queryLatelyWatch); both lists newest
 * first, paged by pageNum and pageSize, each drama filled in from the catalogue.
 */
public class WatchRoutes implements BackendServer.Routes {
    private static final String BASE = "/iap/app/playlet/";

    @Override
    public void register(BackendServer server) {
        server.route(BASE + "queryWatchInfo", WatchRoutes::watchInfo);
        server.route(BASE + "updateUnlockNum", call -> store(call, call.device.unlocks, "unlockNum"));
        server.route(BASE + "updateLastWatch", call -> store(call, call.device.history, "lastWatchNum"));
        server.route(BASE + "addAttention", call -> attention(call, true));
        server.route(BASE + "delAttention", call -> attention(call, false));
        server.route(BASE + "queryAttention", call -> list(call, call.device.favourites));
        server.route(BASE + "queryLatelyWatch", call -> list(call, call.device.history.keySet()));
    }

    static Reply watchInfo(Call call) {
        String id = call.param("playletId", "");
        Map<String, Object> info = new LinkedHashMap<>();
        synchronized (call.device) {
            info.put("lastWatchNum", call.device.history.getOrDefault(id, 0));
            info.put("unlockNum", call.device.unlocks.getOrDefault(id, 0));
            info.put("attention", call.device.favourites.contains(id));
        }
        return Reply.ok(info);
    }

    /**
     * Stores the number under playletId, moving the drama to the end (the newest).
     */
    static Reply store(Call call, Map<String, Integer> into, String key) {
        String id = call.param("playletId", "");
        int number = call.intParam(key, -1);
        if (id.isEmpty() || number < 0) {
            return Reply.fail("400", "playletId and " + key + " needed");
        }
        synchronized (call.device) {
            into.remove(id);
            into.put(id, number);
        }
        return Reply.empty("saved");
    }

    static Reply attention(Call call, boolean add) {
        String ids = call.param("playletIds", "");
        if (ids.isEmpty()) {
            return Reply.fail("400", "playletIds needed");
        }
        synchronized (call.device) {
            for (String id : ids.split(",")) {
                if (add) {
                    call.device.favourites.add(id.trim());
                } else {
                    call.device.favourites.remove(id.trim());
                }
            }
        }
        return Reply.empty(add ? "added" : "deleted");
    }

    static Reply list(Call call, Iterable<String> ids) {
        List<String> newestFirst = new ArrayList<>();
        synchronized (call.device) {
            ids.forEach(newestFirst::add);
        }
        Collections.reverse(newestFirst);
        int pageSize = Math.max(1, call.intParam("pageSize", 20));
        int from = (Math.max(1, call.intParam("pageNum", 1)) - 1) * pageSize;
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = from; i < Math.min(newestFirst.size(), from + pageSize); i++) {
            String id = newestFirst.get(i);
            Map<String, Object> item = new LinkedHashMap<>(Map.of("playletId", id, "title", ""));
            for (JsonElement drama : PlayletRoutes.catalogue().getAsJsonArray("dramas")) {
                if (((JsonObject) drama).get("playletId").getAsString().equals(id)) {
                    item = PlayletRoutes.playlet(call, (JsonObject) drama);
                }
            }
            synchronized (call.device) {
                item.put("lastWatchNum", call.device.history.getOrDefault(id, 0));
            }
            page.add(item);
        }
        return Reply.page(page, newestFirst.size());
    }
}

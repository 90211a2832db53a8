// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The drama catalogue (dramas.json): /iap/app/playlet/queryPlaylet lists it page by page
 * (pageNum, pageSize), by category (categoryId) or by a word in the title (title); total is the
 * count of all matches.
 */
public class PlayletRoutes implements BackendServer.Routes {
    private static JsonObject catalogue;

    @Override
    public void register(BackendServer server) {
        server.route("/iap/app/playlet/queryPlaylet", PlayletRoutes::queryPlaylet);
    }

    /**
     * {categories: [{CategoryID, CategoryName}], dramas: [{playletId, title, categoryId, ...}]}
     */
    public static synchronized JsonObject catalogue() {
        if (catalogue == null) {
            catalogue = BackendServer.readData("dramas.json").getAsJsonObject();
        }
        return catalogue;
    }

    public static String categoryName(String categoryId) {
        for (JsonElement category : catalogue().getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("CategoryID").getAsString().equals(categoryId)) {
                return category.getAsJsonObject().get("CategoryName").getAsString();
            }
        }
        return "";
    }

    /**
     * A catalogue drama as the app's lists read it (MainPlayletBean); the cover is served by the
     * stand-in itself.
     */
    public static Map<String, Object> playlet(Call call, JsonObject drama) {
        Map<String, Object> item = new LinkedHashMap<>();
        String id = drama.get("playletId").getAsString();
        item.put("playletId", id);
        item.put("title", drama.get("title").getAsString());
        item.put("coverImage", call.server.url() + "/cover?playletId=" + id);
        item.put("categoryName", categoryName(drama.get("categoryId").getAsString()));
        item.put("playletDesc", drama.get("playletDesc").getAsString());
        item.put("total", drama.get("total").getAsInt());
        item.put("status", drama.get("status").getAsInt());
        item.put("tagUrl", "");
        item.put("tagimgUrl", "");
        return item;
    }

    static Reply queryPlaylet(Call call) {
        String categoryId = call.param("categoryId", "");
        String title = call.param("title", "");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : catalogue().getAsJsonArray("dramas")) {
            JsonObject drama = element.getAsJsonObject();
            if (!categoryId.isEmpty() && !drama.get("categoryId").getAsString().equals(categoryId)) {
                continue;
            }
            if (!title.isEmpty() && !drama.get("title").getAsString().contains(title)) {
                continue;
            }
            matches.add(drama);
        }
        int pageSize = Math.max(1, call.intParam("pageSize", 20));
        int from = (Math.max(1, call.intParam("pageNum", 1)) - 1) * pageSize;
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = from; i < Math.min(matches.size(), from + pageSize); i++) {
            page.add(playlet(call, matches.get(i)));
        }
        return Reply.page(page, matches.size());
    }
}

// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The search page's recommendations (/iap/app/playlet/queryRecommendPlaylet): the catalogue's
 * dramas named in playletIds (comma-separated), in that order, as SearchRecommendBean reads them.
 */
public class SearchRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        server.route("/iap/app/playlet/queryRecommendPlaylet", SearchRoutes::queryRecommendPlaylet);
    }

    static Reply queryRecommendPlaylet(Call call) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : call.param("playletIds", "").split(",")) {
            for (JsonElement element : PlayletRoutes.catalogue().getAsJsonArray("dramas")) {
                JsonObject drama = element.getAsJsonObject();
                if (drama.get("playletId").getAsString().equals(id.trim())) {
                    Map<String, Object> item = PlayletRoutes.playlet(call, drama);
                    item.put("id", drama.get("playletId").getAsString());
                    item.put("desc", item.get("playletDesc"));
                    items.add(item);
                }
            }
        }
        return Reply.page(items, items.size());
    }
}

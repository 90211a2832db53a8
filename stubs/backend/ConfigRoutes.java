// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nx.ninxiangleshua.util.AesCipherUtil;

import java.util.Map;

/**
 * The feature config (/ab/app/var/v2/varList): the sections named in featureCodes (all when none
 * is named) from feature-config.json, each {code, name, value} with value as JSON text, encrypted
 * as the app decrypts it (AesCipherUtil). homePage lists the catalogue's categories.
 */
public class ConfigRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        server.route("/ab/app/var/v2/varList", ConfigRoutes::varList);
    }

    static Reply varList(Call call) {
        JsonObject config = BackendServer.readData("feature-config.json").getAsJsonObject();
        String codes = call.param("featureCodes", "");
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
            String code = entry.getKey();
            if (!codes.isEmpty() && !("," + codes + ",").contains("," + code + ",")) {
                continue;
            }
            JsonObject section = entry.getValue().getAsJsonObject();
            JsonObject value = section.getAsJsonObject("value");
            if (code.equals("homePage")) {
                JsonArray categories = new JsonArray();
                for (JsonElement category : PlayletRoutes.catalogue().getAsJsonArray("categories")) {
                    categories.add(category);
                }
                value.add("playletCategory", categories);
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", code);
            out.addProperty("name", section.get("name").getAsString());
            out.addProperty("value", value.toString());
            answer.add(code, out);
        }
        return Reply.ok(AesCipherUtil.encrypt(answer.toString()));
    }
}

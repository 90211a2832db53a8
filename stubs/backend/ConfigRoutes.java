// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nx.ninxiangleshua.util.AesCipherUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The feature config (/ab/app/var/v2/varList): the sections named in featureCodes (all when none
 * is named) from feature-config.json, each {code, name, value} with value as JSON text, encrypted
 * as the app decrypts it (AesCipherUtil). homePage lists the catalogue's categories and gives each
 * banner (showWindow) the picture of its link; returnAmount gives each refund title and status its
 * picture; launchConfig's tabConfig is the tab set of tabs.json that the system property
 * "backend.tabs" names ("default" when unset: the six drama tabs; "drama", "favourites",
 * "science", "none"),
 * each tab with its icons in both states.
 */
public class ConfigRoutes implements BackendServer.Routes {
    public static final String TABS = "backend.tabs";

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
                for (JsonElement window : value.getAsJsonArray("showWindow")) {
                    String link = window.getAsJsonObject().get("showLinks").getAsString();
                    window.getAsJsonObject().addProperty("showPage", call.server.url() + "/banner?link=" + URLEncoder.encode(link, StandardCharsets.UTF_8));
                }
            }
            if (code.equals("returnAmount")) {
                for (String picture : new String[] {"qualifiedTitle", "IneligibilityTitle", "Ineligibility", "durationFail", "refundWait", "refundFinish"}) {
                    value.addProperty(picture, call.server.url() + "/refund?picture=" + picture);
                }
            }
            if (code.equals("launchConfig")) {
                String name = System.getProperty(TABS, "default");
                JsonArray tabs = BackendServer.readData("tabs.json").getAsJsonObject().getAsJsonArray(name);
                if (tabs == null) {
                    throw new IllegalArgumentException(TABS + ": no tab set " + name + " in tabs.json");
                }
                for (JsonElement tab : tabs) {
                    String icon = call.server.url() + "/icon?tag=" + tab.getAsJsonObject().get("tag").getAsString() + "&state=";
                    tab.getAsJsonObject().addProperty("iconDefault", icon + "default");
                    tab.getAsJsonObject().addProperty("iconClick", icon + "click");
                }
                value.add("tabConfig", tabs);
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

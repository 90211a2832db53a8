// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import com.google.gson.JsonParser;

/**
 * Usage logs (/log/app): each posted log line is kept with its device; the reply has no data.
 */
public class LogRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        server.route("/log/app", LogRoutes::log);
    }

    static Reply log(Call call) {
        if (!call.body.trim().startsWith("{")) {
            return Reply.fail("400", "a log is a JSON object");
        }
        synchronized (call.device) {
            call.device.logs.add(JsonParser.parseString(call.body).getAsJsonObject());
            return Reply.empty("logged " + call.device.logs.size());
        }
    }
}

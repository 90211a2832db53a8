// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import java.util.List;

/**
 * The app's reply envelope: code "200" with data (or without: the app's "empty" success), any
 * other code with msg. total is the full count of a paged list.
 */
public class Reply {
    public String code;
    public String msg;
    public Object data;
    public int total;

    private Reply(String code, String msg, Object data, int total) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.total = total;
    }

    public static Reply ok(Object data) {
        return new Reply("200", "success", data, 0);
    }

    public static Reply page(List<?> items, int total) {
        return new Reply("200", "success", items, total);
    }

    /**
     * Success without data (the app calls onEmptyData(msg)).
     */
    public static Reply empty(String msg) {
        return new Reply("200", msg, null, 0);
    }

    public static Reply fail(String code, String msg) {
        return new Reply(code, msg, null, 0);
    }
}

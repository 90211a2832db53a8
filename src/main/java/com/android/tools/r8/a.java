package com.android.tools.r8;

import com.nx.ninxiangleshua.entry.LogBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's shared one-line helpers (string joins and the log-posting shortcut), kept under the
 * name the code calls them by.
 */
public class a {
    public static String I(String first, String second) {
        return first + second;
    }

    public static String A(String prefix, long value) {
        return prefix + value;
    }

    public static StringBuilder d0(String start) {
        return new StringBuilder(start);
    }

    /**
     * Cuts s from index start to fromEnd characters before its end (fromEnd is negative).
     */
    public static String w(String s, int fromEnd, int start) {
        return s.substring(start, s.length() + fromEnd);
    }

    public static String J0(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String U(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * The stored value under the key built in builder (a channel or utm value), or def.
     */
    public static Object m(StringBuilder builder, String key, String def) {
        return com.google.android.gms.common.util.d.R(builder.append(key).toString(), def);
    }

    /**
     * Sets the log's scene and posts the event (the log itself) on EventBus.
     */
    public static void x0(LogBean logBean, String scene, Object event) {
        logBean.setScene(scene);
        EventBus.getDefault().post(event);
    }
}

/*
 * The helpers share two pieces of state: the one preferences file, and one lazily built Gson. R,
 * x0, f0 and the search-history methods read and write that file. The Gson also reads the stored
 * user info and the history list. l0 keeps the last click time between calls. The rest are
 * stateless: conversions over the display metrics, Glide image loads, a recursive file-size sum
 * and parsers of amount text.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.httpUtil.okhttp.OkHttpRequest;
import com.nx.ninxiangleshua.httpUtil.okhttp.ResponseCallback;
import com.nx.ninxiangleshua.util.AesCipherUtil;
import com.nx.ninxiangleshua.util.LongTypeAdapter;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's own helper (it only sits under a Google package name): stored preferences, the shared
 * Gson, the JSON post, decrypting config replies, dates, screen sizes and image loading.
 */
public class d {
    /**
     * One preferences file holds every stored value, the search history included.
     */
    public static final String PREFS = "cache";
    /**
     * Built on first use by F and then reused by every helper here that reads or writes JSON.
     */
    public static Gson gson;
    /**
     * Time of the last call to l0 in ms; 0 before the first call, so the first tap never counts as
     * fast.
     */
    public static long lastClickTime;

    /**
     * Resolved on each call from the application context, so it works before and outside any
     * activity.
     */
    public static SharedPreferences prefs() {
        return MvpApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Reads a stored value of the default's type (String, Integer, Long, Boolean or Float).
     */
    @SuppressWarnings("unchecked")
    public static <T> T R(String key, T def) {
        // The branch is chosen by the runtime type of def, so def decides how the key is read.
        SharedPreferences sp = prefs();
        Object value;
        if (def instanceof Integer) {
            value = sp.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            value = sp.getLong(key, (Long) def);
        } else if (def instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Float) {
            value = sp.getFloat(key, (Float) def);
        } else {
            // Every other def, a null def included, reads the key as a String.
            value = sp.getString(key, (String) def);
        }
        // The cast is unchecked. A value stored under the same key with another type fails inside
        // the getter, not here.
        return (T) value;
    }

    /**
     * Stores value under key, choosing the typed setter by value's runtime type.
     */
    public static void x0(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text, so R gives it back only as a String.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes asynchronously, but a following R on the same file already sees the new
        // value.
        editor.apply();
    }

    /**
     * Long and long need separate registrations, because Gson looks adapters up by exact type.
     */
    public static Gson F() {
        if (gson == null) {
            LongTypeAdapter longAdapter = new LongTypeAdapter();
            gson = new GsonBuilder().registerTypeAdapter(Long.class, longAdapter)
                    .registerTypeAdapter(long.class, longAdapter).create();
        }
        return gson;
    }

    /**
     * Uses the shared Gson, so long fields go through the same adapter as when they are read back.
     */
    public static String v0(Object object) {
        return F().toJson(object);
    }

    /**
     * Decrypts a config reply (the server encrypts it as AesCipherUtil does).
     */
    public static String H(String encrypted) {
        return AesCipherUtil.decrypt(encrypted);
    }

    /**
     * Posts json to url as the request body; callback (may be null) gets the reply on the main
     * thread, as for the other requests.
     */
    public static void t0(String url, String json, ResponseCallback callback) {
        new OkHttpRequest("POST", url, json, null, null, null, null, null, null, null, callback).execute();
    }

    /**
     * The stored user info; an empty bean when none is stored yet.
     */
    public static UserInfoBean f0() {
        // An empty string means nothing is stored, and no parse is tried.
        String json = R("UserInfo", "");
        UserInfoBean bean = json.isEmpty() ? null : F().fromJson(json, UserInfoBean.class);
        return bean == null ? new UserInfoBean() : bean;
    }

    /**
     * Today's date, e.g. "2024-10-10".
     */
    public static String d0() {
        // Formatted anew on each call, with the device clock and zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * True for null and for an empty collection alike.
     */
    public static boolean k0(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean j0(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Converts dp to px, rounding half up: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int L(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Converts px back to dp without rounding.
     */
    public static float y0(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int a0(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen width in dp: 1080 px at density 2.75 gives about 392.7.
     */
    public static float Z(Context context) {
        return y0(context, a0(context));
    }

    public static int c0(Context context) {
        Resources resources = context.getResources();
        // Looks up the system dimension by name; when no such resource exists the id is 0 and the
        // height is 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int X(int colorRes) {
        return ContextCompat.getColor(MvpApplication.getContext(), colorRes);
    }

    /**
     * Inflates with no parent, so the root's layout params are not applied until the view is
     * added.
     */
    public static View g0(int layoutRes, Context context) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    public static void p0(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void q0(Context context, ImageView imageView, String url) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * radius is in dp; L turns it into the pixel radius of the rounded corners.
     */
    public static void r0(Context context, ImageView imageView, String url, int radius) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(L(context, radius))))
                .into(imageView);
    }

    /**
     * Keeps the text size independent of the system font scale.
     */
    public static Context m(Context context) {
        // Changes the context's resources in place and returns the same context.
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Only writes the configuration when the scale differs, so repeated calls cost nothing.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }

    /**
     * True for a click within a second of the previous one.
     */
    public static boolean l0() {
        long now = System.currentTimeMillis();
        // lastClickTime is updated even for a fast tap, so taps at 0, 600 and 1300 ms make the
        // second and third ones fast.
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }

    /**
     * The size of the files under dir, e.g. "0.00MB".
     */
    public static String S(File dir) {
        // Bytes are divided twice by 1024, so 1048576 bytes show as "1.00MB".
        return String.format(Locale.CHINA, "%.2fMB", size(dir) / 1024f / 1024f);
    }

    /**
     * Sums the file lengths under file recursively; a missing file or null gives 0.
     */
    public static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        // listFiles gives null for a directory that cannot be read, and then that directory adds
        // 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Puts keyword first in the search history (no duplicates, at most 10).
     */
    public static void A0(Context context, String keyword) {
        // Null or empty keywords are not stored.
        if (j0(keyword)) {
            return;
        }
        List<String> history = b0(context);
        // Removing first and inserting at 0 moves a repeated keyword to the front instead of
        // duplicating it.
        history.remove(keyword);
        history.add(0, keyword);
        // Trims from the end, so the oldest entries drop: an 11th keyword pushes out the earliest
        // one.
        while (history.size() > 10) {
            history.remove(history.size() - 1);
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("search_history", v0(history)).apply();
    }

    /**
     * Returns a mutable list, new when nothing is stored, so A0 can edit it directly.
     */
    public static List<String> b0(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("search_history", "");
        List<String> history = json.isEmpty() ? null : F().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return history == null ? new ArrayList<>() : history;
    }

    /**
     * The two decimal digits of an amount: "12.3" gives "30", "5" gives "00".
     */
    public static String T(String amount) {
        try {
            // DOWN truncates rather than rounds: "12.345" becomes "12.34" and gives "34".
            String fixed = new BigDecimal(amount.trim()).setScale(2, RoundingMode.DOWN).toPlainString();
            // After setScale(2) the plain text always has a dot, so the text after it is exactly
            // two digits.
            return fixed.substring(fixed.indexOf('.') + 1);
        } catch (Exception e) {
            // Null or non-numeric text, such as "abc", gives "00".
            return "00";
        }
    }

    /**
     * The number an amount or eCPM text starts with ("0.3元" gives 0.3); 0 when there is none.
     */
    public static double u0(String text) {
        // Takes the first number anywhere in the text, not only at its start, keeping a minus sign
        // directly before the digits.
        Matcher matcher = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text == null ? "" : text);
        return matcher.find() ? Double.parseDouble(matcher.group()) : 0;
    }
}

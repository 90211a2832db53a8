/*
 * Maps JSON to beans and back by reflection over the non-static, non-transient, non-synthetic
 * fields without "$" in their names, in the class and its superclasses, keyed by field name. b
 * builds the bean with its no-argument constructor and converts each present, non-null value
 * through read, which recurses into maps, lists and nested beans. A value that matches no case
 * becomes null, and null on a primitive field makes the whole of b return null, as does any other
 * reflection or runtime failure. g0 leaves null fields out, and a0 gives 0 when the theme lacks
 * the attribute.
 */
package com.alipay.sdk.m.z;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the TTCJPay SDK's obfuscated JSON and theme helpers (named under com.alipay but not
 * the Alipay API): b reads a JSON object (b0 a JSON text) into a bean by its field names, g0
 * writes a bean to JSON, a0 resolves a colour attribute of the context's theme, s ends the
 * cashier's pages (the stand-in cashier opens none).
 */
public final class a {

    @SuppressWarnings("unchecked")
    public static <T> T b(JSONObject json, Class<T> type) {
        if (json == null || type == null) {
            return null;
        }
        if (type == JSONObject.class) {
            return (T) json;
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Field f : fields(type)) {
                Object v = json.opt(f.getName());
                if (v != null && v != JSONObject.NULL) {
                    f.set(bean, read(v, f.getType(), f.getGenericType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static <T> T b0(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return b(new JSONObject(json), type);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void s() {
    }

    private static Object read(Object v, Class<?> type, Type generic) {
        if (type == String.class) return String.valueOf(v);
        if (type == int.class || type == Integer.class) return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString());
        if (type == long.class || type == Long.class) return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString());
        if (type == double.class || type == Double.class) return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString());
        if (type == boolean.class || type == Boolean.class) return v instanceof Boolean ? v : Boolean.parseBoolean(v.toString());
        if (type.isInstance(v)) return v;
        Type[] args = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments() : new Type[0];
        if (Map.class.isAssignableFrom(type) && v instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            Type valueType = args.length == 2 ? args[1] : Object.class;
            for (Iterator<String> it = ((JSONObject) v).keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, read(((JSONObject) v).opt(key), raw(valueType), valueType));
            }
            return map;
        }
        if (List.class.isAssignableFrom(type) && v instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            Type itemType = args.length == 1 ? args[0] : Object.class;
            for (int i = 0; i < ((JSONArray) v).length(); i++) {
                list.add(read(((JSONArray) v).opt(i), raw(itemType), itemType));
            }
            return list;
        }
        return v instanceof JSONObject ? b((JSONObject) v, type) : null;
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) t).getRawType();
        return Object.class;
    }

    public static JSONObject g0(Object bean) {
        if (bean == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            for (Field f : fields(bean.getClass())) {
                Object v = write(f.get(bean));
                if (v != null) {
                    json.put(f.getName(), v);
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            return null;
        }
        return json;
    }

    private static Object write(Object v) {
        if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean
                || v instanceof JSONObject || v instanceof JSONArray) {
            return v;
        }
        if (v instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                try {
                    json.put(String.valueOf(e.getKey()), write(e.getValue()));
                } catch (JSONException ignored) {
                }
            }
            return json;
        }
        if (v instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) v) {
                array.put(write(item));
            }
            return array;
        }
        return g0(v);
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && !f.getName().contains("$")) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    public static int a0(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}

package com.bytedance.sdk.dp.utils;

/**
 * Stand-in for the short-video SDK's reflection helper: reads a static field of a class named by
 * string. A missing class or field throws (callers catch it).
 */
public class Reflector {
    private final Class<?> type;
    private Object value;

    private Reflector(Class<?> type) {
        this.type = type;
    }

    public static Reflector on(String className) throws ClassNotFoundException {
        return new Reflector(Class.forName(className));
    }

    public Reflector field(String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        value = field.get(null);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) value;
    }
}

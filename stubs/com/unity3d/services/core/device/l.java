package com.unity3d.services.core.device;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stand-in for the merged helper class com.unity3d.services.core.device.l, which no registry
 * serves: only the members the code calls (a String.regionMatches form and a stack-trace text).
 */
public class l {
    public static boolean T(String text, boolean ignoreCase, int offset, String other, int otherOffset, int length) {
        return text.regionMatches(ignoreCase, offset, other, otherOffset, length);
    }

    public static String W(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}

package com.nx.ninxiangleshua.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;

/**
 * MD5 signing helpers for the request parameters (ApiParams).
 */
public class MD5 {
    public static class Md5Hasher {
        /**
         * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
         */
        public static String hash(String text) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02x", b & 0xff));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Orders the parameter keys for signing: plain ascending String order.
     */
    public static class ParamKeyComparator implements Comparator<String> {
        @Override
        public int compare(String first, String second) {
            return first.compareTo(second);
        }
    }
}

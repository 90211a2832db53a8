package com.bytedance.sdk.dp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Stand-in for the short-video SDK's request signing: random salt and nonce, the signature as the
 * SHA-1 of the sorted parts, and the payload key as the MD5 of a salt.
 */
public class SignUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getSalt() {
        return random(16);
    }

    public static String getNonce() {
        return random(16);
    }

    public static String sign(String[] parts) {
        String[] sorted = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            sorted[i] = parts[i] == null ? "" : parts[i];
        }
        Arrays.sort(sorted);
        return hex(digest("SHA-1", String.join("", sorted)));
    }

    /** A 32-character key (AES-256 as UTF-8 bytes). */
    public static String deriveKey(String salt) {
        return hex(digest("MD5", salt));
    }

    private static String random(int length) {
        byte[] bytes = new byte[length / 2];
        RANDOM.nextBytes(bytes);
        return hex(bytes);
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}

package com.nx.ninxiangleshua.util;

import android.annotation.TargetApi;

import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@TargetApi(26)
public class AesCipherUtil {

    public static Base64.Encoder encoder = Base64.getEncoder();

    // 强制修改jdk的加密限制
    static {
        Base64.getDecoder();
        Security.setProperty("crypto.policy", "unlimited");
    }

    /**
     * 加密
     *
     * @param src 需要加密的内容
     * @return 加密后的内容
     */
    public static String encrypt(String src) {
        try {
            // 得到密钥对象
            SecretKeySpec key = new SecretKeySpec("PLACEHOLDER_AES_KEY_32_BYTES_000".getBytes(), "AES");
            // 创建指定算法的加密或解密工具
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // 指定模式 加密 或 解密
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec("2024101011245033".getBytes()));
            // 加密或解密  ----  返回的是字节数组
            byte[] bytes = cipher.doFinal(src.getBytes(StandardCharsets.UTF_8));
            return encoder.encodeToString(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * 解密: the inverse of encrypt (same key and IV), for the server's encrypted config replies.
     *
     * @param src Base64 of the encrypted bytes
     * @return the plain text, or null when src cannot be decrypted
     */
    public static String decrypt(String src) {
        try {
            SecretKeySpec key = new SecretKeySpec("PLACEHOLDER_AES_KEY_32_BYTES_000".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec("2024101011245033".getBytes()));
            return new String(cipher.doFinal(Base64.getDecoder().decode(src)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

package com.bytedance.sdk.dp.proguard.token;

import java.util.UUID;

/** Stand-in for the short-video SDK's access token: one random token for this install's run. */
public class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();
    private final String token = UUID.randomUUID().toString();

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}

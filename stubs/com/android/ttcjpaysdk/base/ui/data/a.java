package com.android.ttcjpaysdk.base.ui.data;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the TTCJPay SDK's obfuscated list of retain types that the settings enable; no
 * settings are served here, so none is.
 */
public final class a {
    public static final List<String> a = Collections.emptyList();
}

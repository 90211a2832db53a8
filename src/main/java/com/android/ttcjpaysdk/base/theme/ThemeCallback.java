/*
 * Listener that ThemeInvocationHandler fires when a proxied call's first argument is true.
 */
package com.android.ttcjpaysdk.base.theme;

public interface ThemeCallback {
    void onTrigger();
}

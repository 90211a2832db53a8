/*
 * Turns any call on a dynamic proxy into a ThemeCallback trigger when the call's first argument is
 * true.
 */
package com.android.ttcjpaysdk.base.theme;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ThemeInvocationHandler implements InvocationHandler {
    public ThemeCallback listener = null;

    public ThemeInvocationHandler(ThemeCallback listener) {
        // the given listener is stored
        this.listener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {

            // A null, empty or non-Boolean args array throws inside the try and is ignored, and
            // every method returns null.
            if ((boolean) args[0] && listener != null) {
                listener.onTrigger();
            }
        } catch (Exception e) {

        }
        return null;
    }
}

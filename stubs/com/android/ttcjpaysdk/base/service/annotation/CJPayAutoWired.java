package com.android.ttcjpaysdk.base.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the TTCJPay router's annotation on a field filled from an intent extra (its
 * generated ...$$CJPayData$$Index classes do it).
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface CJPayAutoWired {
    String value();
}

package com.bytedance.sdk.empay.proguard.reporter

/**
 * Stand-in for the TTCJPay SDK's base of page trackers (MvpBaseLoggerActivity's logger).
 */
interface EventReporter

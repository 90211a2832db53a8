package com.bytedance.sdk.empay.proguard.base

/**
 * Stand-in for the TTCJPay SDK's base of MVP view callbacks.
 */
interface BaseCallback

package com.android.ttcjpaysdk.integrated.counter.activity

/**
 * Stand-in for the TTCJPay SDK's holder of the counter activity for the sign-and-pay callback.
 */
class SignAndPayHolder(@JvmField val activity: CJPayCounterActivity)

package com.android.ttcjpaysdk.integrated.counter.activity

/**
 * Stand-in for the TTCJPay SDK's holder of the counter activity for its callbacks.
 */
class DialogHolder(@JvmField val activity: CJPayCounterActivity)

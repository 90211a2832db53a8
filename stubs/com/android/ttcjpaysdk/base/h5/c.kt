package com.android.ttcjpaysdk.base.h5

import android.content.Context
import android.webkit.WebView

/**
 * Stand-in for the TTCJPay SDK's obfuscated cashier WebView: a plain WebView.
 */
class c(context: Context) : WebView(context)

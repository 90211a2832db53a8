/*
 * Declares BaseCounterView, a PaymentListBase subclass that only forwards its Context.
 */
package com.bytedance.sdk.empay.proguard.view

import android.content.Context
import com.bytedance.sdk.empay.proguard.adapter.PaymentListBase

class BaseCounterView(context: Context) : PaymentListBase(context)

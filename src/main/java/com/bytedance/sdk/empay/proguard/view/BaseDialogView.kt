/*
 * Declares BaseDialogView, a PaymentListController subclass that only forwards its Context.
 */
package com.bytedance.sdk.empay.proguard.view

import android.content.Context
import com.bytedance.sdk.empay.proguard.adapter.PaymentListController

class BaseDialogView(context: Context) : PaymentListController(context)

/*
 * Bus event holding an integer path and a mutable toast message.
 */
package com.android.ttcjpaysdk.base.framework.event

class CJPayToastEvent(path: Int, @JvmField var toastMsg: String) : com.bytedance.sdk.empay.proguard.eventbus.BaseEvent()

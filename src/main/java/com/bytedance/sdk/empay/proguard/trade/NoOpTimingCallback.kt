/*
 * Implements both members of i with bodies that just return Unit.
 */
package com.bytedance.sdk.empay.proguard.trade

import com.android.ttcjpaysdk.base.network.i

/**
 * 不做任何处理的计时回调。
 */
class NoOpTimingCallback : i{
	override fun a() = Unit
	override fun b() = Unit
}

/*
 * Item state callback that adds no behaviour beyond the interface's own.
 */
package com.bytedance.sdk.empay.proguard.cashier

import com.bytedance.sdk.empay.proguard.adapter.PaymentMethodAdapter

class NoopCheckoutCallbackB(presenter: CJPayCombinePayHelper) : PaymentMethodAdapter.ItemStateCallback {}

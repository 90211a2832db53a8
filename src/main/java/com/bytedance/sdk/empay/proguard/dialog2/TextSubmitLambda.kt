/*
 * Submit handler that sends the host's statusButton text to pageCallback; the TextView it receives
 * is not used.
 */
package com.bytedance.sdk.empay.proguard.dialog2

import android.widget.TextView

class TextSubmitLambda(val host: PaymentResultPage) : (TextView) -> Unit {
  override fun invoke(view: TextView) {
    if (host.pageCallback != null) {
      host.pageCallback?.onSubmit(host.statusButton.text.toString())
    }
  }
}

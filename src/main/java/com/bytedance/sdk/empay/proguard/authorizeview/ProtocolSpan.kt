/*
 * Holds the name, code, group contents and owning AuthorizeView for one protocol link. offsetRef
 * is the same IntRef that AuthorizeView keeps advancing, so it ends at the final offset, not this
 * span's start. builder is a constructor parameter only and is not kept.
 */
package com.bytedance.sdk.empay.proguard.authorizeview

import android.text.SpannableStringBuilder
import com.android.ttcjpaysdk.base.theme.widget.a
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.ProtocolGroupContents
import kotlin.jvm.internal.Ref

class ProtocolSpan(
    val protocolName: String,
    val protocolCode: String,
    val protocolGroupContents: ProtocolGroupContents,
    val authorizeView: AuthorizeView,
    builder: SpannableStringBuilder,
    val offsetRef: Ref.IntRef
) : a()

/*
 * Binds the outer authorize screen to a CJPayBindAuthorizeBean and reports user actions to an
 * AuthorizeListener. The constructor finds each child view, shows the title and the optional
 * agreement checkbox, and builds the agreement text as a span string. In that text each protocol
 * name gets a ProtocolSpan, and all spans share one offset counter. The confirm button calls
 * onConfirm only when the agreement rule is met and no confirm is pending, then switches into
 * loading state. The caller must call setConfirmLoading(false) to re-enable it. animateSlide moves
 * the root layout by its own height.
 */
package com.bytedance.sdk.empay.proguard.authorizeview

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.framework.c
import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindAuthorizeBean
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.animation.AnimationHelper
import com.bytedance.sdk.empay.proguard.ext.DelayedActionRunnable
import com.alralin.empay.R
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class AuthorizeView(
    val contentView: View?,
    var bean: CJPayBindAuthorizeBean,
    var listener: AuthorizeListener
) : c(contentView) {

    var rootLayout: RelativeLayout? = null
    var titleView: TextView? = null
    var agreementView: TextView? = null
    var confirmButton: CJPayCustomButton? = null
    var loadingBar: ProgressBar? = null
    var backButton: ImageView? = null
    var checkBox: CJPayCircleCheckBox? = null
    var agreementGroup: View? = null
    var toastView: View? = null

    /**
     * False while a confirm is in flight. Only setConfirmLoading changes it, and it stops repeated
     * taps from calling onConfirm again.
     */
    var confirmEnabled = true

    interface AuthorizeListener {
        fun onConfirm(buttonName: String)

        fun onBack()

        fun onProtocolClick(protocolCode: String)
    }

    init {
        contentView?.let {
            rootLayout = contentView.findViewById(R.id.cj_pay_outer_authorize_root)
            titleView = contentView.findViewById(R.id.cj_pay_outer_authorize_title)
            agreementView = contentView.findViewById(R.id.cj_pay_outer_authorize_agreement_content)
            confirmButton = contentView.findViewById(R.id.cj_pay_outer_authorize_confirm_btn)
            loadingBar = contentView.findViewById(R.id.cj_pay_outer_authorize_confirm_btn_loading)
            backButton = contentView.findViewById(R.id.cj_pay_outer_authorize_back)
            checkBox = contentView.findViewById(R.id.cj_pay_outer_authorize_agreement_checkbox)
            agreementGroup = contentView.findViewById(R.id.cj_pay_outer_agreement_group)
            toastView = contentView.findViewById(R.id.cj_pay_outer_authorize_toast)
        }

        checkBox?.let {
            it.setIESNewStyle(true)
            it.setWithCircleWhenUnchecked(true)
            it.setChecked(false)
            val protocolCheckBox = bean.protocol_group_contents?.protocol_check_box
            // The checkbox starts unchecked and is shown only when protocol_check_box is exactly
            // "1". Any other value, including a missing one, hides it.
            it.visibility = if (protocolCheckBox == "1") View.VISIBLE else View.GONE
        }

        // build agreement view
        val displayDesc = bean.authorize_brief_info.display_desc
        val protocolGroupContents = bean.protocol_group_contents
        val guideMsg = protocolGroupContents.guide_message
        val tailMsg = protocolGroupContents.tail_guide_message

        titleView?.run {
            visibility = if (TextUtils.isEmpty(displayDesc)) View.GONE else View.VISIBLE
            text = displayDesc
        }

        val offsetRef = Ref.IntRef()
        // Offset of the next protocol name within builder. It starts after the guide message and
        // is an IntRef, so every ProtocolSpan holds the same counter object.
        offsetRef.element = guideMsg.length

        val builder = SpannableStringBuilder(guideMsg)

        // parse protocol names
        val protocolGroupNames = protocolGroupContents.protocol_group_names
        var protocolNames: JSONObject
        try {
            protocolNames = JSONObject(protocolGroupNames)
        } catch (ex: Exception) {
            // Malformed protocol_group_names falls back to an empty object, which leaves the text
            // as guide message plus tail with no links.
            protocolNames = JSONObject()
        }

        builder.append(" ")
        offsetRef.element++

        val keyIterator: Iterator<String> = protocolNames.keys()
        while (keyIterator.hasNext()) {
            val code = keyIterator.next()
            val protocolName = protocolNames.optString(code)
            builder.append(protocolName)
            // Each name is linked over offset to offset plus its length. For example, with a
            // 4-character guide message the space moves the offset to 5, so a 5-character first
            // name covers 5 to 10.
            builder.setSpan(
                ProtocolSpan(protocolName, code, protocolGroupContents, this, builder, offsetRef),
                offsetRef.element,
                offsetRef.element + protocolName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append("\u3001")
            offsetRef.element += protocolName.length
            // Moves past the name and its one-character separator, so in the example the next name
            // would start at 11.
            offsetRef.element++
        }

        // clear last appended delimiter
        builder.delete(builder.length - 1, builder.length)

        builder.append("\uff0c")
        builder.append(tailMsg)
        agreementView?.apply {
            // LinkMovementMethod is needed for the ProtocolSpan links to receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            a?.resources?.let {
                highlightColor = it.getColor(R.color.cj_pay_color_trans)
            }
            text = builder
        }

        // confirm button click listener
        g.J(confirmButton) {
            // Confirm is allowed in three cases: the group is visible with a visible, checked box;
            // the group is visible with the box gone; or the group itself is gone. A visible but
            // unchecked box, or a null checkbox while the group is shown, leads to the toast.
            val isGroupVisible = agreementGroup?.visibility == View.VISIBLE
            val isCheckBoxVisible = checkBox?.visibility == View.VISIBLE
            val isChecked = checkBox?.checkBox?.isChecked == true
            // a visible agreement checkbox must be checked before confirming
            val canConfirm = if (isGroupVisible && isCheckBoxVisible && isChecked) {
                true
            } else if (isGroupVisible && checkBox?.visibility == View.GONE) {
                true
            } else {
                agreementGroup?.visibility == View.GONE
            }

            if (canConfirm) {
                if (confirmEnabled) {
                    // The listener gets the current button text before loading clears it, and
                    // setConfirmLoading(true) then blocks further taps.
                    listener.onConfirm(confirmButton?.text.toString())
                    setConfirmLoading(true)
                }
            } else {
                // If the agreement rule fails, the toast appears and is hidden again after 3000
                // ms. INVISIBLE keeps its layout space, unlike GONE.
                toastView?.visibility = View.VISIBLE
                b?.let { view ->
                    view.postDelayed(DelayedActionRunnable(view) {
                        toastView?.visibility = View.INVISIBLE
                    }, 3_000L)
                }
            }
        }

        // back button click listener
        g.J(backButton) {
            listener.onBack()
        }

        // checkbox click listener
        checkBox?.let { box ->
            g.J(box) {
                checkBox?.let {
                    // Flips the checked state by hand on each tap.
                    if (it.b.isChecked) {
                        it.setChecked(false)
                    } else {
                        it.setChecked(true)
                    }
                }
            }
        }
    }

    /**
     * Loading clears the button label and shows the progress bar. Leaving loading restores the
     * label from cj_pay_authorize_confirm_button rather than the earlier text, and re-enables
     * confirm.
     */
    fun setConfirmLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingBar?.visibility = View.VISIBLE
            confirmButton?.text = ""
            confirmEnabled = false
        } else {
            loadingBar?.visibility = View.GONE
            confirmButton?.text = a.getString(R.string.cj_pay_authorize_confirm_button)
            confirmEnabled = true
        }
    }

    fun animateSlide(show: Boolean) {
        rootLayout?.let {
            val height = it.measuredHeight
            val duration = 300L

            // When no height has been measured yet (0), the layout is measured with UNSPECIFIED
            // specs to get its natural height for the animation.
            if (height == 0) {
                height.toInt()
                val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                it.measure(spec, spec)
            }

            // Animates translationY between the measured height and 0 over 300 ms, passing show on
            // to AnimationHelper.
            AnimationHelper.animateViewProperty(
                it,
                "translationY",
                show,
                it.measuredHeight.toFloat(),
                0f,
                null,
                duration
            )
        }
    }

}

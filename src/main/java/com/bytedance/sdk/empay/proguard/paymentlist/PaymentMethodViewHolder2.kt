/*
 * Binds one PaymentMethodInfo into a payment list row: it sizes the icon, starts an image load
 * tied to the icon URL, lays out the title and mark labels against the screen width, and delegates
 * the sub-title to SubTitleBinder. Availability comes from shouldShowCheckBox, which reads the
 * shared CounterDataHolder.cardNoList; it decides colours, enables the checkbox and attaches or
 * removes CheckBoxClickListener. The payment type then chooses between arrow and checkbox, and a
 * loading flag swaps the arrow for a spinner. Signed-withholding methods finally override the
 * label text and style.
 */
package com.bytedance.sdk.empay.proguard.paymentlist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.CounterStyleUtils
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.bytedance.sdk.empay.proguard.counter.SubTitleBinder
import com.bytedance.sdk.empay.proguard.imageloader.ImageLoader
import com.bytedance.sdk.empay.proguard.ui.BitmapTagCallback
import com.alralin.empay.R

open class PaymentMethodViewHolder2(itemView: View) : PaymentMethodHolder(itemView) {

    val context: Context
    val iconLayout: FrameLayout
    val iconView: ImageView
    val iconMaskView: ImageView
    val contentLayout: LinearLayout
    val titleView: TextView
    val recommendView: TextView
    val subTitleView: TextView
    val subTitleIconView: TextView
    val arrowView: ImageView
    val loadingView: ProgressBar
    val checkBox: CJPayCircleCheckBox
    val bottomDivider: View

    /**
     * Views are looked up once per holder; each id must exist in the row layout with the cast
     * type, or construction throws. Only bottomDivider is kept as a plain View.
     */
    init {
        this.context = itemView.getContext()
        iconLayout = itemView.findViewById<View>(R.id.cj_pay_payment_method_icon_layout) as FrameLayout
        iconView = itemView.findViewById<View>(R.id.cj_pay_payment_method_icon) as ImageView
        iconMaskView = itemView.findViewById<View>(R.id.cj_pay_payment_method_icon_unable_mask) as ImageView
        contentLayout = itemView.findViewById<View>(R.id.cj_pay_payment_method_content_layout) as LinearLayout
        titleView = itemView.findViewById<View>(R.id.cj_pay_payment_method_title) as TextView
        recommendView = itemView.findViewById<View>(R.id.cj_pay_payment_method_recommend_icon) as TextView
        subTitleView = itemView.findViewById<View>(R.id.cj_pay_payment_method_sub_title) as TextView
        subTitleIconView = itemView.findViewById<View>(R.id.cj_pay_payment_method_sub_title_icon) as TextView
        arrowView = itemView.findViewById<View>(R.id.cj_pay_payment_method_arrow) as ImageView
        loadingView = itemView.findViewById<View>(R.id.cj_pay_payment_method_loading) as ProgressBar
        checkBox = itemView.findViewById<View>(R.id.cj_pay_payment_method_checkbox) as CJPayCircleCheckBox
        bottomDivider = itemView.findViewById<View>(
            R.id.cj_pay_bottom_divider
        )
    }

    override fun bind(paymentMethodInfo: PaymentMethodInfo) {
        // The icon frame, image and mask are all forced to the same 24dp square; a non-positive
        // size leaves the layout's own sizes in place. The existing params objects are edited in
        // place rather than reassigned.
        val iconSize = DisplayUtils.dpToPx(context, 24f)
        if (iconSize > 0) {
            var params = iconLayout.getLayoutParams()
            params.height = iconSize
            params.width = iconSize
            params = iconView.getLayoutParams()
            params.height = iconSize
            params.width = iconSize
            params = iconMaskView.getLayoutParams()
            params.height = iconSize
            params.width = iconSize
        }

        // 支付方式 icon
        val iconUrl = paymentMethodInfo.icon_url
        val isAvailable: Boolean = shouldShowCheckBox(paymentMethodInfo)
        // Both image views are tagged with the URL handed to BitmapTagCallback. The old bitmap is
        // cleared in favour of the unavailable placeholder before the async load starts, so an
        // earlier item's picture does not linger meanwhile. isAvailable is passed to the callback
        // together with both views.
        if (!TextUtils.isEmpty(iconUrl)) {
            iconView.tag = iconUrl
            iconMaskView.tag = iconUrl
            iconView.setImageBitmap(null)
            iconView.setImageResource(R.drawable.cj_pay_bg_payment_icon_unable)
            val imageLoader: ImageLoader = ImageLoader.instance
            imageLoader.loadImage(
                iconUrl,
                BitmapTagCallback(iconUrl, iconView, iconMaskView, isAvailable)
            )
        } else {
            // Without a URL, the tags are cleared and the mask is hidden, so the row shows no
            // icon.
            iconView.tag = null
            iconMaskView.tag = null
            iconView.setImageBitmap(null)
            iconMaskView.visibility = View.GONE
        }

        // Tight 16dp margins on all sides apply when either text line is wholly empty (title and
        // mark both empty, or sub-title and its icon both empty); otherwise top and bottom grow to
        // 18dp. Example: a title with no sub_title and no sub_title_icon takes the 16dp branch.
        if ((TextUtils.isEmpty(paymentMethodInfo.title) && TextUtils.isEmpty(paymentMethodInfo.mark))
            || (TextUtils.isEmpty(paymentMethodInfo.sub_title) && TextUtils.isEmpty(paymentMethodInfo.sub_title_icon))
        ) {
            // layout 没有文案
            val iconLayoutParams: RelativeLayout.LayoutParams =
                iconLayout.getLayoutParams() as RelativeLayout.LayoutParams
            iconLayoutParams.setMargins(
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 16f)
            )
        } else {
            val iconLayoutParams: RelativeLayout.LayoutParams =
                iconLayout.getLayoutParams() as RelativeLayout.LayoutParams
            iconLayoutParams.setMargins(
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 18f),
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 18f)
            )
        }

        // 支付方式文案
        val title = paymentMethodInfo.title
        val tips = paymentMethodInfo.mark
        val isQuickPayType: Boolean
        // The literal is on the left, so a null paymentType simply compares false.
        if ("quickpay" == paymentMethodInfo.paymentType) {
            isQuickPayType = true
        } else {
            isQuickPayType = false
        }

        var recommendIconSize = 0
        // The mark reserves its measured text width capped at 120dp, plus an 8dp gap; with no
        // mark, nothing is reserved. isEmpty has already ruled out null before the cast.
        if (!TextUtils.isEmpty(tips)) {
            val recommendLength = recommendView.getPaint().measureText(tips as String).toInt()
            recommendIconSize = if (recommendLength > DisplayUtils.dpToPx(context, 120f)) {
                DisplayUtils.dpToPx(context, 120f)
            } else {
                recommendLength
            }
            recommendIconSize += DisplayUtils.dpToPx(context, 8f)
        }
        // Example, assuming dpToPx gives 360 for 120dp and 24 for 8dp on a 1080px screen: a mark
        // measuring 300px reserves 300 + 24 = 324, so the title may be 1080 - 324 - 360 = 396px
        // wide. A 500px mark is capped at 360, reserves 384, and leaves 336.
        val titleMaxLength = DisplayUtils.getScreenWidth(context) - recommendIconSize - DisplayUtils.dpToPx(
            context,
            120f
        )

        if (!TextUtils.isEmpty(title)) {
            titleView.text = title
            titleView.visibility = View.VISIBLE
            titleView.maxWidth = titleMaxLength
            // Quick-pay titles are cut in the middle, keeping both ends visible; other types lose
            // their end.
            if (isQuickPayType) {
                titleView.ellipsize = TextUtils.TruncateAt.MIDDLE
            } else {
                titleView.ellipsize = TextUtils.TruncateAt.END
            }
            titleView.setSingleLine(true)
        } else {
            titleView.visibility = View.GONE
        }

        // The mark label shows only when mark is non-empty; a signed-withholding method overwrites
        // it further down.
        if (!TextUtils.isEmpty(tips)) {
            recommendView.maxWidth = g.a(120f, context)
            recommendView.ellipsize = TextUtils.TruncateAt.MIDDLE
            recommendView.setSingleLine(true)
            recommendView.visibility = View.VISIBLE
            recommendView.text = tips
        } else {
            recommendView.visibility = View.GONE
        }

        // The sub-title gets the screen width minus 108dp, independent of the mark width. Whether
        // the card number is in cardNoList is passed to SubTitleBinder as well.
        val subTitleMaxWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 108f)
        // 设置二级标题文案 (-header)
        SubTitleBinder.bind(
            context, subTitleView, subTitleIconView,
            paymentMethodInfo.sub_title_icon, paymentMethodInfo.sub_title, subTitleMaxWidth,
            isCardInList(paymentMethodInfo.card_no), null
        )

        // Same result as isAvailable above; it drives colours, click handling and label styling
        // for the rest of bind.
        val isShowState = shouldShowCheckBox(paymentMethodInfo)

        CounterStyleUtils.updateLabelStyle(recommendView, context, isShowState, 5)
        CounterStyleUtils.updateLabelStyle(subTitleIconView, context, isShowState, 5)

        if (isShowState) {
            val primaryColor: Int = context.getResources().getColor(R.color.cj_pay_color_gray_153)
            val titleColor: Int = context.getResources().getColor(R.color.cj_pay_color_black_34)
            titleView.setTextColor(titleColor)
            // The theme colour from CounterDataHolder wins when present. A null link in the chain,
            // or a string Color.parseColor rejects with IllegalArgumentException, lands in the
            // catch and falls back to gray 153.
            try {
                if (CounterDataHolder.counterInfo != null
                    && !TextUtils.isEmpty(CounterDataHolder.counterInfo.data.cashdesk_show_conf.theme.pay_type_msg_color)
                ) {
                    subTitleView.setTextColor(Color.parseColor(CounterDataHolder.counterInfo.data.cashdesk_show_conf.theme.pay_type_msg_color))
                } else {
                    subTitleView.setTextColor(primaryColor)
                }
            } catch (e: Exception) {
                subTitleView.setTextColor(primaryColor)
            }

            // Row and checkbox both get a CheckBoxClickListener, so tapping anywhere on an
            // available row reports the method. The checked state mirrors
            // paymentMethodInfo.isChecked.
            checkBox.setEnabled(true)
            itemView.setOnClickListener(CheckBoxClickListener(this, paymentMethodInfo))
            checkBox.setOnClickListener(CheckBoxClickListener(this, paymentMethodInfo))
            checkBox.setWithCircleWhenUnchecked(true)
            checkBox.setChecked(paymentMethodInfo.isChecked)
        } else { // 支付方式不可用
            // Both texts turn grey, any listeners from an earlier bind are dropped so taps do
            // nothing, and the checkbox is forced unchecked without its empty circle.
            val primaryColor: Int = context.getResources().getColor(R.color.cj_pay_color_gray_202)
            titleView.setTextColor(primaryColor)
            subTitleView.setTextColor(primaryColor)
            checkBox.setEnabled(false)
            itemView.setOnClickListener(null)
            checkBox.setOnClickListener(null)
            checkBox.setWithCircleWhenUnchecked(false)
            checkBox.setChecked(false)
        }

        // checkBox
        if ("balance" == paymentMethodInfo.paymentType) {
            // Balance never shows an arrow; its checkbox follows isCardAvailable. Visibility here
            // is decided separately from the enabled state above, so a visible checkbox may still
            // be disabled.
            arrowView.visibility = View.GONE
            if (paymentMethodInfo.isCardAvailable()) {
                checkBox.setVisibility(View.VISIBLE)
            } else {
                checkBox.setVisibility(View.GONE)
            }
        } else if ("quickpay" == paymentMethodInfo.paymentType) {
            // An inactive card gets an arrow instead of a checkbox, and an available card not in
            // cardNoList gets a checkbox. Any other card, including an available one listed in
            // cardNoList, shows neither.
            if (paymentMethodInfo.isCardInactive()) {
                arrowView.visibility = View.VISIBLE
                checkBox.setVisibility(View.GONE)
            } else if (paymentMethodInfo.isCardAvailable()
                && !isCardInList(paymentMethodInfo.card_no)) {
                arrowView.visibility = View.GONE
                checkBox.setVisibility(View.VISIBLE)
            } else {
                arrowView.visibility = View.GONE
                checkBox.setVisibility(View.GONE)
            }
        } else if ("qrcode" == paymentMethodInfo.paymentType) {
            // QR code rows always show the arrow; every other payment type shows the checkbox.
            arrowView.visibility = View.VISIBLE
            checkBox.setVisibility(View.GONE)
        } else {
            arrowView.visibility = View.GONE
            checkBox.setVisibility(View.VISIBLE)
        }

        // 底部分割线
        val bottomDividerLayoutParams: RelativeLayout.LayoutParams =
            bottomDivider.getLayoutParams() as RelativeLayout.LayoutParams
        // The divider is always shown, indented 16dp on the left only.
        bottomDividerLayoutParams.setMargins(DisplayUtils.dpToPx(context, 16f), 0, 0, 0)
        bottomDivider.setVisibility(View.VISIBLE)

        val isLoading: Boolean = paymentMethodInfo.isLoading
        // This must run after the arrow decision. The spinner replaces the arrow only on rows that
        // show one, and stays hidden on every other row even when isLoading is true.
        if (arrowView.visibility == View.VISIBLE) {
            if (isLoading) {
                arrowView.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
            } else {
                arrowView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
            }
        } else {
            loadingView.visibility = View.GONE
        }

        // This runs last so it overrides the mark text, label style and checkbox look applied
        // earlier. The signed text comes from string resources; if it is empty, the label is
        // hidden.
        if (paymentMethodInfo.is_sign_withholding) {
            val tipsSign: String = context.getResources().getString(R.string.cj_pay_counter_outer_pay_signed)
            if (!TextUtils.isEmpty(tipsSign)) {
                recommendView.maxWidth = g.a(120f, context)
                recommendView.ellipsize = TextUtils.TruncateAt.MIDDLE
                recommendView.setSingleLine(true)
                recommendView.visibility = View.VISIBLE
                recommendView.text = tipsSign
            } else {
                recommendView.visibility = View.GONE
            }

            if (recommendView != null && context != null) {
                // Stroke, fill and corner radius are applied only when the label's background is a
                // GradientDrawable; the text colour is set either way.
                val background: Drawable? = recommendView.getBackground()
                val gradientDrawable: GradientDrawable? =
                    if (background is GradientDrawable) background else null
                val textColor = "#7E161823"
                recommendView.setTextColor(Color.parseColor(textColor))
                gradientDrawable?.apply {
                    setStroke(DisplayUtils.dpToPx(context, 0.5f), Color.parseColor(textColor))
                    setColor(Color.parseColor("#00000000"))
                    cornerRadius = DisplayUtils.dpToPx(context, 2f).toFloat()
                }
            }

            checkBox.b.setBackgroundResource(R.drawable.cj_pay_icon_check_box_unavailable)
            checkBox.c.setBackgroundColor(Color.parseColor("#00000000"))
        }
    }

    /**
     * 是否在卡号列表中
     */
    fun isCardInList(cardNo: String?): Boolean {
        // A null list yields false. Otherwise ArrayList.contains compares with equals, so a null
        // cardNo matches only a null entry.
        val cardNoList: ArrayList<String>? = CounterDataHolder.cardNoList
        return cardNoList != null && cardNoList.contains(cardNo)
    }

    /**
     * 支付方式是否可用
     */
    fun shouldShowCheckBox(info: PaymentMethodInfo): Boolean {
        val isInList: Boolean = isCardInList(info.card_no)
        // A method counts as available when its card is available or inactive and its number is
        // not in cardNoList. Example: an available card whose number is in the list returns false,
        // so bind greys the row out and attaches no listener.
        return (info.isCardAvailable() || info.isCardInactive()) && !isInList
    }
}

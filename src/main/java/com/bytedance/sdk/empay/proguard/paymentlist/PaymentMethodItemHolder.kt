/*
 * Binds one payment method into a list row. It sizes and places the icon, fills the title,
 * recommend mark and subtitle, colours the text by availability and wires the clicks. It then
 * decides which of the arrow, checkbox or spinner is shown. Availability comes from isCardEnabled,
 * which reads the shared CounterDataHolder.cardNoList, so the same item can render differently
 * after that list changes. bind calls loadIcon and createClickListener, and subclasses override
 * these two to change the icon and the click handling.
 */
package com.bytedance.sdk.empay.proguard.paymentlist

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.integrated.counter.CounterStyleUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.bytedance.sdk.empay.proguard.counter.SubTitleBinder
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.imageloader.ImageLoader
import com.bytedance.sdk.empay.proguard.ui.BitmapTagCallback
import com.alralin.empay.R

/**
 * All views are looked up once when the holder is created, so the row layout must contain every id
 * below for the non-null properties to initialise.
 */
open class PaymentMethodItemHolder(itemView: View) : PaymentMethodHolder(itemView) {
    // host
    val context: Context = itemView.context

    // content
    val iconLayout: FrameLayout = itemView.findViewById(R.id.cj_pay_payment_method_icon_layout)
    val iconView: ImageView = itemView.findViewById(R.id.cj_pay_payment_method_icon)
    val iconMaskView: ImageView = itemView.findViewById(R.id.cj_pay_payment_method_icon_unable_mask)
    val contentLayout: LinearLayout = itemView.findViewById(R.id.cj_pay_payment_method_content_layout)
    val titleView: TextView = itemView.findViewById(R.id.cj_pay_payment_method_title)
    val recommendView: TextView = itemView.findViewById(R.id.cj_pay_payment_method_recommend_icon)
    val subTitleView: TextView = itemView.findViewById(R.id.cj_pay_payment_method_sub_title)
    val subTitleIconView: TextView = itemView.findViewById(R.id.cj_pay_payment_method_sub_title_icon)
    val arrowView: ImageView = itemView.findViewById(R.id.cj_pay_payment_method_arrow)
    val loadingView: ProgressBar = itemView.findViewById(R.id.cj_pay_payment_method_loading)
    val checkBox: CJPayCircleCheckBox = itemView.findViewById(R.id.cj_pay_payment_method_checkbox)

    // bottom
    val bottomDivider: View = itemView.findViewById(R.id.cj_pay_bottom_divider)


    /**
     * Order matters here: the arrow and checkbox choice runs before the add-card loading block at
     * the end, so the loading state can replace the arrow chosen earlier.
     */
    override fun bind(item: PaymentMethodInfo) {
        val iconSize: Int = DisplayUtils.dpToPx(context, 24f)
        // A non-positive conversion leaves the sizes from the layout XML untouched.
        if (iconSize > 0) {
            iconLayout.layoutParams.height = iconSize
            iconLayout.layoutParams.width = iconSize
            iconView.layoutParams.height = iconSize
            iconView.layoutParams.width = iconSize
            iconMaskView.layoutParams.height = iconSize
            iconMaskView.layoutParams.width = iconSize
        }
        //图标
        loadIcon(item)
        //主副标题样式
        val iconLayoutParams = iconLayout.layoutParams as RelativeLayout.LayoutParams

        // Rows with only one line of text (no title and no mark, or no subtitle and no subtitle
        // icon) get 16dp vertical margins. Two-line rows get 18dp.
        if ((TextUtils.isEmpty(item.title) && TextUtils.isEmpty(item.mark)) ||
            (TextUtils.isEmpty(item.sub_title) && TextUtils.isEmpty(item.sub_title_icon))
        ) {
            iconLayoutParams.setMargins(
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 16f)
            )
        } else {
            iconLayoutParams.setMargins(
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 18f),
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 18f)
            )
        }
        //样式
        if (!TextUtils.isEmpty(item.title)) {
            // leave room for the recommend mark, capped at 120dp
            val markWidth: Int = if (!TextUtils.isEmpty(item.mark)) {
                val textWidth = recommendView.paint.measureText(item.mark).toInt()
                // The mark's measured width is capped at 120dp. For example, at 3x density the cap
                // is 360px, so a 400px mark counts as 360px and a 150px mark stays 150px.
                val cappedWidth = if (textWidth > DisplayUtils.dpToPx(context, 120f)) DisplayUtils.dpToPx(context, 120f) else textWidth
                // The extra 8dp is the gap between the title and the mark.
                DisplayUtils.dpToPx(context, 8f) + cappedWidth
            } else {
                0
            }
            // For example, on a 1080px screen at 3x with a 150px mark, the title gets 1080 − (24 +
            // 150) − 360 = 546px.
            val titleMaxWidth = DisplayUtils.screenWidth(context) - markWidth - DisplayUtils.dpToPx(context, 120f)
            titleView.text = item.title
            titleView.visibility = View.VISIBLE
            titleView.maxWidth = titleMaxWidth
            if (item.paymentType == "quickpay") {
                // quickpay titles are cut in the middle so both ends of the title stay visible.
                titleView.ellipsize = TextUtils.TruncateAt.MIDDLE
            } else {
                titleView.ellipsize = TextUtils.TruncateAt.END
            }
            titleView.setSingleLine(true)
        } else {
            titleView.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(item.mark)) {
            recommendView.maxWidth = g.a(120f, context)
            recommendView.ellipsize = TextUtils.TruncateAt.MIDDLE
            recommendView.setSingleLine(true)
            recommendView.visibility = View.VISIBLE
            recommendView.text = item.mark
        } else {
            recommendView.visibility = View.GONE
        }

        val clientWidth: Int = DisplayUtils.screenWidth(context) - DisplayUtils.dpToPx(context, 96f)
        // The subtitle area is screen width minus 96dp. The boolean tells SubTitleBinder whether
        // this card's number is in cardNoList.
        SubTitleBinder.bind(context, subTitleView, subTitleIconView, item.sub_title_icon, item.sub_title, clientWidth, CounterDataHolder.cardNoList?.contains(item.card_no) == true, null)
        if (TextUtils.isEmpty(item.voucher_info.vouchers_label)) {
            subTitleIconView.visibility = View.GONE
        } else {
            // A voucher label takes over the subtitle icon slot and hides the plain subtitle,
            // overriding what SubTitleBinder just set.
            subTitleView.visibility = View.GONE
            subTitleIconView.visibility = View.VISIBLE
            subTitleIconView.text = item.voucher_info.vouchers_label
        }
        checkBox.isChecked = item.isChecked
        loadingView.visibility = View.GONE
        val cardEnabled = isCardEnabled(item)
        // The labels are restyled on every bind because a recycled holder may last have shown an
        // item with the opposite availability.
        CounterStyleUtils.updateLabelStyle(recommendView, context, cardEnabled, 5)
        CounterStyleUtils.updateLabelStyle(subTitleIconView, context, cardEnabled, 5)
        if (cardEnabled) {
            titleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_black_34))
            try {
                // The theme colour from counterInfo is used when present. If it is missing, the
                // default grey is used; if Color.parseColor rejects it, the catch below applies
                // that grey.
                subTitleView.setTextColor(if (CounterDataHolder.counterInfo != null && !TextUtils.isEmpty(CounterDataHolder.counterInfo.data?.cashdesk_show_conf?.theme?.pay_type_msg_color))
                    Color.parseColor(CounterDataHolder.counterInfo.data.cashdesk_show_conf?.theme?.pay_type_msg_color)
                else
                    Color.parseColor("#999999")
                )
            } catch (e: Exception) {
                subTitleView.setTextColor(Color.parseColor("#999999"))
            }
        } else {
            titleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_gray_202))
            subTitleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_gray_202))
        }

        checkBox.isEnabled = cardEnabled

        // Disabled rows get null listeners, so a recycled holder never keeps a click handler from
        // an earlier item.
        if (cardEnabled) {
            itemView.setOnClickListener(createClickListener(item))
            checkBox.setOnClickListener(createClickListener(item))
        } else {
            itemView.setOnClickListener(null)
            checkBox.setOnClickListener(null)
        }

        // quickpay shows a checkbox only when the item is checked and not in cardNoList, and never
        // shows an arrow. Add-card types show an arrow. Every other type shows a checkbox.
        if (item.paymentType == "quickpay") {
            if (item.isChecked && CounterDataHolder.cardNoList?.contains(item.card_no) != true) {
                arrowView.visibility = View.GONE
                checkBox.visibility = View.VISIBLE
            } else {
                arrowView.visibility = View.GONE
                checkBox.visibility = View.GONE
            }
        } else if (item.paymentType == "addnormalcard" ||
            item.paymentType == "addspecificcard"
        ) {
            arrowView.visibility = View.VISIBLE
            checkBox.visibility = View.GONE
        } else {
            arrowView.visibility = View.GONE
            checkBox.visibility = View.VISIBLE
        }
        //区分线左边距
        val bottomDividerLp = bottomDivider.layoutParams as RelativeLayout.LayoutParams
        bottomDividerLp.setMargins(DisplayUtils.dpToPx(context, 16f), 0, 0, 0)
        if (item.paymentType == "addnormalcard" || item.paymentType == "addspecificcard") {
            // While isShowLoading is set, the progress bar takes the arrow's place.
            if (item.isShowLoading) {
                arrowView.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
            } else {
                arrowView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
            }
        }
    }

    open fun loadIcon(item: PaymentMethodInfo) {
        val bitmapView = iconView
        val maskView = iconMaskView
        //图标
        val url = item.icon_url
        val cardEnabled = isCardEnabled(item)
        // Tags are cleared for an empty URL and otherwise set to the URL, so a recycled view does
        // not carry the previous item's URL.
        if (TextUtils.isEmpty(url)) {
            bitmapView.tag = null
            maskView.tag = null
            bitmapView.setImageBitmap(null)
            maskView.visibility = View.GONE
        } else {
            bitmapView.tag = url
            maskView.tag = url
            bitmapView.setImageBitmap(null)
            // The placeholder stays visible until the loader's callback runs. In this branch the
            // mask visibility is left to BitmapTagCallback, which receives cardEnabled.
            bitmapView.setImageResource(R.drawable.cj_pay_bg_payment_icon_unable)
            ImageLoader.instance.loadImage(url, BitmapTagCallback(url, bitmapView, maskView, cardEnabled))
        }
    }

    /**
     * Only two types react to clicks: quickpay reports onMethodDeleted and addspecificcard reports
     * onMethodSelected. Other types do nothing, and bind attaches this listener only to enabled
     * rows.
     */
    open fun createClickListener(item: PaymentMethodInfo): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                if ("quickpay" == item.paymentType) {
                    actionListener?.onMethodDeleted(item)
                } else if ("addspecificcard" == item.paymentType) {
                    actionListener?.onMethodSelected(item)
                }
            }
        }
    }

    // a card whose number is in CounterDataHolder.cardNoList is treated as unavailable
    fun isCardEnabled(item: PaymentMethodInfo): Boolean {
        // A null cardNoList counts as an empty list, so no card is excluded.
        val isDelete = CounterDataHolder.cardNoList?.contains(item.card_no) == true
        return item.isCardAvailable() && !isDelete
    }
}

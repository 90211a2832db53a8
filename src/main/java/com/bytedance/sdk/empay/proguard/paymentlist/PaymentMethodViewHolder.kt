/*
 * Binds one PaymentMethodInfo into a payment list row that has two sets of views: the
 * merge-prefixed views, filled from the tt_ fields, and the main views, filled from icon_url,
 * title, mark and sub_title, plus a voucher label, a discount banner and an arrow or loading
 * spinner. The constructor looks up every child view once, and bind fills them in a fixed order
 * because later steps overwrite earlier ones. The voucher label step can move text that the
 * subtitle step placed, and the arrow margins read subTitleVisible, which the subtitle step sets.
 * Colors, availability and the discount banner all read the shared CounterDataHolder state, and
 * isPaymentAvailable is the one availability test used for label styles, icon masks, text colors
 * and the bottom divider.
 */
package com.bytedance.sdk.empay.proguard.paymentlist

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.text.TextUtils.TruncateAt
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.QuickPay
import com.bytedance.sdk.empay.proguard.adapter.PaymentMethodAdapter
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.bytedance.sdk.empay.proguard.counter.SubTitleBinder
import com.bytedance.sdk.empay.proguard.counter.VoucherUtils
import com.bytedance.sdk.empay.proguard.imageloader.ImageLoader
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.ui.BitmapTagCallback
import com.alralin.empay.R

/**
 * Holds a reference to every child of the row so that bind can restyle all of them on each call.
 * Subclasses can override bind, since both the class and bind are open to them. Every id looked up
 * in init must exist in the inflated layout.
 */
open class PaymentMethodViewHolder(itemView: View) :
    PaymentMethodHolder(itemView) {
    @JvmField val context: Context
    @JvmField val iconLayout: FrameLayout
    @JvmField val iconView: ImageView
    @JvmField val iconMaskView: ImageView
    @JvmField val contentLayout: LinearLayout
    @JvmField val titleView: TextView
    @JvmField val recommendView: TextView
    @JvmField val subTitleView: TextView
    @JvmField val subTitleIconView: TextView
    @JvmField val arrowView: ImageView
    @JvmField val loadingView: ProgressBar
    @JvmField val checkBox: CJPayCircleCheckBox
    @JvmField val bottomDividerView: View
    @JvmField val mergePaymentMethodIconLayout: FrameLayout
    @JvmField val mergePaymentMethodIconView: ImageView
    @JvmField val mergePaymentMethodIconMaskView: ImageView
    @JvmField val guideSection: FrameLayout
    @JvmField val middleDividerView: View
    @JvmField val detailSection: FrameLayout
    @JvmField val mergeTitleView: TextView
    @JvmField val mergeRecommendView: TextView
    @JvmField val mergeSubTitleView: TextView
    @JvmField val mergeSubTitleIconView: TextView
    @JvmField val discountMoreLayout: ViewGroup

    @JvmField val discountMoreLayoutArrow: View
    @JvmField val discountMoreTextView: TextView
    @JvmField val discountMoreButton: TextView
    @JvmField val discountMoreLoading: ProgressBar

    /**
     * Holds the value returned by the last SubTitleBinder.bind call for the main subtitle. bind
     * stores it and then reads it near its end to choose 11dp or 16dp vertical margins for the
     * arrow and spinner, so it only describes the most recently bound row.
     */
    @JvmField
    var subTitleVisible: Boolean = false

    /**
     * Every lookup happens once, here, so bind never searches the view tree again. The
     * merge-prefixed views and the main views are separate widgets with parallel roles, and bind
     * styles each set independently.
     */
    init {
        this.context = itemView.context

        this.mergePaymentMethodIconLayout =
            itemView.findViewById(R.id.cj_pay_payment_method_merge_icon_layout)
        this.mergePaymentMethodIconView =
            itemView.findViewById(R.id.cj_pay_payment_method_merge_icon)
        this.mergePaymentMethodIconMaskView =
            itemView.findViewById(R.id.cj_pay_payment_method_merge_icon_unable_mask)

        this.iconLayout =
            itemView.findViewById(R.id.cj_pay_payment_method_icon_layout)
        this.iconView = itemView.findViewById(R.id.cj_pay_payment_method_icon)
        this.iconMaskView = itemView.findViewById(R.id.cj_pay_payment_method_icon_unable_mask)

        this.contentLayout = itemView.findViewById(R.id.cj_pay_payment_method_content_layout)
        this.titleView = itemView.findViewById(R.id.cj_pay_payment_method_title)
        this.recommendView = itemView.findViewById(R.id.cj_pay_payment_method_recommend_icon)

        this.subTitleView = itemView.findViewById(R.id.cj_pay_payment_method_sub_title)
        this.subTitleIconView = itemView.findViewById(R.id.cj_pay_payment_method_sub_title_icon)

        this.mergeTitleView =
            itemView.findViewById(R.id.cj_pay_payment_method_merge_title)
        this.mergeRecommendView =
            itemView.findViewById(R.id.cj_pay_payment_method_merge_recommend_icon)
        this.mergeSubTitleView =
            itemView.findViewById(R.id.cj_pay_payment_method_merge_sub_title)
        this.mergeSubTitleIconView =
            itemView.findViewById(R.id.cj_pay_payment_method_merge_sub_title_icon)

        this.arrowView = itemView.findViewById(R.id.cj_pay_payment_method_arrow)
        this.loadingView = itemView.findViewById(R.id.cj_pay_payment_method_loading)
        this.checkBox = itemView.findViewById(R.id.cj_pay_payment_method_checkbox)
        this.bottomDividerView = itemView.findViewById(R.id.cj_pay_bottom_divider)

        this.guideSection =
            itemView.findViewById(R.id.cj_pay_payment_guide_section)
        this.middleDividerView = itemView.findViewById(R.id.cj_pay_middle_divider)
        this.detailSection =
            itemView.findViewById(R.id.cj_pay_payment_detail_section)

        this.discountMoreLayout =
            itemView.findViewById(R.id.cj_pay_discount_more_layout)
        this.discountMoreLayoutArrow = itemView.findViewById(R.id.cj_pay_icon_discount_more_arrow)
        this.discountMoreTextView = itemView.findViewById(R.id.cj_pay_discount_more_tv)
        this.discountMoreButton = itemView.findViewById(R.id.cj_pay_discount_more_btn)
        this.discountMoreLoading = itemView.findViewById(R.id.cj_pay_discount_more_loading)
    }

    /**
     * Steps run in this order: merge icon, merge texts and margins, main icon, main title and
     * mark, colors and listeners, main subtitle, voucher label, discount banner, click handlers,
     * guide section, arrow margins and divider. The voucher step must follow the subtitle step,
     * and the margin step must follow both, because each reads or overrides state the earlier one
     * left.
     */
    override fun bind(
        info: PaymentMethodInfo
    ) {
        run {
            // The 24dp size is applied to the frame, the image and the mask only when the
            // conversion gives a positive pixel count; otherwise the layout's own sizes stay in
            // place.
            val iconSize: Int = DisplayUtils.dpToPx(context, 24f)
            if (iconSize > 0) {
                mergePaymentMethodIconLayout.layoutParams.height = iconSize
                mergePaymentMethodIconLayout.layoutParams.width = iconSize
                mergePaymentMethodIconView.layoutParams.height = iconSize
                mergePaymentMethodIconView.layoutParams.width = iconSize
                mergePaymentMethodIconMaskView.layoutParams.height = iconSize
                mergePaymentMethodIconMaskView.layoutParams.width = iconSize
            }

            val tt_icon_url: String? = info.tt_icon_url

            // With a URL, the tag of both views is set to that URL and the unavailable-icon
            // drawable is shown as a placeholder while ImageLoader fetches the image. The callback
            // gets the same URL and both views, and is always passed true here, whereas the main
            // icon passes the real availability. Without a URL, the tags and bitmap are cleared
            // and the mask is hidden, so nothing from an earlier bind stays visible.
            if (!TextUtils.isEmpty(tt_icon_url)) {
                mergePaymentMethodIconView.tag = tt_icon_url
                mergePaymentMethodIconMaskView.tag = tt_icon_url
                mergePaymentMethodIconView.setImageBitmap(null)
                mergePaymentMethodIconView.setImageResource(R.drawable.cj_pay_bg_payment_icon_unable)
                ImageLoader.instance.loadImage(
                    tt_icon_url,
                    BitmapTagCallback(tt_icon_url, mergePaymentMethodIconView, mergePaymentMethodIconMaskView, true)
                )
            } else {
                mergePaymentMethodIconView.tag = null
                mergePaymentMethodIconMaskView.tag = null
                mergePaymentMethodIconView.setImageBitmap(null)
                mergePaymentMethodIconMaskView.setVisibility(View.GONE)
            }
        }

        run {
            val tt_title: String? = info.tt_title
            val tt_sub_title_icon: String? = info.tt_sub_title_icon
            val tt_sub_title1: String? = info.tt_sub_title
            val tt_mark: String? = info.tt_mark

            var mergeMaxWidth: Int = 0

            run {
                if (!TextUtils.isEmpty(tt_title)) {
                    if (!TextUtils.isEmpty(tt_mark)) {
                        val recommendTextWidth: Int =
                            mergeRecommendView.paint.measureText(tt_mark).toInt()
                        val recommendMaxWidth: Int =
                            DisplayUtils.dpToPx(context, 120f)

                        // Room kept for the recommend label, which is capped at 120dp
                        mergeMaxWidth = (if (recommendTextWidth > recommendMaxWidth) recommendMaxWidth else recommendTextWidth) +
                                DisplayUtils.dpToPx(context, 8f)
                    } else {
                        mergeMaxWidth = 0
                    }

                    // The title gets whatever is left of the screen after the mark's share and a
                    // fixed 120dp. For example, on a 1080 px screen where 8dp is 24 px and 120dp
                    // is 360 px, a mark measuring 200 px leaves 1080 - 224 - 360 = 496 px for the
                    // title. A mark measuring 500 px is capped at 360, which leaves 1080 - 384 -
                    // 360 = 336 px.
                    val maxMergeTitleWidth: Int =
                        DisplayUtils.screenWidth(context) - mergeMaxWidth - DisplayUtils.dpToPx(
                            context,
                            120f
                        )

                    mergeTitleView.text = tt_title
                    mergeTitleView.visibility = View.VISIBLE
                    mergeTitleView.setMaxWidth(maxMergeTitleWidth)
                    mergeTitleView.ellipsize = TruncateAt.END
                    mergeTitleView.setSingleLine(true)
                } else {
                    mergeTitleView.visibility = View.GONE
                }

                // The merge mark's label style follows the same availability result as the main
                // row's labels, so a row that isPaymentAvailable rejects shows its tt_mark in the
                // unavailable style.
                com.android.ttcjpaysdk.integrated.counter.CounterStyleUtils.updateLabelStyle(
                    mergeRecommendView,
                    context,
                    isPaymentAvailable(info),
                    5
                )

                // The mark is single-line and ellipsized in the middle, with its width capped to
                // match the 120dp share reserved in the title budget above. An empty tt_mark hides
                // the view so that text from an earlier bind does not remain.
                if (!TextUtils.isEmpty(tt_mark)) {
                    mergeRecommendView.setMaxWidth(
                        com.bytedance.bdtracker.g.a(
                            120f,
                            context
                        )
                    )
                    mergeRecommendView.ellipsize = TruncateAt.MIDDLE
                    mergeRecommendView.setSingleLine(true)
                    mergeRecommendView.visibility = View.VISIBLE
                    mergeRecommendView.text = tt_mark
                } else {
                    mergeRecommendView.visibility = View.GONE
                }
            }

            run {
                // The merge subtitle may be as wide as the screen minus 96dp, for example 1080 -
                // 288 = 792 px at 3 px per dp. The return value is ignored here; only the main
                // subtitle's result is kept in subTitleVisible.
                SubTitleBinder.bind(
                    context, mergeSubTitleView,
                    mergeSubTitleIconView, tt_sub_title_icon, tt_sub_title1,
                    (DisplayUtils.screenWidth(context)
                            - DisplayUtils.dpToPx(context, 96f)),
                    false,
                    null
                )
                com.android.ttcjpaysdk.integrated.counter.CounterStyleUtils.updateLabelStyle(
                    mergeSubTitleIconView,
                    context,
                    isPaymentAvailable(info),
                    5
                )
            }

            // If the tt_ title row is empty (no title and no mark) or the tt_ subtitle row is
            // empty (no subtitle and no icon), the merge icon gets 16dp margins on all sides. Only
            // when both rows have content do the top and bottom margins grow to 18dp.
            if (TextUtils.isEmpty(info.tt_title) && TextUtils.isEmpty(info.tt_mark)
                || TextUtils.isEmpty(info.tt_sub_title) && TextUtils.isEmpty(info.tt_sub_title_icon)
            ) {
                (mergePaymentMethodIconLayout.layoutParams as FrameLayout.LayoutParams).setMargins(
                    DisplayUtils.dpToPx(context, 16f),
                    DisplayUtils.dpToPx(context, 16f),
                    DisplayUtils.dpToPx(context, 16f),
                    DisplayUtils.dpToPx(context, 16f)
                )
            } else {
                (mergePaymentMethodIconLayout.layoutParams as FrameLayout.LayoutParams).setMargins(
                    DisplayUtils.dpToPx(context, 16f),
                    DisplayUtils.dpToPx(context, 18f),
                    DisplayUtils.dpToPx(context, 16f),
                    DisplayUtils.dpToPx(context, 18f)
                )
            }
        }

        run {
            val iconSize: Int = DisplayUtils.dpToPx(context, 24f)
            if (iconSize > 0) {
                iconLayout.layoutParams.height = iconSize
                iconLayout.layoutParams.width = iconSize
                iconView.layoutParams.height = iconSize
                iconView.layoutParams.width = iconSize
                iconMaskView.layoutParams.height = iconSize
                iconMaskView.layoutParams.width = iconSize
            }

            // The add-card row always shows the fixed add icon with its frame visible. Its content
            // is padded 30dp from the left, and any image tag is cleared so that no earlier URL
            // remains attached.
            if ("addcard" == info.paymentType) {
                iconView.setTag(null)
                iconMaskView.setTag(null)
                iconView.setImageResource(R.drawable.cj_pay_icon_add_new_style)
                iconMaskView.setVisibility(View.GONE)
                iconLayout.setVisibility(View.VISIBLE)
                contentLayout.setPadding(DisplayUtils.dpToPx(context, 30f), 0, 0, 0)
            } else if (!TextUtils.isEmpty(info.icon_url)) {
                iconView.setTag(info.icon_url)
                iconMaskView.setTag(info.icon_url)
                val imageUrl = info.icon_url
                val isAvailable: Boolean = isPaymentAvailable(info)
                iconView.setImageBitmap(null)
                iconView.setImageResource(R.drawable.cj_pay_bg_payment_icon_unable)
                ImageLoader.instance.loadImage(
                    imageUrl, BitmapTagCallback(
                        imageUrl,
                        iconView, iconMaskView, isAvailable
                    )
                )
                iconLayout.setVisibility(View.GONE)
                contentLayout.setPadding(0, 0, 0, 0)
            } else {
                iconView.setTag(null)
                iconMaskView.setTag(null)
                iconView.setImageBitmap(null)
                iconMaskView.setVisibility(View.GONE)
                iconLayout.setVisibility(View.GONE)
                contentLayout.setPadding(0, 0, 0, 0)
            }
        }

        run {
            val title: String? = info.title
            val mark: String? = info.mark

            val paymentType: String? = info.paymentType

            val addCard = "addcard" == paymentType
            val quickPay = "quickpay" == paymentType

            var maxWidth: Int = 0

            if (!TextUtils.isEmpty(title)) {
                if (!TextUtils.isEmpty(mark)) {
                    val recommendTextWidth: Int =
                        recommendView.paint.measureText(mark).toInt()
                    val recommendMaxWidth: Int =
                        DisplayUtils.dpToPx(context, 120f)
                    maxWidth =
                        (if (recommendTextWidth > recommendMaxWidth) recommendMaxWidth else recommendTextWidth) +
                                DisplayUtils.dpToPx(context, 8f)
                } else {
                    maxWidth = 0
                }

                // Add-card rows reserve 130dp instead of 120dp besides the mark's share. For
                // example, at 3 px per dp on a 1080 px screen with no mark, the title may be 1080
                // - 390 = 690 px wide instead of 720.
                val theMax: Float = if (addCard) 130f else 120f
                val maxTitleWidth: Int =
                    DisplayUtils.screenWidth(context) - maxWidth - DisplayUtils.dpToPx(
                        context,
                        theMax
                    )

                titleView.text = title
                titleView.visibility = View.VISIBLE
                titleView.setMaxWidth(maxTitleWidth)
                // Quick-pay titles are ellipsized in the middle, which keeps both the start and
                // the end of the title visible; every other type cuts at the end.
                if (quickPay) {
                    titleView.ellipsize = TruncateAt.MIDDLE
                } else {
                    titleView.ellipsize = TruncateAt.END
                }
                titleView.setSingleLine(true)
            } else {
                titleView.visibility = View.GONE
            }

            // The mark is shown single-line and middle-ellipsized only when it is non-empty.
            // Otherwise it is hidden, so a previous bind's mark cannot stay on screen. The voucher
            // step below may show this view again with other text.
            if (!TextUtils.isEmpty(mark)) {
                recommendView.setMaxWidth(
                    com.bytedance.bdtracker.g.a(
                        120f,
                        context
                    )
                )
                recommendView.ellipsize = TruncateAt.MIDDLE
                recommendView.setSingleLine(true)
                recommendView.visibility = View.VISIBLE
                recommendView.text = mark
            } else {
                recommendView.visibility = View.GONE
            }
        }

        run {
            checkBox.setWithCircleWhenUnchecked(true)
            checkBox.setChecked(info.isChecked)
            // The merge title color is reset to the normal black on every bind, whether or not the
            // payment is available.
            mergeTitleView.setTextColor(context.getResources().getColor(R.color.cj_pay_color_black_34))

            val isAvailable: Boolean = isPaymentAvailable(info)

            com.android.ttcjpaysdk.integrated.counter.CounterStyleUtils.updateLabelStyle(
                recommendView,
                context,
                isAvailable,
                5
            )
            com.android.ttcjpaysdk.integrated.counter.CounterStyleUtils.updateLabelStyle(
                subTitleIconView,
                context,
                isAvailable,
                5
            )

            // The two branches differ only in text colors: both enable the check box and attach a
            // PaymentMethodDetailListener to the whole row and to the check box, each listener
            // built with this holder and the bound info.
            if (isAvailable) {
                val colorTitle: Int =
                    (context.getResources().getColor(R.color.cj_pay_color_black_34))
                titleView.setTextColor(colorTitle)
                var colorSubTitle: Int
                try {
                    // The subtitle color comes from the theme in the shared counter response when
                    // that value is present. If the response is missing or the color is empty, the
                    // default gray is used. Any exception, such as a value Color.parseColor cannot
                    // read or a missing level in the chain, also falls back to the same gray.
                    if (CounterDataHolder.counterResponse != null && !TextUtils.isEmpty(
                            CounterDataHolder.counterResponse
                                .data.cashdesk_show_conf.theme.pay_type_msg_color
                        )
                    ) {
                        colorSubTitle =
                            (Color.parseColor(
                                CounterDataHolder.counterResponse
                                    .data.cashdesk_show_conf.theme.pay_type_msg_color
                            ))
                    } else {
                        colorSubTitle = (Color.parseColor("#999999"))
                    }
                } catch (e: Exception) {
                    colorSubTitle = Color.parseColor("#999999")
                }
                subTitleView.setTextColor(colorSubTitle)
                checkBox.setEnabled(true)

                itemView.setOnClickListener(
                    PaymentMethodDetailListener(
                        this,
                        info
                    )
                )
                checkBox.setOnClickListener(
                    PaymentMethodDetailListener(
                        this,
                        info
                    )
                )
            } else {
                titleView.setTextColor(context.getResources().getColor(R.color.cj_pay_color_gray_202))
                subTitleView.setTextColor(context.getResources().getColor(R.color.cj_pay_color_gray_202))
                checkBox.setEnabled(true)

                itemView.setOnClickListener(
                    PaymentMethodDetailListener(
                        this,
                        info
                    )
                )
                checkBox.setOnClickListener(
                    PaymentMethodDetailListener(
                        this,
                        info
                    )
                )
            }

            // While PaymentMethodAdapter.initialized is true, every bound row shows the spinner in
            // place of the arrow. The two views never show at once.
            if (PaymentMethodAdapter.initialized) {
                arrowView.setVisibility(View.GONE)
                loadingView.setVisibility(View.VISIBLE)
            } else {
                arrowView.setVisibility(View.VISIBLE)
                loadingView.setVisibility(View.GONE)
            }
        }

        run {
            val tt_subTitle_icon: String? = info.sub_title_icon
            val tt_subTitle: String? = info.sub_title

            // Add-card rows leave 122dp for the other views and the rest use 96dp. For example, at
            // 3 px per dp on a 1080 px screen the subtitle may be 714 px wide for add card and 792
            // px otherwise.
            val maxSubTitleWidth: Int =
                (DisplayUtils.screenWidth(context)
                        - DisplayUtils.dpToPx(
                    context,
                    if ("addcard" == info.paymentType) 122f else 96f
                ))
            val cardNo = info.card_no
            val cardNoList: MutableList<String>? =
                CounterDataHolder.cardNoList
            // This is the same card_no membership test that isPaymentAvailable uses. A card listed
            // in CounterDataHolder.cardNoList is passed to SubTitleBinder as an exclusive tip, and
            // the same card counts as unavailable. A null list means no card is exclusive.
            val isExclusivePayWayTips =
                (cardNoList != null && cardNoList.contains(
                    cardNo
                ))
            subTitleVisible = SubTitleBinder.bind(
                context, subTitleView,
                subTitleIconView, tt_subTitle_icon, tt_subTitle,
                maxSubTitleWidth, isExclusivePayWayTips, null
            )
        }

        run {
            // A voucher label is placed only when it is non-empty. When the row already has a
            // mark, the label just replaces the subtitle icon text and no visibility changes.
            // Without a mark, the label goes either beside the title or onto the subtitle row,
            // depending on the width left.
            if (!TextUtils.isEmpty(info.voucher_info.vouchers_label)) {
                if (!TextUtils.isEmpty(info.mark)) {
                    subTitleIconView.setText(info.voucher_info.vouchers_label)
                } else {
                    val labelContent: String = info.voucher_info.vouchers_label

                    // Measuring with UNSPECIFIED specs gives the title's own text width, not the
                    // width of its last layout pass, so the check below works before the row is
                    // laid out.
                    titleView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )

                    val recommendTextWidth: Int =
                        recommendView.paint.measureText(labelContent).toInt()
                    // The space beside the title is the screen minus 160dp minus the title's
                    // measured width. For example, at 3 px per dp on a 1080 px screen with a 300
                    // px title, 300 px are free. A 320 px label then hides the subtitle and shows
                    // in the subtitle icon view, while a 250 px label appears in the recommend
                    // view instead.
                    val recommendedMaxWidth = DisplayUtils.screenWidth(context) -
                            DisplayUtils.dpToPx(context, 160f) - titleView.getMeasuredWidth()

                    // A label too wide to sit beside the title moves to the subtitle row
                    if (recommendTextWidth > recommendedMaxWidth) {
                        subTitleView.setVisibility(View.GONE)
                        subTitleIconView.setVisibility(View.VISIBLE)
                        subTitleIconView.setText(labelContent)
                    } else {
                        subTitleIconView.setVisibility(View.GONE)
                        recommendView.setVisibility(View.VISIBLE)
                        recommendView.setText(labelContent)
                    }
                }
            }
        }

        // This flag stays false when the shared counter response is null. The bottom divider step
        // reads it at the end of bind.
        var showDiscountMore = false
        run {
            val counterResponse =
                CounterDataHolder.counterResponse
            if (counterResponse != null) {
                val quickPayPromotion: QuickPay.PromotionInfo =
                    VoucherUtils.findQuickPayPromotion(
                        CounterDataHolder.counterResponse
                    )
                // The banner appears only when the row has no voucher label of its own and the
                // quick-pay promotion found in the counter response has both banner text and a
                // button label. Clicking the banner layout triggers a PaymentMethodSelectListener
                // for this row.
                showDiscountMore =
                    TextUtils.isEmpty(info.voucher_info.vouchers_label) &&
                            !TextUtils.isEmpty(quickPayPromotion.card_banner) &&
                            !TextUtils.isEmpty(
                                quickPayPromotion.card_banner_button_label
                            )

                if (showDiscountMore) {
                    discountMoreLayout.setVisibility(View.VISIBLE)
                    discountMoreLayoutArrow.setVisibility(View.VISIBLE)
                    discountMoreTextView.setText(quickPayPromotion.card_banner)
                    discountMoreButton.setText(quickPayPromotion.card_banner_button_label)
                    discountMoreLayout.setOnClickListener(
                        PaymentMethodSelectListener(
                            this,
                            info
                        )
                    )
                } else {
                    discountMoreLayout.setVisibility(View.GONE)
                    discountMoreLayoutArrow.setVisibility(View.GONE)
                    discountMoreLayout.setOnClickListener(null)
                }

                // This step runs after the banner text is set and overrides the button. While
                // PaymentMethodAdapter.enabled is true, the button text is cleared and the spinner
                // shows. Otherwise the label is restored, even if the banner itself is hidden.
                if (PaymentMethodAdapter.enabled) {
                    discountMoreLoading.setVisibility(View.VISIBLE)
                    discountMoreButton.setText("")
                } else {
                    discountMoreLoading.setVisibility(View.GONE)
                    discountMoreButton.setText(quickPayPromotion.card_banner_button_label)
                }
            }
        }

        // The detail section and the arrow share the same kind of handler, so both open the same
        // action for this info. A new handler is created for each view on every bind.
        detailSection.setOnClickListener(
            PaymentMethodClickHandler(
                this,
                info
            )
        )
        arrowView.setOnClickListener(PaymentMethodClickHandler(this, info))

        // Only add-card rows can hide the guide section, through is_hide_merge_guide_section.
        // Every other payment type always shows it.
        if ("addcard" == info.paymentType) {
            if (info.is_hide_merge_guide_section) {
                guideSection.setVisibility(View.GONE)
            } else {
                guideSection.setVisibility(View.VISIBLE)
            }
        } else {
            guideSection.setVisibility(View.VISIBLE)
        }

        // The arrow and the spinner use identical margins so that swapping them does not shift the
        // row. They get 11dp vertical margins when the main subtitle is showing and 16dp when it
        // is not, with 16dp on the right in both cases.
        if (subTitleVisible) {
            (arrowView.layoutParams as FrameLayout.LayoutParams).setMargins(
                0,
                DisplayUtils.dpToPx(context, 11f),
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 11f)
            )
            (loadingView.layoutParams as FrameLayout.LayoutParams).setMargins(
                0,
                DisplayUtils.dpToPx(context, 11f),
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 11f)
            )
        } else {
            (arrowView.layoutParams as FrameLayout.LayoutParams).setMargins(
                0,
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 16f)
            )
            (loadingView.layoutParams as FrameLayout.LayoutParams).setMargins(
                0,
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 16f),
                DisplayUtils.dpToPx(context, 16f)
            )
        }

        // The divider shows only for an available payment without the discount banner. An
        // unavailable row or a row showing the banner hides it.
        if (isPaymentAvailable(info) && !showDiscountMore) {
            bottomDividerView.setVisibility(View.VISIBLE)
        } else {
            bottomDividerView.setVisibility(View.GONE)
        }
    }

    /**
     * A payment counts as available only when info.isCardAvailable() is true and its card_no is
     * not in CounterDataHolder.cardNoList. For example, a usable card whose number appears in that
     * list still returns false. When the list is null, only isCardAvailable decides.
     */
    fun isPaymentAvailable(info: PaymentMethodInfo): Boolean {
        val cardNo: String? = info.card_no
        val cardNoList: MutableList<String>? = CounterDataHolder.cardNoList
        val isExclusivePayWayTips = (cardNoList != null && cardNoList.contains(cardNo))
        return info.isCardAvailable() && !isExclusivePayWayTips
    }
}

/*
 * Chooses which of two subtitle views a payment row shows, in priority order: the
 * insufficient-balance text, then the icon text, then the plain subtitle. The unused view is
 * hidden, and the chosen one gets single-line text within subTitleMaxWidth. The method returns
 * true only when neither view ends up visible.
 */
package com.bytedance.sdk.empay.proguard.counter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alralin.empay.R

object SubTitleBinder {

    @JvmStatic
    fun bind(
        context: Context,
        subTitleView: TextView,
        subTitleIconView: TextView,
        subTitleIcon: String?,
        subTitle: String?,
        subTitleMaxWidth: Int,
        shouldShowInsufficient: Boolean,
        clickPayText: String?
    ): Boolean {
        var shouldUpdateStyle = false
        // The insufficient flag wins even when icon text or a subtitle is present, and this path
        // returns false.
        if (shouldShowInsufficient) {
            subTitleIconView.visibility = View.GONE
            subTitleView.visibility = View.VISIBLE
            subTitleView.maxWidth = subTitleMaxWidth
            subTitleView.ellipsize = TextUtils.TruncateAt.END
            subTitleView.isSingleLine = true
            subTitleView.text = context.resources.getString(R.string.cj_pay_card_insufficient)
        } else if (!TextUtils.isEmpty(null)) {
            // never taken: the checked text is always null
            subTitleIconView.visibility = View.GONE
            subTitleView.visibility = View.VISIBLE
            subTitleView.maxWidth = subTitleMaxWidth
            subTitleView.ellipsize = TextUtils.TruncateAt.END
            subTitleView.isSingleLine = true
            subTitleView.text = null
        } else if (!TextUtils.isEmpty(subTitleIcon)) {
            subTitleView.visibility = View.GONE
            subTitleIconView.visibility = View.VISIBLE
            subTitleIconView.maxWidth = subTitleMaxWidth
            // Icon text is cut in the middle, while the plain subtitle is cut at the end.
            subTitleIconView.ellipsize = TextUtils.TruncateAt.MIDDLE
            subTitleIconView.isSingleLine = true
            subTitleIconView.text = subTitleIcon
            shouldUpdateStyle = false
        } else if (!TextUtils.isEmpty(subTitle)) {
            subTitleIconView.visibility = View.GONE
            subTitleView.visibility = View.VISIBLE
            subTitleView.maxWidth = subTitleMaxWidth
            subTitleView.ellipsize = TextUtils.TruncateAt.END
            subTitleView.isSingleLine = true
            subTitleView.text = subTitle
            shouldUpdateStyle = false
        } else {
            // An empty or null icon text and subtitle hide both views, and this is the only path
            // that returns true.
            subTitleView.visibility = View.GONE
            subTitleIconView.visibility = View.GONE
            shouldUpdateStyle = true
        }
        return shouldUpdateStyle
    }
}

/*
 * On each animator frame, every dot gets the default drawable and the dot at the animated index is
 * set white. A value of 1 therefore lights only the second dot, and values outside 0 to 2 leave
 * all dots at the default.
 */
package com.bytedance.sdk.empay.proguard.outerpay

import android.animation.ValueAnimator
import android.widget.ImageView
import com.alralin.empay.R

class DotsAnimListener(
    val page: CashierPage,
    val dots: List<ImageView>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        for (dot in dots) {
            dot.background = page.activity!!.resources.getDrawable(R.drawable.cj_pay_dy_brand_loading_dot)
            // 将指定位置由灰色改为白色
            val v = animation.animatedValue as Int
            if (0 <= v && v <= 2) {
                val v2 = animation.animatedValue as Int
                val dot1 = dots[v2]
                dot1.background = page.activity!!.resources.getDrawable(R.drawable.cj_pay_dy_brand_loading_dot_white)
            }
        }
    }
}

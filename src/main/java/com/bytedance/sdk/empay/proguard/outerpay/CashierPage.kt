/*
 * Base for pages that hand a payment to an outer cashier. readLaunchParams parses the launch URI
 * into queryParams and publishes the source and cold-start globals; subclasses then fill the
 * shared user, token and version fields and supply getSource and notifyPayResult. When a result
 * arrives, handlePayResult moves to the UI thread and fades out the loading layout. On success it
 * reveals and animates the container and logs a result; on failure it shows an error dialog whose
 * button reports ORDER_FAILED and finishes the activity.
 */
package com.bytedance.sdk.empay.proguard.outerpay

import android.animation.ValueAnimator
import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.animation.AnimationHelper
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import com.bytedance.sdk.empay.proguard.dialog.CommonDialog
import com.bytedance.sdk.empay.proguard.enums.PayConstants
import com.bytedance.sdk.empay.proguard.enums.PayResult2
import com.alralin.empay.R
import org.json.JSONObject

/**
 * 跳转收银台相关逻辑
 */
abstract class CashierPage(
    val rootView: View?,
    val activity: Activity?
) {
    /**
     * Every use of these views is null-checked, so a view that was never set is simply skipped.
     */
    var containerLayout: LinearLayout? = null
    var iconView: ImageView? = null
    var titleView: TextView? = null
    var loadingLayout: LinearLayout? = null


    /**
     * Built on the first showErrorDialog call and reused afterwards, so later calls keep the first
     * title and the first action.
     */
    var dialog: CommonDialog? = null

    /**
     * Only ended in hideLoading; startTime is set in readLaunchParams and yields loading_time in
     * the success log.
     */
    var loadingAnimator: ValueAnimator? = null
    var startTime: Long = 0L

    /**
     * Null until readLaunchParams finds a Uri extra; the subclasses return early while it is null.
     */
    var queryParams: Map<String, String>? = null

    var coldStart:String = ""
    var signAndPay = false

    var token:String? = ""

    var dypayVersion:String = ""
    var nickName:String = ""
    var bindPhone:String = ""
    var avatar:String = ""


    /**
     *通知结果给宿主
     */
    abstract fun notifyPayResult(result:Int, extra: String)

    /**
     *读取参数
     */
    open fun readLaunchParams(){
        val activity = this.activity ?: return
        startTime = System.currentTimeMillis()
        val intent = activity.intent
        val data = intent?.getParcelableExtra<Uri>("tt_cj_pay_data_from_dy")
        if (data is Uri) {
            val params = mutableMapOf<String, String>()
            try {
                val queryParameterNames = data.queryParameterNames
                // Each query name maps to its value, and for a repeated name getQueryParameter
                // gives the first value; an exception keeps the entries gathered so far.
                for (key in queryParameterNames) {
                    params[key] = data.getQueryParameter(key.toString())
                }
            } catch (e: Exception) {
            }

            queryParams = params
        }

        // Runs before subclasses parse the query, so coldStart still holds its earlier value here;
        // both subclasses write PayConstants.coldStart again afterwards.
        val source = getSource()
        val coldStart = this.coldStart
        //将来源和冷启动信息写入全局变量
        PayConstants.outerAid = source
        PayConstants.coldStart = coldStart

    }


    /**
     *接收到支付结果后进行处理
     */
    fun handlePayResult(success: Boolean, errorCode: String, errorMsg: String){
        // Returns silently without an activity; otherwise the UI work is posted to the UI thread,
        // so this can be called from any thread.
        val activity = this.activity ?: return
        activity.runOnUiThread {
            hideLoading()

            if (success) {
                // Views tagged 1 are shown and also unhide the container; untagged views are left
                // as they are.
                titleView?.takeIf { it.tag == 1 }?.apply {
                    visibility = View.VISIBLE

                    if (containerLayout != null) {
                        containerLayout?.visibility = View.VISIBLE
                    }
                }

                iconView?.takeIf { it.tag == 1 }?.apply {
                    visibility = View.VISIBLE
                    if (containerLayout != null) {
                        containerLayout?.visibility = View.VISIBLE
                    }
                }

                val layout = containerLayout
                // The entry animation runs only when the container is visible and g.W(activity)
                // returns true.
                if (layout?.visibility == View.VISIBLE && containerLayout != null
                    && g.W(activity)
                ) {
                    // Measures with an unspecified size to get the container's natural width and
                    // height before it is laid out.
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    containerLayout?.measure(widthSpec, heightSpec)

                    val scaleWidthToXCoordinateForH5 = 0.8f
                    // The container starts at 80% scale, and the x offset is half the width it
                    // loses; for example, a 500 px wide container starts 0.2*500/2 = 50 px to the
                    // right.
                    val xStartData =
                        (1 - scaleWidthToXCoordinateForH5) * containerLayout!!.measuredWidth / 2

                    val xEndData = 0
                    // The start y offset is half the screen height minus 80% of half the container
                    // height, the status bar height and g.s0(88f, activity). For example, a 2000
                    // screen, a 400 container, a 60 bar and a last term of 264 give
                    // 1000-160-60-264 = 516.
                    val yStartData =
                        DisplayUtils.getScreenHeight(activity) / 2 - scaleWidthToXCoordinateForH5 * containerLayout!!.measuredHeight / 2 -
                                DisplayUtils.getStatusBarHeight(activity) -
                                g.s0(88f, activity)

                    val yEndData = 0
                    val translateAnimation = TranslateAnimation(
                        xStartData.toFloat(),
                        xEndData.toFloat(),
                        yStartData,
                        yEndData.toFloat()
                    ).apply {
                        duration = 300L
                    }

                    val scaleAnimation = ScaleAnimation(
                        scaleWidthToXCoordinateForH5,
                        1.0f,
                        scaleWidthToXCoordinateForH5,
                        1.0f
                    ).apply {
                        duration = 300L
                    }

                    val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
                        duration = 300L
                    }

                    // Scale, slide and fade share one 300 ms interpolator, and fillAfter keeps the
                    // final full-size, in-place, opaque state.
                    val animationSet = android.view.animation.AnimationSet(true).apply {
                        addAnimation(scaleAnimation)
                        addAnimation(translateAnimation)
                        addAnimation(alphaAnimation)
                        interpolator = AnimationHelper.createInterpolator()
                        fillAfter = true
                    }
                    containerLayout?.startAnimation(animationSet)
                }

                // A result of "1" with empty error fields marks success; loading_time is the
                // milliseconds since readLaunchParams set startTime.
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("result", "1")
                    jsonObject.put("error_code", "")
                    jsonObject.put("error_message", "")
                    jsonObject.put("douyin_version", DisplayUtils.getDouyinVersion(activity))
                    jsonObject.put("loading_time", System.currentTimeMillis() - startTime)
                } catch (e: Exception) {
                }
                CashierHelper.Companion.reportLogParams("wallet_cashier_douyincashier_result", jsonObject)
            } else {
                // Pressing the dialog's button reports ORDER_FAILED and finishes the activity, the
                // same as CancelFinisher does.
                showErrorDialog(errorCode, errorMsg) {
                    CJPayCallBackCenter.getInstance().j?.onPayResult(PayResult2.resultToJson(PayResult2.ORDER_FAILED))
                    activity.finish()
                }
            }
        }
    }

    /**
     * 隐藏加载页面
     */
    fun hideLoading() {
        // Ends the dot animator, then fades the loading layout out over 200 ms and sets it to GONE
        // only when the fade ends.
        loadingAnimator?.end()

        val alphaAnimation =
            AlphaAnimation(1.0F, 0.0F).apply {
                duration = 200L
                interpolator = AnimationHelper.createInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        loadingLayout?.visibility = View.GONE
                    }

                    override fun onAnimationStart(animation: Animation?) {}
                })
            }
        loadingLayout?.startAnimation(alphaAnimation)
    }

    fun showErrorDialog(errCode: String, errorMsg: String, action:()->Unit)  {
        val activity = this.activity ?: return
        if (dialog == null) {
            val builder = g.h(activity).apply {
                title = if (!TextUtils.isEmpty(errorMsg)) {
                    errorMsg
                } else {
                    activity.getString(R.string.cj_pay_network_error)
                }

                subTitle = ""
                confirmText = ""
                cancelText = ""

                singleText = activity.getString(R.string.cj_pay_i_know)
                cancelClickListener = null
                confirmClickListener = null
                singleClickListener = View.OnClickListener {
                    dialog?.dismiss()
                    action.invoke()
                }

                subTitleBold = 0
                titleColor = activity.resources.getColor(R.color.cj_pay_color_gray_202)
                cancelBold = false
                subTitleColor = activity.resources.getColor(R.color.cj_pay_color_new_blue)
                confirmBold = false
                contentColor = activity.resources.getColor(R.color.cj_pay_color_new_blue)
                singleBold = false
                singleColor = R.style.CJ_Pay_Dialog_Without_Layer
            }
            dialog = g.g(builder)
        }

        // Each call passes the cached dialog and the activity to g.E, whether the dialog was just
        // built or reused.
        dialog?.let {
            g.E(it, activity)
        }
    }

    /**
     * 返回外部应用标识
     */
    abstract fun getSource():String
}

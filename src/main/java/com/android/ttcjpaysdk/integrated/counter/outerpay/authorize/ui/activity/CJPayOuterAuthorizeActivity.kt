/*
 * Routed activity that runs an outer authorize-and-bind flow with a BindPresenter and an
 * AuthorizeTracker. initData posts the bind_authorize request. showAuthorize then builds the
 * authorize panel, whose confirm button calls bindBytePay. showBytePay handles the reply: it
 * finishes the flow, hands a redirect to the general pay entry with AuthorizePayCallback, or shows
 * a toast or dialog on failure. Back, close, completion and dialog cancel all send a result code
 * through callbackOuterPay before the activity finishes.
 */
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.android.ttcjpaysdk.base.HostConfig
import com.android.ttcjpaysdk.base.HostParams
import com.android.ttcjpaysdk.base.Tracker
import com.android.ttcjpaysdk.base.framework.mvp.MvpBaseLoggerActivity
import com.android.ttcjpaysdk.base.service.CJPayServiceManager
import com.android.ttcjpaysdk.base.service.IOuterPayService
import com.android.ttcjpaysdk.base.service.annotation.CJPayAutoWired
import com.android.ttcjpaysdk.base.service.annotation.CJPayRouter
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindAuthorizeBean
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindBytePayBean
import com.android.ttcjpaysdk.ttcjpayapi.IGeneralPay
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.bytedance.sdk.empay.proguard.bind2.BindCallback
import com.bytedance.sdk.empay.proguard.authorize.AuthorizeRequest
import com.bytedance.sdk.empay.proguard.authorize.AuthorizeTracker
import com.bytedance.sdk.empay.proguard.bind.BindAuthorizeCallback
import com.bytedance.sdk.empay.proguard.bind.BindBytePayCallback
import com.bytedance.sdk.empay.proguard.bind.BindPresenter
import com.bytedance.sdk.empay.proguard.authorizeview.AuthorizeView
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.mvp.BaseModel
import com.alralin.empay.R
import org.json.JSONObject

@CJPayRouter("/authorize/CJPayOuterAuthorizeActivity")
class CJPayOuterAuthorizeActivity : MvpBaseLoggerActivity<BindPresenter, AuthorizeTracker>(), BindCallback {

    /**
     * Annotated for injection under the key outer_pay_bean. Every read handles null: the mode
     * falls back to 0 and bind_content falls back to an empty value.
     */
    @CJPayAutoWired("outer_pay_bean")
    @JvmField
    var outerPayBean: HostParams? = null

    /**
     * Looked up once when the activity is built. If no service is registered, every
     * outerPayService call in this class does nothing.
     */
    @JvmField
    var outerPayService: IOuterPayService? = CJPayServiceManager.getInstance().getIService(IOuterPayService::class.java)
    @JvmField
    var rootView:View?=null
    @JvmField
    var rootLayout: RelativeLayout? = null
    @JvmField
    var authorizeView: AuthorizeView? = null

    override fun createModel(): BaseModel = AuthorizeRequest()

    override fun getLayoutId(): Int = R.layout.cj_pay_activity_outer_authorize_layout

    /**
     * Takes the authorize panel from the layout and asks for the authorize info of the bean's
     * bind_content; the answer comes back through showAuthorize or onBindFailed.
     */
    override fun initData() {
        rootLayout = findViewById(R.id.cj_pay_outer_authorize_root)
        presenter?.let { bindPresenter ->
            val params = JSONObject().put("bind_content", outerPayBean?.getParam("bind_content") ?: "")
            bindPresenter.model?.postGateway(params, "tp.customer.bind_authorize", BindAuthorizeCallback(bindPresenter))
        }
    }

    /**
     * Single exit to the outer pay service. The codes used here are "0" on completion, "1" on back
     * or close, and "2" on pay cancel or dialog cancel.
     */
    fun callbackOuterPay(resultCode:String,resultMsg:String){
        outerPayService?.onFinishCallback(this, outerPayBean?.mode ?: 0, resultCode,resultMsg)
    }

    /**
     * Shows the error dialog without calling callbackOuterPay and without finishing, so the
     * activity stays open behind the dialog.
     */
    override fun onBindFailed(code: String?, msg: String?) {
        outerPayService?.showSingleBtnErrorDialog(this, outerPayBean?.mode ?: 0, msg ?: "")
        tracker?.reportEvent("onFetchAuthProtocolFail", code, msg, "")
    }

    /**
     * Despite its name, this opens nothing. It shows msg as a toast, reports a "0" result, and
     * re-enables the confirm button so the user can retry.
     */
    override fun openAuthorizeUrl(code: String?, msg: String?) {
        DisplayUtils.showToast(this, msg, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
        tracker?.reportResult("0", code?:"", msg?:"")
        authorizeView?.setConfirmLoading(false)
        tracker?.reportEvent("onBindBytepayFail", code, msg, "")
    }

    /**
     * isResponseOK is read through a safe call, so a null bean takes the failure branch and hides
     * the loading with the flags shown there.
     */
    override fun showAuthorize(bean: CJPayBindAuthorizeBean?) {
        if (bean?.isResponseOK == true) {
            outerPayService?.hideLoading(this, true, null, true)
            // Protocol clicks go to the tracker through the companion getPresenter. Confirm first
            // starts bindBytePay and then reports the click. Back reports "1" before finishing,
            // the same as onBackPressed.
            authorizeView = AuthorizeView(rootLayout, bean, object : AuthorizeView.AuthorizeListener {
                override fun onProtocolClick(name: String) {
                    getPresenter(this@CJPayOuterAuthorizeActivity)?.reportButtonClick(name)
                }

                override fun onConfirm(buttonName: String) {
                    bindBytePay()
                    tracker?.reportButtonClick(buttonName)
                }

                override fun onBack() {
                    callbackOuterPay("1","")
                    tracker?.reportButtonClick("关闭")
                    finish()
                }

            })
            authorizeView?.animateSlide(true)
            // The show event goes out only while a tracker exists. Its properties come from g.y
            // with the host app and merchant ids.
            tracker?.let {
                val hostConfig = CounterDataHolder.hostConfig
                val properties: JSONObject = g.y(
                    hostConfig.appId,
                    hostConfig.merchantId
                )
                Tracker.getInstance().sendEvent("wallet_tixian_businesstopay_auth_show", properties)
            }

        } else {
            outerPayService?.hideLoading(this, false, null, false)
            outerPayService?.showSingleBtnErrorDialog(this, outerPayBean?.mode ?: 0, "")
        }
    }

    /**
     * The result is reported before super runs, because super finishes the activity.
     */
    override fun onBackPressed() {
        callbackOuterPay("1","")
        super.onBackPressed()
    }

    /**
     * In every branch, the confirm button leaves its loading state at the end of this method.
     */
    override fun showBytePay(bean: CJPayBindBytePayBean?) {
        if (bean?.isResponseOK == true) {
            tracker?.reportResult("1", bean.code, bean.msg)
            // A completed bind ends the flow at once with "0". Otherwise the flow continues only
            // if the reply carries a redirect URL.
            if (bean.is_complete) {
                callbackOuterPay("0","")
                finish()
            } else {
                val redirectUrl = bean.redirect_url
                val isLynx: Boolean = bean.is_redirect_url_lynx
                // An empty redirect_url sends nothing and shows nothing. Only the result report
                // and the loading reset at the end take effect.
                if (!TextUtils.isEmpty(redirectUrl)) {
                    val lynxPayParams = JSONObject()
                    try {
                        lynxPayParams.put("schema", redirectUrl)
                        val iGeneralPay: IGeneralPay? = Tracker.getInstance().generalPay
                        // The pay type is 98 when is_redirect_url_lynx is set and 99 otherwise.
                        // The outcome returns through AuthorizePayCallback, which maps it to "0"
                        // or "2" and finishes the activity.
                        iGeneralPay?.pay(
                                this@CJPayOuterAuthorizeActivity,
                                lynxPayParams.toString(),
                                if (isLynx) 98 else 99,
                                "",
                                "",
                                "",
                                "from_native",
                                HostConfig.buildParams(CounterDataHolder.hostConfig),
                                AuthorizePayCallback(this@CJPayOuterAuthorizeActivity)
                        )
                    } catch (e: Exception) {
                        // Any exception from building the params or starting pay is only reported.
                        // The panel stays open with its confirm button re-enabled.
                        tracker?.reportEvent(
                                "executeLynxProcess",
                                null,
                                "Parser error: $e",
                                ""
                        )
                    }
                }
            }
        } else {
            // Failure path. Without button_info, the reply's msg is shown as a toast, or the
            // network-exception text when msg is empty.
            val buttonInfo = bean?.button_info
            if (buttonInfo == null) {
                DisplayUtils.showToast(
                        this,
                        if (TextUtils.isEmpty(bean?.msg)) getString(R.string.cj_pay_network_exception) else bean?.msg,
                        Toast.LENGTH_SHORT,
                        Gravity.CENTER,
                        0,
                        0
                )
            } else {
                var hasDialog = true
                // A dialog needs button_desc plus at least one of main_title or page_desc. For
                // example, an empty main_title with page_desc "x" and button_desc "OK" shows a
                // dialog. With an empty button_desc, the code falls back to the network-exception
                // toast.
                if ((TextUtils.isEmpty(buttonInfo.main_title) && TextUtils.isEmpty(buttonInfo.page_desc))
                        || TextUtils.isEmpty(buttonInfo.button_desc)) {
                    hasDialog = false
                } else {
                    // Slides the panel away before the dialog appears, so the dialog is shown
                    // alone.
                    authorizeView?.animateSlide(false)
                    showDialog(g.h(this).apply {
                        titleBold = true
                        singleBold = true
                        singleText = buttonInfo.button_desc
                        titleColor = resources.getColor(R.color.cj_pay_color_black_161823)
                        width = 280
                        singleColor = resources.getColor(R.color.cj_pay_color_black_161823)
                        // The single button reports "2", cancels and finishes, so this dialog ends
                        // the flow.
                        singleClickListener = CancelClickListener(this@CJPayOuterAuthorizeActivity)
                        title = buttonInfo.main_title
                        content = buttonInfo.page_desc
                    })
                }
                if (!hasDialog) {
                    DisplayUtils.showToast(
                            this,
                            getString(R.string.cj_pay_network_exception),
                            Toast.LENGTH_SHORT,
                            Gravity.CENTER,
                            0,
                            0
                    )
                }
            }
            // Runs for every failure, whether a dialog or a toast was shown. button_info's
            // main_title goes into the event when present.
            tracker?.reportResult("0", bean?.code ?: "", bean?.msg ?: "")
            tracker?.reportEvent(
                    "onBindBytepaySuccess",
                    bean?.code,
                    bean?.msg,
                    bean?.button_info?.main_title
            )
        }

        authorizeView?.setConfirmLoading(false)
    }


    /**
     * Posts the same bind_content value that initData sent, now to tp.customer.bind_bytepay. If
     * the presenter is null, nothing is sent.
     */
    private fun bindBytePay() {
        val params = HashMap<String, String>()
        params["bind_content"] = outerPayBean?.getParam("bind_content") ?: ""
        presenter?.let { bindPresenter ->
            bindPresenter.model?.postGateway(JSONObject(params as Map<String, String>?), "tp.customer.bind_bytepay", BindBytePayCallback(bindPresenter))
        }
    }


companion object{

    /**
     * Returns the activity's tracker, not its presenter.
     */
    fun getPresenter(activity: CJPayOuterAuthorizeActivity): AuthorizeTracker? {
        return activity.tracker
    }

    /**
     * Gives code outside the activity access to the private bindBytePay.
     */
    fun bindBytePay(activity: CJPayOuterAuthorizeActivity) {
        activity.bindBytePay()
    }

    /**
     * Lets AuthorizePayCallback and CancelClickListener report a result code without finishing the
     * activity themselves; each of them calls finish afterwards.
     */
    fun finishAuthorize(activity:CJPayOuterAuthorizeActivity,resultCode:String,resultMsg:String){
        activity.callbackOuterPay(resultCode,resultMsg)
    }
}

}

/*
 * Callbacks a bind-card flow reports to: a failure with code and message, an authorize bean to
 * show, an authorize URL with its scene, and a byte-pay bean to show.
 */
package com.bytedance.sdk.empay.proguard.bind2

import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindAuthorizeBean
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindBytePayBean
import com.bytedance.sdk.empay.proguard.base.BaseCallback

/**
 * 绑卡回调接口
 */
interface BindCallback : BaseCallback{
    fun onBindFailed(errCode:String?, errMsg:String?)
    fun showAuthorize(bean:CJPayBindAuthorizeBean?)
    fun openAuthorizeUrl(url:String?, scene:String?)
    fun showBytePay(bean:CJPayBindBytePayBean?)
}

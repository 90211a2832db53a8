/*
 * Declares the page-control calls a web page can make through the bridge. Each abstract method
 * carries the bridge name it is exposed under, and a subclass supplies the behaviour.
 */
package com.bytedance.sdk.empay.proguard.jscall

import com.bytedance.sdk.empay.proguard.annotation.BridgeArgument
import com.bytedance.sdk.empay.proguard.annotation.BridgeMethod
import com.bytedance.sdk.empay.proguard.annotation.BridgeParamName
import com.bytedance.sdk.empay.proguard.subscription.BridgeContext
import org.json.JSONObject

abstract class BaseBridgeModule {

    /**
     * Takes the title plus the full parameter object under "__all_params__". The two
     * page-visibility methods instead receive a BridgeContext marked as a bridge argument.
     */
    @BridgeMethod(name = "setTitle")
    abstract fun setTitle(@BridgeParamName(name = "title") title : String? , @BridgeParamName(name = "__all_params__") allparam : JSONObject?)

    @BridgeMethod(access = "public", name = "close")
    abstract fun close()

    //  设置、禁用滑动返回
    @BridgeMethod(access = "public", name = "setSwipeEnabled")
    abstract fun setSwipeEnabled()

    @BridgeMethod(access = "public", name = "setSwipeDisabled")
    abstract fun setSwipeDisabled()

    @BridgeMethod(access = "public", name = "onPageVisible")
    abstract fun onPageVisible(@BridgeArgument bridgeContext: BridgeContext)

    @BridgeMethod(access = "public", name = "onPageInvisible")
    abstract fun onPageInvisible(@BridgeArgument bridgeContext: BridgeContext)
}

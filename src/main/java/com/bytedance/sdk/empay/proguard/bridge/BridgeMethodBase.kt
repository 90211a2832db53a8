/*
 * Declares an abstract base that joins XCoreBridgeMethod with the StatefulMethod interface for
 * subclasses.
 */
package com.bytedance.sdk.empay.proguard.bridge

import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.sdk.xbridge.cn.protocol.StatefulMethod

abstract class BridgeMethodBase : XCoreBridgeMethod(), StatefulMethod

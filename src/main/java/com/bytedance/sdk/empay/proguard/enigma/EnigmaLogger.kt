/*
 * Builds and sends the tracking events for encryption calls, parameter errors and failures. Each
 * log method puts its own fields into a JSONObject and hands it to report, which merges them onto
 * the common params together with the version, source and field. enigmaSource and enigmaField are
 * process-wide and set only by logCall, so errors reported later carry the source and field of the
 * most recent logCall.
 */
package com.bytedance.sdk.empay.proguard.enigma

import com.android.ttcjpaysdk.base.Tracker
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.logging.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * 加解密日志记录类
 * 统一记录加解密调用、错误等信息
 */
object EnigmaLogger {

    /**
     * Null until the first logCall; it is read by report and by EnigmaCrypto's result events.
     */
    @JvmField
    var enigmaSource: String? = null

    @JvmField
    var enigmaField: String? = null

    /**
     * 记录调用
     * @param type 加解密类型（encrypt/decrypt）
     * @param enigmaSource 加解密来源
     * @param enigmaField 加解密字段
     */
    @JvmStatic
    fun logCall(type: String, enigmaSource: String?, enigmaField: String?) {
        this.enigmaSource = enigmaSource
        this.enigmaField = enigmaField

        val enigmaParams = JSONObject()
        try {
            enigmaParams.put("enigma_type", type)
        } catch (ignored: Exception) {
        }

        report("wallet_rd_enigma_call", enigmaParams)
    }

    /**
     * 参数错误上报
     * @param type 加解密类型
     * @param errorParams 缺失的参数数组
     */
    @JvmStatic
    fun logParamsError(type: String?, vararg errorParams: String) {
        val enigmaParams = JSONObject()
        try {
            enigmaParams.put("enigma_type", type)
            // The vararg names are collected into a list; for example, logParamsError("encrypt",
            // "rawData") records the single name "rawData".
            enigmaParams.put("error_params", arrayListOf(*errorParams))
        } catch (ignored: Exception) {
        }

        report("wallet_rd_enigma_params_error", enigmaParams)
    }

    /**
     * 错误上报
     * @param type 加解密类型
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    @JvmStatic
    fun logError(type: String, errorCode: String?, errorMsg: String?) {
        val enigmaParams = JSONObject()
        try {
            enigmaParams.put("enigma_type", type)
            enigmaParams.put("error_code", errorCode)
            enigmaParams.put("error_msg", errorMsg)
        } catch (ignored: Exception) {
        }

        report("wallet_rd_enigma_error", enigmaParams)
    }

    /**
     * 埋点上报
     * @param eventName 埋点名称
     * @param enigmaParams 扩展参数
     */
    @JvmStatic
    fun report(eventName: String, enigmaParams: JSONObject) {
        val params = CJPayDialogFactory.getCommonParams("", "")
        try {
            // Calling EnigmaCrypto.getVersion forces the EnigmaCrypto companion object, and so the
            // encryptor choice, to initialise if it has not been used yet.
            params.put("enigma_version", EnigmaCrypto.getVersion())
            params.put("enigma_source", enigmaSource)
            params.put("enigma_field", enigmaField)
            // Event-specific keys overwrite any common param that has the same name.
            enigmaParams.keys().forEach { key ->
                try {
                    val value = enigmaParams.get(key)
                    params.put(key, value)
                } catch (ignore: JSONException) {
                    ignore.printStackTrace()
                }
            }
        } catch (ignored: Exception) {
        }

        Logger.log(eventName, params.toString(), true)

        Tracker.getInstance().trackEvent(eventName, params)
        Tracker.getInstance().reportEvent(eventName, params)
    }
}

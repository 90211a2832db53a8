/*
 * Three public calls build either a JSON body or a form body and hand it to one private post. post
 * enqueues the request on a single shared OkHttp client and parses the reply on OkHttp's thread.
 * It turns the outcome into one Runnable and posts it to EMInfo.mainH, so every parse, network or
 * server failure reaches onApiFail and not an exception.
 */
package com.alralin.empay.net

import com.alralin.empay.init.EMInfo
import com.alralin.empay.model.EMOrder
import com.alralin.empay.model.EMRenewal
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nx.ninxiangleshua.httpUtil.okhttp.BaseUrlInterceptor
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * The order backend: create an order, check it, cancel an auto-renewal. It answers in the
 * envelope {code, msg, data}, code "200" being success; the answers reach the callback on the main
 * thread. The system property "backend.url" sends the calls to another server ([BaseUrlInterceptor]).
 */
object OrderApi {
    private const val HOST = "https://api.app.sample.example"
    private val gson = Gson()
    /**
     * One client serves every call, so the interceptor sees each request before it is sent.
     */
    private val client = OkHttpClient.Builder().addInterceptor(BaseUrlInterceptor()).build()

    /** orderParams: the order's params as a JSON object (e.g. totalAmount, subject, isSign). */
    fun buildOrder(orderParams: String?, callback: IEMApiCallback<EMOrder>) {
        // A null orderParams sends an empty body rather than failing before the request.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), orderParams ?: "")
        post("/iap/app/pay/buildOrder", body, EMOrder::class.java, callback)
    }

    fun checkOrder(tradeNo: String?, callback: IEMApiCallback<EMOrder>) {
        // A null tradeNo is sent as an empty field, so the server decides the answer.
        val body = FormBody.Builder().add("tradeNo", tradeNo ?: "").build()
        post("/iap/app/pay/checkOrder", body, EMOrder::class.java, callback)
    }

    fun cancelRenewal(renewalId: Long?, time: Long?, callback: IEMApiCallback<EMRenewal>) {
        val body = FormBody.Builder().add("renewalId", "$renewalId").add("time", "$time").build()
        post("/iap/app/pay/cancelRenewal", body, EMRenewal::class.java, callback)
    }

    private fun <T> post(path: String, body: RequestBody, type: Class<T>, callback: IEMApiCallback<T>) {
        val request = Request.Builder().url(HOST + path).post(body).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                EMInfo.mainH.post { callback.onApiFail(-1, e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The reply is read and parsed here on OkHttp's thread; only the chosen Runnable
                // runs on the main thread.
                val answer: Runnable = try {
                    // A missing, empty or non-JSON body leaves reply null or makes parsing throw,
                    // and both end in the catch with -1.
                    val reply = gson.fromJson(response.body()?.string(), JsonObject::class.java)
                    val code = reply.get("code")?.asString
                    val msg = reply.get("msg")?.takeUnless { it.isJsonNull }?.asString
                    // The code is compared as text, so both "200" and the number 200 count as
                    // success.
                    if (code == "200") {
                        val data = gson.fromJson(reply.get("data"), type)
                        Runnable { callback.onApiSuccess(data) }
                    } else {
                        // A non-numeric or absent code becomes -1, the same as a network failure.
                        Runnable { callback.onApiFail(code?.toIntOrNull() ?: -1, msg) }
                    }
                } catch (e: Exception) {
                    Runnable { callback.onApiFail(-1, e.toString()) }
                } finally {
                    // The response is closed before the answer is posted, whichever branch ran.
                    response.close()
                }
                EMInfo.mainH.post(answer)
            }
        })
    }
}

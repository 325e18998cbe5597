// Stand-in for the OTP-assist SDK's HTTP layer: posts form data with OkHttp and answers on the main thread.
package com.payu.otpassist.network

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

interface PayUAsyncTaskResponse {
    fun onPayUAsyncTaskResponse(type: String, resultValue: String, headers: Headers?, responseCode: Int)
}

class PayUNetworkData {
    var url: String? = null
    var type: String? = null
    /** Form-encoded body; null sends a GET. */
    var request: String? = null
}

/**
 * Runs each call off the main thread and reports its body and status code, or an empty body with
 * code 0 when no HTTP answer came; cancelled calls report nothing.
 */
class PayUNetworkHandler {
    private val client = OkHttpClient()
    private val calls = ArrayList<Call>()
    private val main = Handler(Looper.getMainLooper())

    fun executeApi(data: PayUNetworkData, listener: PayUAsyncTaskResponse) {
        val builder = Request.Builder()
        val type = data.type ?: ""
        try {
            builder.url(data.url ?: "")
        } catch (e: IllegalArgumentException) {
            main.post { listener.onPayUAsyncTaskResponse(type, "", null, 0) }
            return
        }
        data.request?.let { builder.post(it.toRequestBody("application/x-www-form-urlencoded".toMediaType())) }
        val call = client.newCall(builder.build())
        synchronized(calls) { calls.add(call) }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!call.isCanceled()) main.post { listener.onPayUAsyncTaskResponse(type, "", null, 0) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string() ?: "" }
                if (!call.isCanceled()) main.post { listener.onPayUAsyncTaskResponse(type, body, response.headers, response.code) }
            }
        })
    }

    fun cancel() {
        synchronized(calls) {
            calls.forEach { it.cancel() }
            calls.clear()
        }
    }
}

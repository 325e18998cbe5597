// Stand-in for the payment server that OTP assist talks to (a billing service): it starts payments,
// generates and checks their OTPs, and declines every payment unless a test's own call approves it.
package com.payu.otpassist.server

import com.payu.otpassist.utils.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.security.SecureRandom

class PaymentServer {
    /** One payment: its OTP, the attempts left, and whether it was cancelled. */
    class Payment(val txnId: String, val otp: String, var attemptsLeft: Int = 3, var cancelled: Boolean = false)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val random = SecureRandom()
    val payments = HashMap<String, Payment>()
    /** Off unless a test sets it: a right OTP then still gets a declined payment. */
    @Volatile var approvePayments = false

    /** The base URL the SDK's config takes as paymentUrl. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/_payment") { reply(it, startPayment(form(it))) }
        server.createContext("/submitOtp") { reply(it, submitOtp(form(it))) }
        server.createContext("/payuAuth") { reply(it, cancel(JsonParser.parseParams(it.requestURI.rawQuery ?: ""))) }
    }

    fun start(): PaymentServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun form(exchange: HttpExchange) =
        JsonParser.parseParams(String(exchange.requestBody.readBytes(), Charsets.UTF_8))

    private fun reply(exchange: HttpExchange, body: JSONObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun startPayment(params: Map<String, String>): JSONObject {
        val referenceId = "ref" + (100000 + random.nextInt(900000))
        val payment = Payment(params["txnid"] ?: "", String.format("%06d", random.nextInt(1000000)))
        synchronized(payments) { payments[referenceId] = payment }
        val card = params["ccnum"] ?: ""
        return JSONObject()
            .put("result", JSONObject().put("status", "pending").put("statusCode", "Enrolled").put("referenceId", referenceId))
            .put("otpMeta", JSONObject().put("cardDetailsTitle", "Card").put("cardDetailsText", "xxxx" + card.takeLast(4)).put("nativeOtpSupported", true))
            .put("challenge", JSONObject().put("url", baseUrl + "submitOtp"))
    }

    private fun submitOtp(params: Map<String, String>): JSONObject {
        val payment = synchronized(payments) { payments[params["referenceId"]] }
        val meta = JSONObject().put("referenceId", params["referenceId"])
        val status = when {
            payment == null || payment.cancelled || payment.attemptsLeft <= 0 -> "failed".also { payment?.attemptsLeft = 0 }
            payment.otp != params["otp"] -> "failed".also { payment.attemptsLeft-- ; meta.put("message", "Incorrect OTP") }
            approvePayments -> "success"
            else -> "failed".also { payment.attemptsLeft = 0; meta.put("message", "Payment declined") }
        }
        meta.put("txnId", payment?.txnId).put("submitOtp", JSONObject().put("status", status).put("attemptsLeft", payment?.attemptsLeft ?: 0))
        return JSONObject().put("metaData", meta)
    }

    private fun cancel(params: Map<String, String>): JSONObject {
        synchronized(payments) { payments[params["mihpayid"]]?.cancelled = true }
        return JSONObject().put("status", "cancelled")
    }
}

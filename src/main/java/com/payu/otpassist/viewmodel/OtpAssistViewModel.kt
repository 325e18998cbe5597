/*
 * Runs a card payment confirmed by OTP. It sends the payment request, reads the reply, and then
 * does one of three things: waits for an OTP to submit natively, passes an issuer URL or a decoded
 * ACS HTML page to a web view, or reports the result. PayUNetworkHandler returns each reply to
 * onPayUAsyncTaskResponse, tagged with the type string set on the request, and that method routes
 * it to the initiate, resend or submit handling. The view observes the MutableLiveData fields for
 * events and view state, while merchant results go to ConfigHolder.callback. Success, failure and
 * most error paths end in resetPaymentState, which clears ConfigHolder, so callbacks are invoked
 * before it.
 */
package com.payu.otpassist.viewmodel

import android.Manifest
import android.animation.TimeAnimator
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.otpassist.ConfigHolder
import com.payu.otpassist.StringResources
import com.payu.otpassist.models.ApiResponse
import com.payu.otpassist.models.OtpMetadata
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.models.ResendOtpMeta
import com.payu.otpassist.models.ResendOtpResponse
import com.payu.otpassist.models.ResultInfo
import com.payu.otpassist.models.SubmitOtpMeta
import com.payu.otpassist.models.SubmitOtpResponse
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.utils.Constants
import com.payu.otpassist.utils.JsonParser
import com.payu.otpassist.utils.NetworkUtils
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics
import com.payu.payuanalytics.analytics.model.UploadResponseHandler
import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.math.min

/**
 * Receives network replies through onPayUAsyncTaskResponse and animator frames through
 * onTimeUpdate. The analytics argument is the uploader used by sendAnalyticsEvent and stays
 * replaceable through the analytics property.
 */
class OtpAssistViewModel(application: Application, analytics: UploadResponseHandler) : AndroidViewModel(application), PayUAsyncTaskResponse, TimeAnimator.TimeListener {

    val app = application
    /**
     * Set from the initiate reply, in the native flow or in a fallback with a non-empty id. It is
     * sent with every OTP submission.
     */
    var referenceId: String? = null
    /**
     * Endpoint for OTP submission, taken from the challenge in the native flow. submitOtp sends
     * nothing while it is null or empty.
     */
    var otpUrl: String? = null
    /**
     * Filled by startPayment only when the params hold both key and txnid. Until then it is null,
     * and org.json's put with a null value leaves the field out of analytics events.
     */
    var merchantKey: String? = null
    var txnId: String? = null
    /**
     * Starts at 1 and is overwritten with attemptsLeft from each resend reply that carries it.
     */
    var resendCount = 1
    /**
     * resetPaymentState cancels and nulls all four timers. They are kept in fields so that it can
     * do so.
     */
    var waitingTimer: CountDownTimer? = null
    var submitTimeoutTimer: CountDownTimer? = null
    var autoReadTimer: CountDownTimer? = null
    var resendTimer: CountDownTimer? = null

    /**
     * onTimeUpdate advances this by progressStep per animator frame, capped at progressMax. At 25
     * per frame, going from 0 to 10000 takes 400 frames.
     */
    var progress = 0
    val progressStep = 25
    val progressMax = 10000
    /**
     * 180000 ms is three minutes. It is passed to the TimeoutTimer started in the native flow.
     */
    val autoReadTimeoutMs = 180000

    /**
     * Set to true when the initiate request goes out and back to false when its reply arrives;
     * submittingOtp does the same for OTP submission.
     */
    var startingPayment = false
    var submittingOtp = false
    /**
     * Raw params of the latest startPayment call. They are reused for the single gateway-timeout
     * retry and sent as post data with an ACS-template fallback.
     */
    var lastRequest: String = ""
    /**
     * Counts initiate retries after a gateway timeout. A retry happens only while it is 0.
     */
    var retryCount = 0
    var paymentResponse: ApiResponse? = null
    val networkHandler = PayUNetworkHandler()
    var analytics: UploadResponseHandler = analytics
    /**
     * Only selects which analytics event (manual or auto) is sent when the submit reply arrives.
     */
    var manualSubmit = true

    /**
     * Empty until a flow is chosen. Once set, sendAnalyticsEvent appends it to every event value.
     */
    var flowType: String = ""

    //Live data event holder
    val errorMessage = MutableLiveData<String?>()
    val issuerUrl = MutableLiveData<String>()
    val issuerPostData = MutableLiveData<String>()
    val statusMessage = MutableLiveData<String?>()
    val rawResponse = MutableLiveData<String?>()
    val finishEvent = MutableLiveData<Boolean?>()
    val submitOtpError = MutableLiveData<String?>()

    //Live data view state holder
    val otpInputShown = MutableLiveData<Boolean?>()
    val showProgress = MutableLiveData<Boolean?>()
    val resendEnabled = MutableLiveData<Boolean?>()
    val toastMessage = MutableLiveData<String?>()
    val otpHintText = MutableLiveData<String?>()
    val acsTemplate = MutableLiveData<String?>()
    val logo = MutableLiveData<Drawable?>()
    val showWebView = MutableLiveData<Boolean?>()
    val otpLabel = MutableLiveData<String?>()
    val amountText = MutableLiveData<String?>()
    val bankName = MutableLiveData<String?>()
    val cardDetails = MutableLiveData<String?>()
    val otpTapHint = MutableLiveData<String?>()
    val progressValue = MutableLiveData<Int?>()
    val progressComplete = MutableLiveData<Boolean?>()
    val timeoutReached = MutableLiveData<Boolean?>()
    val otpLength = MutableLiveData<String?>()
    val timeListener = MutableLiveData<TimeAnimator.TimeListener?>()

    val otpInputVisible = MutableLiveData<Boolean?>()
    val otpInputEnabled = MutableLiveData<Boolean?>()
    val otpFailed = MutableLiveData<Boolean?>()
    val buttonEnabled = MutableLiveData<Boolean?>()
    val retryVisible = MutableLiveData<Boolean?>()


    /**
     * Returns "****" followed by the first four characters of ccnum when it has at least four;
     * otherwise "****" alone. For example, "4111222233334444" gives "****4111".
     */
    fun maskCardNumber(paymentParams: HashMap<String, String>): String {
        return if (paymentParams.containsKey("ccnum") && paymentParams["ccnum"]!!.length >= 4) {
            "****" + paymentParams["ccnum"]?.take(4)
        } else {
            "****"
        }
    }

    /*
        Handling native flow response and success flow response
     */
    fun handleInitiateResponse(uniqueResponse: String) {
        // Raw reply first goes to the merchant. It is then parsed and branches four ways: missing
        // parts give an error, success finishes the payment, "Enrolled" starts an OTP flow, and
        // anything else is a failure.
        try {
            // Called before parsing, so the merchant receives the raw reply even when parsing then
            // throws.
            ConfigHolder.callback?.onPaymentInitiate(uniqueResponse)
            val json = JsonParser.parseResponse(uniqueResponse)
            // Kept for handleRedirectFlow, which reads the challenge and referenceId from it.
            paymentResponse = json

            val result: ResultInfo? = json.result
            val otpMeta: OtpMetadata? = json.otpMeta

            if (result != null && otpMeta != null) {
                // Status is checked before statusCode, so a success reply finishes the payment
                // whatever its statusCode says.
                val successStatus = "success".equals(result.status, ignoreCase = true)

                if (successStatus) {
                    // The callback and the vibration come before resetPaymentState because both
                    // read ConfigHolder, which the reset clears.
                    ConfigHolder.callback?.onPaymentSuccess(null, uniqueResponse)
                    vibrateOnSuccess()
                    resetPaymentState()
                } else {
                    // Only "Enrolled", matched exactly, leads to an OTP challenge. Any other
                    // non-success code is reported to the merchant as a failure.
                    if ("Enrolled" == result.statusCode) {
                        if (otpMeta.cardDetailsTitle != null && otpMeta.cardDetailsText != null) {
                            cardDetails.value = "${otpMeta.cardDetailsTitle} ${otpMeta.cardDetailsText}"
                        }

                        // nativeOtpSupported must be exactly true. Null or false takes the web
                        // fallback through handleRedirectFlow.
                        if (otpMeta.nativeOtpSupported == true) {

                            flowType = Constants.NATIVE_FLOW
                            sendAnalyticsEvent( "otp_assist_event", Constants.PAYMENT_OPTION + "_" + Constants.NATIVE_FLOW)

                            // ====================== NATIVE FLOW ======================
                            rawResponse.value = uniqueResponse
                            // Resend is disabled here, and a ResendTimer is started with this view
                            // model and kept so it can be cancelled.
                            resendEnabled.value = false
                            resendTimer = ResendTimer(this).start()
                            setOtpHint(app.getString(StringResources.payu_auto_reading_otp))

                            // Extract dynamic data from JSON
                            otpUrl = json.challenge?.url
                            // Both the URL and the reference id must be in place before submitOtp
                            // runs, since the submit request is built from them.
                            referenceId = result.referenceId

                            autoReadTimer = TimeoutTimer(this, autoReadTimeoutMs.toLong()).start()
                        } else {
                            handleRedirectFlow()
                        }
                    } else {
                        ConfigHolder.callback?.onPaymentFailure(null, uniqueResponse)
                        resetPaymentState()
                    }
                }
            } else {
                // Reached when result or otpMeta is missing. The same message is used for
                // malformed JSON below.
                errorMessage.value = "Something went wrong , please verify with your server."
                resetPaymentState()
            }
        } catch (e: JSONException) {
            errorMessage.value = "Something went wrong , please verify with your server."
            resetPaymentState()
        }
    }

    /**
     * flowType is appended before URL encoding. For example, value "a" with flowType "b" becomes
     * "a_b", and with an empty flowType the value stays "a".
     */
    fun sendAnalyticsEvent(event: String, value: String) {
        var mValue = value
        if (!TextUtils.isEmpty(flowType)) {
            mValue = "${mValue}_${flowType}"
        }
        val applicationContext: Context = app
        val data = try {
            val jObj = JSONObject()
            jObj.put("txnid", txnId)
            jObj.put("merchant_key", merchantKey)
            jObj.put(Constants.EVENT_KEY, event)
            jObj.put(Constants.VALUE, URLEncoder.encode(mValue, "UTF-8"))
            jObj.put("package_name", applicationContext.packageName)
            jObj.put(Constants.TIMESTAMP,
                try {
                    // Formatted with the device's default locale. If formatting fails, the
                    // timestamp is empty rather than dropping the event.
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            )
            jObj.put(Constants.VERSION_CODE,
                try {
                    // versionName of the host app's package. If the package is not found, the
                    // version is an empty string.
                    applicationContext.packageManager.getPackageInfo(
                        applicationContext.packageName, 0
                    ).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            )
            jObj.toString()
        } catch (e: Exception) {
            // Any other failure while building the payload uploads "{}", so the upload call still
            // happens.
            e.printStackTrace()
            "{}"
        }
        analytics.upload(data)
    }


    /**
     * Sends the error code and source as an analytics value such as "1001|startPayment", then
     * notifies the merchant. It does not reset state, so callers that end the payment call
     * resetPaymentState themselves.
     */
    fun reportError(errorCode: String, errorMsg: String, source: String?) {
        sendAnalyticsEvent("otp_assist_event", "$errorCode|$source")
        ConfigHolder.callback?.onError(errorCode, errorMsg)
    }
    /*
        OTP submission handler
     */
    fun submitOtp(otp: String, isManual: Boolean) {
        // Sends the OTP to otpUrl together with referenceId. The reply comes back to
        // onPayUAsyncTaskResponse under type "submit_otp".
        manualSubmit = isManual
        val networkAvailable = NetworkUtils.isNetworkAvailable(app)
        if (!networkAvailable) {
            // When offline only a toast is shown: no request is sent and no timer is started.
            toastMessage.value = app.getString(StringResources.payu_otp_no_network)
        } else if (!otpUrl.isNullOrEmpty()) {
            submittingOtp = true

            // Started before the request so that it covers the wait. The submit_otp branch of
            // onPayUAsyncTaskResponse cancels it once the reply is handled.
            submitTimeoutTimer = ConfirmingPaymentTimer(this).start()
            statusMessage.value = app.getString(StringResources.payu_confirming_your_payment)

            val data = PayUNetworkData().apply {
                // Form-style body built by string template. A null referenceId appears as the text
                // "null".
                request = "referenceId=$referenceId&otp=$otp"
                url = otpUrl
                type = "submit_otp"
            }
            networkHandler.executeApi(data, this@OtpAssistViewModel)
        }
    }

    /**
     * Ends the payment session. It stops and drops every timer, signals the view to finish,
     * cancels the network handler and clears the shared ConfigHolder state.
     */
    fun resetPaymentState() {
        autoReadTimer?.cancel()
        waitingTimer?.cancel()
        resendTimer?.cancel()
        submitTimeoutTimer?.cancel()

        waitingTimer = null
        autoReadTimer = null
        resendTimer = null
        submitTimeoutTimer = null

        // Set before ConfigHolder is cleared, so observers still see the event even though later
        // callbacks are gone.
        finishEvent.value = true
        networkHandler.cancel()
        // After this, every ConfigHolder.callback?. call in this class does nothing and
        // ConfigHolder.config reads return null until something sets them again.
        ConfigHolder.callback = null
        ConfigHolder.config = null
    }

    /*
        Handling OTP submission response
     */
    fun handleSubmitOtpResponse(response: String) {
        // Builds a SubmitOtpResponse from metaData, then acts on submitOtp.status. On "failed" it
        // either shows the server message, when attempts remain, or ends the payment. On "success"
        // it ends the payment successfully.
        try {
            val jsonObject = JSONObject(response)

            var resendOtpResponse: SubmitOtpResponse? = null
            // Without metaData the response stays null and the method changes nothing.
            if (jsonObject.has("metaData")) {
                val metaDataObj = jsonObject.optJSONObject("metaData")

                var submitOtpInfo: SubmitOtpMeta? = null
                if (metaDataObj.has("submitOtp")) {
                    val submitOtpObj = metaDataObj.optJSONObject("submitOtp")
                    // optInt returns 0 when attemptsLeft is absent. The failure branch below
                    // treats that as having no attempts left.
                    submitOtpInfo = SubmitOtpMeta(
                        submitOtpObj.optString("status"),
                        submitOtpObj.optInt("attemptsLeft")
                    )
                }

                resendOtpResponse = SubmitOtpResponse(
                    metaDataObj.optString("message"),
                    metaDataObj.optString("referenceId"),
                    metaDataObj.optString("statusCode"),
                    submitOtpInfo,
                    metaDataObj.optString("txnId"),
                    metaDataObj.optString("unmappedStatus")
                )
            }

            // A status other than failed or success, or a missing one, leaves all state unchanged.
            if (resendOtpResponse?.submitOtp != null && !resendOtpResponse.submitOtp?.status.isNullOrEmpty()) {
                // "failed" is matched case-insensitively, and so is "success" below.
                if (resendOtpResponse.submitOtp?.status?.lowercase(Locale.ROOT) == "failed") {
                    // Every failed attempt disables and hides the input and resets the hint,
                    // whether or not attempts remain.
                    otpInputEnabled.value = false
                    otpFailed.value = true
                    hideOtpInput()
                    setOtpHint(app.getString(StringResources.payu_submit_otp))
                    // For example, attemptsLeft 2 shows the server message and keeps the session
                    // open, while attemptsLeft 0 reports failure and resets.
                    if (resendOtpResponse.submitOtp?.attemptsLeft != null && resendOtpResponse.submitOtp?.attemptsLeft!! > 0) {
                        if (!resendOtpResponse.message.isNullOrEmpty()) {
                            submitOtpError.value = resendOtpResponse.message
                        }
                     }else{
                        // Analytics and the failure callback run before resetPaymentState, because
                        // the reset clears ConfigHolder.callback.
                        sendAnalyticsEvent("trxn_status_otp_assist_sdk", "failure")
                        ConfigHolder.callback?.onPaymentFailure(
                            null,
                            response
                        )

                            resetPaymentState()
                    }

                }

                if (resendOtpResponse.submitOtp?.status?.lowercase(Locale.ROOT) == "success") {
                    sendAnalyticsEvent("trxn_status_otp_assist_sdk", "success")
                    ConfigHolder.callback?.onPaymentSuccess(null, response)
                    vibrateOnSuccess()
                    resetPaymentState()
                }
            }


        } catch (ex: JSONException) {
            // Only reports the JSON error through onError; it does not reset the payment state.
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse")
        }
    }

    /**
     * Chooses a web fallback from the saved initiate reply. A non-empty issuer URL takes
     * precedence over the ACS template. The merchant's shouldHandleFallback decides whether the
     * view shows it, and a null or false answer resets the payment.
     */
    fun handleRedirectFlow() {
        val challenge = paymentResponse?.challenge
        val issuer = challenge ?.issuerUrl
        if (!issuer.isNullOrEmpty()) {
            showWebView.value = true
            val form = challenge ?.form
            val md = form ?.md
            val paReq = form ?.paReq
            val termUrl = form ?.termUrl
            // Post data in form encoding. A null part appears as the text "null" because of the
            // string template.
            val jsonObject = "MD=$md&PaReq=$paReq&TermUrl=$termUrl"

            flowType = Constants.WEB_FLOW_THROUGH_ISSUER_URL
            sendAnalyticsEvent( "otp_assist_event", Constants.PAYMENT_OPTION + "_" + Constants.WEB_FLOW_THROUGH_ISSUER_URL)

            val request = PayUAcsRequest().apply {
                this.issuerUrl = issuer
                this.issuerPostData = jsonObject
            }
            // The result is null when no callback is registered, and that case resets the payment
            // just like an answer of false.
            val shouldHandle = ConfigHolder.callback?.shouldHandleFallback(request)
            if (shouldHandle != null) {
                sendAnalyticsEvent("otp_assist_event", Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK + "_" + shouldHandle)
                if (shouldHandle == true) {
                    // The post data is published before the URL, so an observer reacting to
                    // issuerUrl can already read issuerPostData.
                    issuerPostData.value = jsonObject
                    issuerUrl.value = issuer

                    // referenceId is only overwritten when the reply carries a non-empty one;
                    // otherwise any earlier value is kept.
                    val referenceId = paymentResponse?.result?.referenceId
                    if (!referenceId.isNullOrEmpty()) {
                        this.referenceId = referenceId
                    }

                } else {
                    resetPaymentState()
                }
            } else {
                resetPaymentState()
            }
        } else {
            val acsTemplateBase64 = challenge ?.acsTemplate
            // When there is neither an issuer URL nor a template, the method returns without
            // showing a web view, calling back or resetting.
            if (!acsTemplateBase64.isNullOrEmpty()) {
                flowType = Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE
                sendAnalyticsEvent( "otp_assist_event", Constants.PAYMENT_OPTION + "_" + Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE)
                showWebView.value = true

                val htmlContent = try {
                    // Invalid Base64 makes htmlContent null. The null is still passed to the
                    // callback and published if the fallback is accepted.
                    String(Base64.decode(acsTemplateBase64, Base64.DEFAULT), Charsets.UTF_8)
                } catch (e: IllegalArgumentException) {
                    null
                }
                val request = PayUAcsRequest().apply {
                    this.acsTemplate = htmlContent
                    // The ACS request carries the original payment params, not MD/PaReq data.
                    this.issuerPostData = lastRequest
                }
                val shouldHandle = ConfigHolder.callback?.shouldHandleFallback(request)
                if (shouldHandle != null) {
                    sendAnalyticsEvent("otp_assist_event", Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK + "_" + shouldHandle)
                    if (shouldHandle == true) {
                        acsTemplate.value = htmlContent
                        val referenceId = paymentResponse?.result?.referenceId
                        if (!referenceId.isNullOrEmpty()) {
                            this.referenceId = referenceId
                        }
                    } else {
                        resetPaymentState()
                    }
                } else {
                    resetPaymentState()
                }
            }

        }
    }


    /**
     * Sends the initiate request. Along the way it stores the params for retry, records key and
     * txnid, uploads device analytics, and adds txn_s2s_flow and this SDK's sdk_platform entry.
     * The reply returns under type "initiate_payment_response".
     */
    fun startPayment(data: String) {
        val networkAvailable = NetworkUtils.isNetworkAvailable(app)
        if (!networkAvailable) {
            // When offline it reports error 1001 without resetting, so the session stays open.
            reportError("1001", "No Internet", "startPayment")
        } else {
            startingPayment = true
            // Stored before sending, so a gateway-timeout retry resends exactly these params.
            lastRequest = data

            val paramsMap = JsonParser.parseParams(data)
            // Identifiers and device analytics are only recorded when both key and txnid are
            // present; the payment is sent either way.
            if (paramsMap.containsKey("key") && paramsMap.containsKey("txnid")) {
                merchantKey = paramsMap["key"].toString()
                txnId = paramsMap["txnid"].toString()
                val applicationContext: Context = app

                try {
                    // A failure while building or uploading device analytics is only printed and
                    // does not stop the payment.
                    val setUpRepository = AnalyticsFactory((applicationContext).applicationContext).create(
                        AnalyticsType.PAYU_DEVICE_ANALYTICS) as PayUDeviceAnalytics

                    val deviceInfoJson = JSONObject()
                    deviceInfoJson.put("txnid", paramsMap["txnid"].toString())
                    deviceInfoJson.put("merchant_key", paramsMap["key"].toString())
                    deviceInfoJson.put("os_version", "" + Build.VERSION.SDK_INT)
                    deviceInfoJson.put("device_manufacturer", Build.MANUFACTURER)
                    deviceInfoJson.put("device_model", Build.MODEL)
                    deviceInfoJson.put(
                        "otp_assist_sdk_version",
                        "1.3.2"
                    )
                    deviceInfoJson.put(
                        "package_name",
                        applicationContext.packageName
                    )

                    setUpRepository.upload(deviceInfoJson.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The extra parameter is added to the raw string before parsing, so it becomes part of
            // requestParams.
            val modifiedData = "$data&txn_s2s_flow=4"
            statusMessage.value = app.getString(StringResources.payu_processing_your_payment)

            val networkData = PayUNetworkData().apply {
                val requestParams = JsonParser.parseParams(modifiedData)
                val sdkPlatform = if (requestParams.containsKey("sdk_platform")) requestParams["sdk_platform"] else ""
                // Appends this SDK's platform entry to the sdk_platform list
                request =
                    try {
                        // For example, with no sdk_platform the list holds just this SDK's entry,
                        // and an existing JSON array keeps its entries with this one appended.
                        val jsonArray = if (sdkPlatform.isNullOrEmpty()) JSONArray() else JSONArray(sdkPlatform)
                        val platformJson = JSONObject()
                        platformJson.put("platform", "android")
                        platformJson.put("name", "otp_assist")
                        platformJson.put("version", "1.3.2")
                        jsonArray.put(platformJson)
                        requestParams["sdk_platform"] = jsonArray.toString()
                        JsonParser.buildQuery(requestParams)
                    } catch (e: JSONException) {
                        // Reached when sdk_platform is not a valid JSON array. The put has not
                        // happened yet, so the query is built from the params unchanged.
                        JsonParser.buildQuery(requestParams)
                    }

                // Request URL is the configured paymentUrl with "_payment" appended.
                url = "${ConfigHolder.config?.paymentUrl}_payment"
                type = "initiate_payment_response"
            }
            networkHandler.executeApi(networkData, this)
        }
    }

    /**
     * Dispatches on the type string set when the request was built. For the initiate and submit
     * replies, a responseCode of 0 counts as a network timeout and resets the payment.
     */
    override fun onPayUAsyncTaskResponse(
        type: String,
        resultValue: String,
        headers: Headers?,
        responseCode: Int
    ) {
        when (type) {
            "initiate_payment_response" -> {
                startingPayment = false
                if (responseCode == 0) {
                    reportError("1002", "Network timeout, please verify with your server.", "checkInitiateResponse")
                    resetPaymentState()
                } else {
                    // A body that is not JSON, or JSON holding that message as a key, counts as a
                    // gateway timeout.
                    val isGatewayTimeout = try { JSONObject(resultValue).has("Gateway timeout, please verify with your server.")} catch (e: JSONException) { true }
                    if (isGatewayTimeout) {
                        // For example, on the first timeout retryCount goes from 0 to 1 and the
                        // request is resent. A second timeout reports 1003 and resets.
                        if (retryCount == 0) {
                            retryCount++
                            if (!lastRequest.isNullOrEmpty()) startPayment(lastRequest)
                        } else {
                            reportError("1003", "Gateway timeout, please verify with your server.", "checkInitiateResponse")
                            resetPaymentState()
                        }
                    } else {
                        handleInitiateResponse(resultValue)
                    }
                }
            }

            "resend_otp" -> {
                // The resend event is uploaded for every reply, before parsing, even when the
                // parse then fails.
                sendAnalyticsEvent("otp_assist_event", Constants.OTP_RESEND )

                try {
                    // Finding the root response JSON object
                    val jsonObject = JSONObject(resultValue)
                    var model: ResendOtpResponse? = null
                    if (jsonObject.has("metaData")) {
                        val metaDataObj = jsonObject.optJSONObject("metaData")
                        var resendOtpInfo: ResendOtpMeta? = null
                        // The resend info is only built when attemptsLeft is present; otherwise
                        // the model has no resendOtp and nothing below changes.
                        if (metaDataObj.has("resendOtp") &&
                            metaDataObj.optJSONObject("resendOtp").has("attemptsLeft")) {
                            val resendOtpObj = metaDataObj.optJSONObject("resendOtp")
                            resendOtpInfo = ResendOtpMeta(
                                resendOtpObj.optString("status"),
                                resendOtpObj.optInt("attemptsLeft")
                            )
                        }
                        model = ResendOtpResponse(
                            metaDataObj.optString("message"),
                            metaDataObj.optString("referenceId"),
                            metaDataObj.optString("statusCode"),
                            resendOtpInfo,
                            metaDataObj.optString("txnId"),
                            metaDataObj.optString("unmappedStatus")

                        )
                    }

                    if (model != null && model.resendOtp != null && model.resendOtp!!.attemptsLeft != null) {
                        resendCount = model.resendOtp!!.attemptsLeft!!
                        resendEnabled.value = false
                        // A negative attemptsLeft leaves resend disabled, with no timer and no
                        // toast.
                        if (resendCount >= 0) {
                            resendEnabled.value = false
                            resendTimer = ResendTimer(this).start()

                            toastMessage.value = "Otp sent successfully!"

                        }
                    }
                } catch (ex: JSONException) {
                    reportError("1000", "Something went wong.", "handleResendOtpResponse")
                }
            }

            "submit_otp" -> {
                // Cleared again at the end of the branch, so the flag is false whatever path the
                // reply takes.
                submittingOtp = false
                if (responseCode == 0) {
                    reportError("1002", "Network timeout, please verify with your server.", "checkSubmitOtpResponse")
                    resetPaymentState()
                } else {
                    val isTimeout = try {
                        JSONObject(resultValue).has("Gateway timeout, please verify with your server.")
                    } catch (e: JSONException) { true }

                    // A timeout on submit is not retried, unlike the initiate request.
                    if (isTimeout) {
                        reportError("1003", "Gateway timeout, please verify with your server.", "checkSubmitOtpResponse")
                        resetPaymentState()
                    } else {
                        try {
                            // manualSubmit comes from the latest submitOtp call.
                            if (manualSubmit) {
                                sendAnalyticsEvent( "otp_assist_event", Constants.OTP_SUBMIT_MANUALLY)
                            } else {
                                sendAnalyticsEvent( "otp_assist_event", Constants.OTP_SUBMIT_AUTO)
                            }
                            handleSubmitOtpResponse(resultValue)
                        } catch (e: JSONException) {
                             reportError("1000", "Something went wong.", "checkSubmitOtpResponse")
                        }
                    }
                }
                submittingOtp = false
                // Cancelled after every submit reply, including timeouts, so the confirming timer
                // cannot outlive the request.
                submitTimeoutTimer?.cancel()
            }
        }
    }

    /**
     * Publishes the current progress and then advances it, so the observed value lags one step.
     * For example, 9990 is published and becomes 10000; the next frame publishes 10000 and sets
     * progressComplete, which each later frame sets again.
     */
    override fun onTimeUpdate(timeAnimator: TimeAnimator?, totalTime: Long, deltaTime: Long) {
        progressValue.value = progress
        if (progress >= progressMax) {
            progressComplete.value = true
        } else {
            progress = min(progressMax, progress + progressStep)
        }
    }

    fun startWaitingTimer() {
        // Without a config or a waitingTime no timer starts and the hint is never updated.
        val waitingTime = ConfigHolder.config?.waitingTime ?: return
        waitingTimer = object : CountDownTimer(waitingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division. For example, 29999 ms left shows 29 seconds.
                val seconds = millisUntilFinished / 1000
                otpTapHint.value =
                    app.getString(StringResources.payu_tap_to_enter_otp, seconds)
            }
            override fun onFinish() {
                // Once time runs out the hint switches to the submit prompt.
                timeoutReached.value = true
                setOtpHint(app.getString(StringResources.payu_submit_otp))
            }
        }.start()
    }

    fun vibrateOnSuccess() {
        // Needs both the config flag and the VIBRATE permission. Since a null config means no
        // vibration, callers vibrate before resetPaymentState clears it.
        if (ConfigHolder.config?.shouldVibrateAfterPaymentSuccess == true &&
            ContextCompat.checkSelfPermission(app, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED
        ) {
            val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above this uses a 500 ms one-shot VibrationEffect; older versions
                // use the deprecated 500 ms call.
                vibrator?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(500)
            }
        }
    }

    fun hideOtpInput() {
        otpInputVisible.value = false
    }

    fun showOtpInput() {
        otpInputShown.value = true
    }

    fun setOtpHint(hint: String){
        otpHintText.value = hint
    }

}

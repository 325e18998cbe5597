/*
 * Sends one POST to url on each push call and hands the outcome back to the sink: the sink builds
 * the request, receives the response, or is told of an error. A new HttpClient with full logging
 * is created for every push and closed afterwards. logLong prints the url only when debug is on.
 */
package com.payu.payuanalytics.analytics.network

import com.payu.payuanalytics.analytics.model.UploadResponseHandler
import io.ktor.client.HttpClient
import io.ktor.client.features.logging.DEFAULT
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

class UploadTask(val sink: UploadResponseHandler, val url: String, private val debug: Boolean) {
    // Logs the text in chunks of at most 4000 characters
    fun logLong(text: String) {
        if(debug) {
            // Recurses on the remainder, so a 9000-character text is logged as pieces of 4000,
            // 4000 and 1000 characters.
            if (text.length > 4000) {
                Logger.DEFAULT.log("KMM LOG FINAL" + text.substring(0, 4000))
                logLong(text.substring(4000))
            } else
                Logger.DEFAULT.log("KMM LOG FINAL" + text)
        }
    }

    suspend fun push() {
        try {
            logLong(url)
            val client = HttpClient {
                install(Logging) {
                    logger = Logger.DEFAULT
                    level = LogLevel.ALL
                }
            }
            try {
                client.request<HttpResponse>(sink.prepareRequest(request = HttpRequestBuilder(), url = url).apply {
                    method = HttpMethod.Post
                }).also { response ->
                    sink.handleResponse(response = response)
                }
            } finally {
                client.close()
            }
        } catch (e: Throwable) {
            // Because Throwable is caught here, a failure while building the request, sending it
            // or inside handleResponse ends in onError and is not rethrown.
            sink.onError()
        }
    }
}

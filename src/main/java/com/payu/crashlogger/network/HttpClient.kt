/*
 * Sends an optional JSON body by HTTPS POST with a Sentry auth header and reads the reply as JSON.
 * Failures while building or writing the request are logged and give an empty JSONObject. A
 * non-200 status returns the request object itself. Reading the reply can throw IOException or
 * JSONException to the caller.
 */
package com.payu.crashlogger.network

import com.payu.crashlogger.Logger

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import org.json.JSONException
import org.json.JSONObject

internal object HttpClient {

    @Throws(IOException::class, JSONException::class)
    fun postData(finalURL : String, request: JSONObject?, timeout: Int, sentryKey: String): JSONObject? {
        var data: String? = null
        var responseJSON: JSONObject? = JSONObject()
        if (request != null) {
            data = request.toString()
        }

        // Send data
        var conn: HttpsURLConnection? = null

        try {
            // Defined URL  where to send data
            val url = URL(finalURL)
            val connection = url.openConnection() as HttpsURLConnection

            // Send POST data request
            connection.doOutput = true

            connection.requestMethod = "POST"

            // -1 leaves the default connect timeout. For example, 5000 sets a five-second connect
            // timeout.
            if (timeout != -1) {
                connection.connectTimeout = timeout
            }

            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")

            // The sentry_key part of this header carries the sentryKey value passed in.
            connection.setRequestProperty("X-Sentry-Auth", "Sentry sentry_version=7,sentry_client=com.payu.crashlogger/1.1.5,sentry_key=$sentryKey")

            data?.let {
                connection.setRequestProperty("Content-Length", data.length.toString())
                val outputStream = connection.outputStream
                // toByteArray encodes the body as UTF-8.
                outputStream.write(it.toByteArray())
            }

            // The connection is only kept once the request has been written
            conn = connection
        } catch (e: java.lang.Exception) {
            Logger.log("Ex " + e.message)
        }

        // conn is null when opening, setting up or writing the request threw.
        if (conn != null) {
            Logger.log("Http Call to Server")
            if (conn.responseCode != 200) {
                Logger.log("Error ")
                // On a non-200 status the unchanged request is returned in place of a response.
                return request
            }

            val inputStream = BufferedInputStream(conn.inputStream)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val result = StringBuilder()
            // Lines are joined without separators, which JSON parsing tolerates.
            bufferedReader.forEachLine { result.append(it) }

            val responseData = result.toString()
            // A non-JSON body throws JSONException here, out of this method.
            responseJSON = JSONObject(responseData)
            Logger.log("Data $responseData")
            Logger.log("response $responseJSON")
            Logger.log("Http Response " + conn.responseCode)
        } else {
            Logger.log("Http null")
        }

        // Without a connection this is still the empty JSONObject created at the start.
        return responseJSON
    }
}

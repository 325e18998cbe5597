// Stand-in for the analytics SDK's event uploader: queues events and sends them through UploadTask.
package com.payu.payuanalytics.analytics.model

import com.payu.payuanalytics.analytics.network.UploadTask
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.content.TextContent
import io.ktor.http.ContentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray

/**
 * Each upload queues one event and pushes every queued event as a JSON array to [url]; a failed push
 * puts them back for the next one. An empty url keeps the events queued.
 */
open class UploadResponseHandler(val url: String) {
    private val pending = ArrayList<String>()
    private var sending: List<String> = emptyList()
    /** One push at a time, so a failed batch is queued again before the next push takes the queue. */
    private val pushing = Mutex()

    open fun upload(data: String) {
        synchronized(pending) { pending.add(data) }
        if (url.isNotEmpty()) CoroutineScope(Dispatchers.IO).launch { pushing.withLock { UploadTask(this@UploadResponseHandler, url, false).push() } }
    }

    open fun prepareRequest(request: HttpRequestBuilder, url: String): HttpRequestBuilder {
        val events = JSONArray()
        synchronized(pending) {
            sending = ArrayList(pending)
            pending.clear()
        }
        sending.forEach { events.put(org.json.JSONObject(it)) }
        request.url(url)
        request.body = TextContent(events.toString(), ContentType.Application.Json)
        return request
    }

    open suspend fun handleResponse(response: HttpResponse) {
        if (response.status.isSuccess()) sending = emptyList() else onError()
    }

    open fun onError() {
        synchronized(pending) {
            pending.addAll(0, sending)
            sending = emptyList()
        }
    }
}

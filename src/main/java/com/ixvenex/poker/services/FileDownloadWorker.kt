/*
 * Streams an HTTP response body into a file on the IO dispatcher while reporting whole-percent
 * progress through WorkManager. doWork gets the target file from AppConfig and makes a blocking
 * OkHttp call. It copies the body in 8 KiB chunks and publishes progress only when the percentage
 * changes, then publishes 100 and succeeds.
 */
package com.ixvenex.poker.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.ixvenex.poker.utils.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the file at input "file_url" into the app's folder under input "file_name"
 * (AppConfig.createFileInAppDirectory), reporting the percentage done as Int progress "Progress".
 * A missing input, an unsuccessful reply or an I/O error fails the work.
 */
class FileDownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val url = inputData.getString("file_url")
        val name = inputData.getString("file_name")
        // A null name skips file creation, so the check below treats it the same as a missing URL.
        val file = name?.let { AppConfig.createFileInAppDirectory(applicationContext, it) }
        if (url.isNullOrEmpty() || file == null) return@withContext Result.failure()
        try {
            // execute() blocks, which is why the body runs on Dispatchers.IO; use closes the
            // response on every exit, including the early failure return.
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return@withContext Result.failure()
                // This is -1 when the server sends no length, and then the percentage stays 0
                // until the final 100.
                val total = body.contentLength()
                var done = 0L
                // -1 never equals a computed percentage, so the first chunk always publishes.
                var reported = -1
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            done += count
                            // For example, 3,000,000 of 12,000,000 bytes gives 25; the Long
                            // arithmetic keeps done * 100 from overflowing an Int.
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            if (percent != reported) {
                                reported = percent
                                setProgress(workDataOf("Progress" to percent))
                            }
                        }
                    }
                }
            }
            // This is sent after the loop so callers see 100 even when the length was unknown.
            setProgress(workDataOf("Progress" to 100))
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes the partly written file.
            file.delete()
            Result.failure()
        }
    }
}

/*
 * Downloads an image on an AsyncTask background thread from the URL given as the first parameter,
 * and wraps it in ImageDetails. If the URL path contains the lowercased SVG enum name, the data is
 * parsed as SVG and rendered to a PictureDrawable. Anything else is decoded with BitmapFactory.
 * Exceptions inside the try are logged and turned into an empty ImageDetails.
 */
package com.payu.assetprovider.task

import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.os.AsyncTask
import android.util.Log
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.enums.ImageType
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.svgHandler.SvgDocumentParser
import java.net.HttpURLConnection
import java.net.URL

//ASyncTask<Params, Progress, Result>
class ImageFetchTask : AsyncTask<String, Void, ImageDetails>() {

    override fun doInBackground(vararg params: String): ImageDetails {
        // Built before the try, so empty params or a malformed URL throw out of doInBackground
        // instead of returning empty ImageDetails.
        val url = URL(params[0])
        var urlConnection: HttpURLConnection? = null
        try {
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.connect()
            // This is a substring match on the path, so /icons/svg/logo.png also takes the SVG
            // branch.
            val imageDetails = if (url.path.contains(ImageType.SVG.name.lowercase())) {
                val svg = SvgDocumentParser.parse(urlConnection.inputStream)
                ImageDetails(
                    drawable = PictureDrawable(svg.renderToPicture()),
                    drawableType = DrawableType.PictureDrawable
                )
            } else {
                // decodeStream returns null for bytes it cannot decode, and that null is stored as
                // the drawable.
                ImageDetails(
                    drawable = BitmapFactory.decodeStream(urlConnection.inputStream),
                    drawableType = DrawableType.Bitmap,
                )
            }
            return imageDetails
        } catch (e: Exception) {
            // In Case of Exception, like response code 403, etc, Get Image Details with Default value as null or empty
            Log.d(ImageFetchTask::class.simpleName, "Exception while Fetching Image : ${e.message}")
            return ImageDetails()
        } finally {
            // Runs on both success and failure, after the stream has been read.
            urlConnection?.disconnect()
        }
    }
}

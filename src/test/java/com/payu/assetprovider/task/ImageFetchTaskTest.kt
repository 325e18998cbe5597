/*
 * Serves a PNG, an SVG and a 404 from an HttpServer on a free loopback port, then fetches each
 * through ImageFetchTask and checks the drawable type chosen for each reply. It then checks
 * ImageCompletionManager's first-caller rule, and that ImageCache keys entries by URL and sizes
 * them in bytes. The server belongs to the test instance and is stopped in @After.
 */
package com.payu.assetprovider.task

import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import com.payu.assetprovider.BitmapCallback
import com.payu.assetprovider.completionmanager.ImageCompletionManager
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.imagecache.ImageCache
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ImageFetchTaskTest {
    /**
     * Port 0 lets the system pick a free port; base reads the real one from server.address after
     * binding.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base get() = "http://127.0.0.1:${server.address.port}"

    /**
     * Each context replies with the given status and the exact body length; for the 404 that
     * length is zero.
     */
    private fun serve(path: String, code: Int, body: ByteArray) = server.createContext(path) {
        it.sendResponseHeaders(code, body.size.toLong())
        it.responseBody.use { out -> out.write(body) }
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun fetchesBitmapsAndSvgsQueuesCallersAndCachesByBytes() {
        // The PNG is encoded at test time from an 8 x 4 bitmap, so a decoded width of 8 shows the
        // bytes were really decoded.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        serve("/logo.png", 200, png)
        serve("/icons/bank.svg", 200, """<svg xmlns="http://www.w3.org/2000/svg" width="10" height="10"><rect width="10" height="10" fill="red"/></svg>""".toByteArray())
        serve("/gone.png", 404, ByteArray(0))
        server.start()

        // get() blocks until the task has finished, so the asserts see its final result.
        val image = ImageFetchTask().execute("$base/logo.png").get()
        assertEquals(DrawableType.Bitmap, image.drawableType)
        assertEquals(8, image.bitmap!!.width)
        val svg = ImageFetchTask().execute("$base/icons/bank.svg").get()
        // The .svg reply becomes a PictureDrawable whose intrinsic width is the SVG's width
        // attribute, 10.
        assertEquals(DrawableType.PictureDrawable, svg.drawableType)
        assertEquals(10, (svg.drawable as PictureDrawable).intrinsicWidth)
        val missing = ImageFetchTask().execute("$base/gone.png").get()
        // A 404 leaves the drawable null instead of making get throw.
        assertNull(missing.drawable)

        // The first caller of a URL runs the fetch; later ones wait on it
        image.imageUrl = "$base/logo.png"
        // The first callback for this URL gets true, meaning its caller runs the fetch; the second
        // gets false and waits.
        assertTrue(ImageCompletionManager.enqueueCallback(image, object : BitmapCallback {}))
        assertFalse(ImageCompletionManager.enqueueCallback(image, object : BitmapCallback {}))
        ImageCache.cache.put(image.imageUrl!!, image)
        assertSame(image, ImageCache.cache.get("$base/logo.png"))
        // The cache counts bytes: holding one entry, its size equals that bitmap's
        // allocationByteCount.
        assertEquals(image.bitmap!!.allocationByteCount, ImageCache.cache.size())
    }
}

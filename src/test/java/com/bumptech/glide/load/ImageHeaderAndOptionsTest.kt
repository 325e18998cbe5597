/*
 * Builds JPEG and PNG bytes with ImageIO and splices a hand-made EXIF segment into one JPEG. With
 * DefaultImageHeaderParser, it expects set orientations and image types from f's calls on streams,
 * buffers and null. Unmarkable streams and a parser that skips bytes check that a later parser
 * still reads from the first byte. The last two tests put values for keys made with h into i and
 * check defaults, overrides, merging, equality and the disk cache key digest.
 */
package com.bumptech.glide.load

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.SequenceInputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import javax.imageio.ImageIO

/** Reads image headers through f with Glide's own parser, and keyed values through h and i. */
@RunWith(RobolectricTestRunner::class)
class ImageHeaderAndOptionsTest {

    /**
     * One pool passed to every stream call in a test.
     */
    private val pool = LruArrayPool()
    private val parsers = listOf<ImageHeaderParser>(DefaultImageHeaderParser())

    /**
     * A 4 by 4 image in the given format; its type picks RGB or ARGB, which the PNG test uses to
     * expect PNG or PNG_A.
     */
    private fun image(format: String, type: Int): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, type), format, it) }.toByteArray()

    /** The JPEG with an EXIF segment (big-endian TIFF, one IFD entry: orientation) put after SOI. */
    private fun jpegWithOrientation(orientation: Int): ByteArray {
        val jpeg = image("jpg", BufferedImage.TYPE_INT_RGB)
        val exif = byteArrayOf(0xFF.toByte(), 0xE1.toByte(), 0, 34) + "Exif".toByteArray() + byteArrayOf(0, 0) +
            byteArrayOf('M'.code.toByte(), 'M'.code.toByte(), 0, 42, 0, 0, 0, 8, 0, 1) +
            byteArrayOf(0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, orientation.toByte(), 0, 0, 0, 0, 0, 0)
        return jpeg.copyOfRange(0, 2) + exif + jpeg.copyOfRange(2, jpeg.size)
    }

    /** A stream without mark support, so f must wrap it before parsers can rewind. */
    private fun unmarkable(bytes: ByteArray): InputStream =
        SequenceInputStream(Collections.enumeration(listOf(ByteArrayInputStream(bytes))))

    @Test
    fun jpegWithExifGivesItsOrientationAndType() {
        val jpeg = jpegWithOrientation(6)
        // Each call gets a new stream because the first read consumes it; the 6 written into the
        // EXIF entry must come back.
        assertEquals(6, f.b(parsers, unmarkable(jpeg), pool))
        assertEquals(ImageType.JPEG, f.e(parsers, unmarkable(jpeg), pool))
    }

    @Test
    fun jpegWithoutExifAndPngGiveNoOrientation() {
        val jpeg = image("jpg", BufferedImage.TYPE_INT_RGB)
        // Without EXIF the expected orientation is -1, and the PNG, which carries none, gives -1
        // too.
        assertEquals(-1, f.b(parsers, ByteArrayInputStream(jpeg), pool))
        assertEquals(ImageType.JPEG, f.e(parsers, ByteArrayInputStream(jpeg), pool))
        assertEquals(-1, f.b(parsers, ByteArrayInputStream(image("png", BufferedImage.TYPE_INT_RGB)), pool))
    }

    @Test
    fun pngTypeTellsAlphaFromStreamAndBuffer() {
        // ARGB input must read as PNG_A from a stream, and RGB input as PNG from a ByteBuffer.
        assertEquals(ImageType.PNG_A, f.e(parsers, ByteArrayInputStream(image("png", BufferedImage.TYPE_INT_ARGB)), pool))
        assertEquals(ImageType.PNG, f.f(parsers, ByteBuffer.wrap(image("png", BufferedImage.TYPE_INT_RGB))))
    }

    @Test
    fun nullSourcesGiveNoOrientationAndUnknownType() {
        // Null sources are expected to give -1 and UNKNOWN rather than throw.
        assertEquals(-1, f.b(parsers, null, pool))
        assertEquals(ImageType.UNKNOWN, f.e(parsers, null, pool))
        assertEquals(ImageType.UNKNOWN, f.f(parsers, null))
    }

    @Test
    fun eachParserStartsAtTheFirstByte() {
        // Reads part of the stream and finds nothing, so the next parser needs the stream reset.
        val skimming = object : ImageHeaderParser {
            // Skips 20 bytes before giving up, so the next parser would start inside the header
            // unless the stream is rewound.
            override fun getType(`is`: InputStream) = ImageType.UNKNOWN.also { `is`.skip(20) }
            override fun getType(buffer: ByteBuffer) = ImageType.UNKNOWN
            override fun getOrientation(`is`: InputStream, pool: ArrayPool) = (-1).also { `is`.skip(20) }
            override fun getOrientation(buffer: ByteBuffer, pool: ArrayPool) = -1
        }
        val both = listOf(skimming, DefaultImageHeaderParser())
        // The 3 and JPEG can only come from the second parser, which reads after the first has
        // skipped into the same stream.
        assertEquals(3, f.b(both, unmarkable(jpegWithOrientation(3)), pool))
        assertEquals(ImageType.JPEG, f.e(both, unmarkable(jpegWithOrientation(3)), pool))
    }

    @Test
    fun optionsHoldKeyedValuesOverDefaultsAndMerge() {
        val size = h.f("size", 10)
        val name = h.e<String>("name")
        val options = i()
        // size has default 10 and name has none, so an empty i gives 10 and null.
        assertEquals(10, options.c(size))
        assertEquals(null, options.c(name))
        options.e(size, 20).e(name, "a")
        assertEquals(20, options.c(size))
        // An option is the same map key as another of the same key name.
        assertEquals("a", options.c(h.f("name", "default")))
        val other = i().e(size, 30)
        // Merging other overwrites size with 30 and keeps name, which other does not set.
        options.d(other)
        assertEquals(30, options.c(size))
        assertEquals("a", options.c(name))
        // Equality is expected to go by key name and value, not default: a size key with default 1
        // matches one with default 10.
        assertEquals(i().e(h.f("size", 1), 30), other)
    }

    @Test
    fun diskOptionsWriteKeyAndValueIntoTheCacheKeyAndMemoryOptionsNothing() {
        // The updater feeds the key bytes and then the value as a single byte into the digest.
        val disk = h.a("quality", 90, h.b<Int> { key, value, digest -> digest.update(key); digest.update(value.toByte()) })
        val digest = MessageDigest.getInstance("SHA-256")
        // Only the disk option may reach the digest, so the result must equal a digest fed with
        // quality and 90 alone.
        i().e(disk, 90).e(h.f("memory", 1), 2).updateDiskCacheKey(digest)
        val expected = MessageDigest.getInstance("SHA-256").apply { update("quality".toByteArray()); update(90.toByte()) }
        assertArrayEquals(expected.digest(), digest.digest())
        // The same key with values 90 and 91 must give unequal option sets.
        assertNotEquals(i().e(disk, 90), i().e(disk, 91))
    }
}

package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A number of utility methods for reading the orientation and type of image data from
 * {@link InputStream}s, {@link ByteBuffer}s and file descriptors.
 */
public final class f {
    /**
     * Callback for the orientation loop in c, so stream and file-descriptor sources share one
     * loop. It returns -1 when the parser finds no orientation.
     */
    private interface f_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Iterate through the given {@link ImageHeaderParser}s and take the first value other than -1
     * as the orientation.
     *
     * @param is       The {@link InputStream} to read data from.
     * @param byteArrayPool The pool to use to obtain a byte array to use to read data from the stream.
     * @return The orientation if one was found, or -1 if all of the parsers returned -1.
     */
    public static int b(@NonNull List<ImageHeaderParser> parsers, InputStream is,
            @NonNull final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool)
            throws IOException {
        // A null stream returns -1 without calling any parser.
        if (is == null) {
            return -1;
        }
        // Every parser must be able to rewind to the first byte, so a stream without mark support
        // is wrapped in y before it is marked.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark the start so that each parser can reset the stream to it.
        is.mark(5242880 /*5mb*/);
        // A final copy is needed because the anonymous class below captures it and is was
        // reassigned above.
        final InputStream markedInputStream = is;
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                // The reset is in finally, so even when a parser throws, the stream goes back to
                // the mark before the exception leaves. The next parser then starts at the first
                // byte. The mark limit 5242880 is 5 * 1024 * 1024 bytes, and reading past it may
                // make reset fail.
                try {
                    return parser.getOrientation(markedInputStream, byteArrayPool);
                } finally {
                    markedInputStream.reset();
                }
            }
        });
    }

    /**
     * Parsers are asked in list order, and the first result other than -1 wins; later parsers are
     * not called. An empty list returns -1.
     */
    private static int c(@NonNull List<ImageHeaderParser> parsers, f_2 operation)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final int orientation = operation.a(parser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * Same role as f_2 but for image types, with UNKNOWN in place of -1.
     */
    private interface g {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Iterate through the given {@link ImageHeaderParser}s and take the first non- {@link ImageHeaderParser.ImageType#UNKNOWN} value as the result.
     *
     * @param is       The {@link InputStream} to read data from.
     * @param byteArrayPool The pool to use to obtain a byte array to use to read data from the stream.
     * @return The type if one was found, or {@link ImageHeaderParser.ImageType#UNKNOWN} if all of the parsers returned {@link ImageHeaderParser.ImageType#UNKNOWN}.
     */
    @NonNull
    public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> parsers, InputStream is,
            @NonNull final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool)
            throws IOException {
        // A null stream returns UNKNOWN without calling any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark the start so that each parser can reset the stream to it.
        is.mark(5242880 /*5mb*/);
        final InputStream markedInputStream = is;
        return g(parsers, new g() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedInputStream);
                } finally {
                    markedInputStream.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType f(@NonNull List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
            throws IOException {
        // A null buffer returns UNKNOWN without calling any parser.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The buffer is rewound after each parser, so the next parser starts at the first byte.
        return g(parsers, new g() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(byteBuffer);
                } finally {
                    byteBuffer.rewind();
                }
            }
        });
    }

    /**
     * Returns the first type that is not UNKNOWN, in list order. An empty list returns UNKNOWN.
     */
    @NonNull
    private static ImageHeaderParser.ImageType g(@NonNull List<ImageHeaderParser> parsers, g operation)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageHeaderParser.ImageType type = operation.a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Iterate through the given {@link ImageHeaderParser}s and take the first value other than -1
     * as the orientation.
     *
     * @param parcelFileDescriptorRewinder The rewinder to use to repeatedly obtain a file descriptor to read data from.
     * @param byteArrayPool      The pool to use to obtain byte arrays to use to read data from the stream.
     * @return The orientation if one was found, or -1 if all of the parsers returned -1.
     */
    public static int a(@NonNull List<ImageHeaderParser> parsers,
                        @NonNull final com.bumptech.glide.load.data.ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
                        @NonNull final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool)
            throws IOException {
        // Each parser gets its own new FileInputStream from the rewinder, so no mark or reset is
        // used on this path.
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                // The 0 is never returned: either parser.c assigns a value or its exception
                // propagates.
                int orientation = 0;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = parser.getOrientation(is, byteArrayPool);
                } finally {
                    // is is still null if opening the stream threw. Close errors are ignored so
                    // they cannot replace the parser's result.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Do nothing.
                        }
                    }
                    // a() is called again after every parser, whether the parser returned or
                    // threw.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
                return orientation;
            }
        });
    }

    /**
     * Iterate through the given {@link ImageHeaderParser}s and take the first non-{@link ImageHeaderParser.ImageType#UNKNOWN} value
     * as the type.
     *
     * @param parcelFileDescriptorRewinder The rewinder to use to repeatedly obtain a file descriptor to read data from.
     * @param byteArrayPool      The pool to use to obtain byte arrays to use to read data from the stream.
     * @return The type if one was found, or {@link ImageHeaderParser.ImageType#UNKNOWN} if all of the parsers returned
     * {@link ImageHeaderParser.ImageType#UNKNOWN}.
     */
    @NonNull
    public static ImageHeaderParser.ImageType d(@NonNull List<ImageHeaderParser> parsers,
                                                @NonNull final com.bumptech.glide.load.data.ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
                                                @NonNull final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool)
            throws IOException {
        return g(parsers, new g() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                // null is never returned for a parser that throws, since the exception propagates
                // past the return.
                ImageHeaderParser.ImageType result = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    result = parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Do nothing
                        }
                    }
                    // a() is called again after every parser, whether the parser returned or
                    // threw.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
                return result;
            }
        });
    }
}

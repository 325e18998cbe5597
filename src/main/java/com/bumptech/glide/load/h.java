package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A class to set and retrieve options from an {@link i}.
 *
 * @param <T> The type of the option.
 */
public final class h<T> {
    /**
     * Default value returned by c() when an i holds no entry for this option; it may be null.
     */
    private final T a;
    private final String c;
    private final b<T> b;

    /**
     * Key bytes are built on first use and cached. The field is volatile so other threads see the
     * array once it is written.
     */
    private volatile byte[] d;

    /**
     * Shared updater that writes nothing. Options made by e or f therefore add no bytes to a
     * digest, and their values do not change a cache key.
     */
    private static final b<Object> e = new b<Object>() {
        @Override
        public void a(@NonNull byte[] keyBytes, @NonNull Object value,
                      @NonNull MessageDigest messageDigest) { // no-op
        }
    };

    /**
     * A method to make sensitive updates for a hash key to ensure cache key uniqueness.
     * <p>
     * <p> Implementations should make sure the update is sensitive to the passed in option value as well as
     * character by character changes in the option key. </p>
     *
     * @param <T> The type of the option.
     */
    public interface b<T> {

        /**
         * Update {@code messageDigest} with the value.
         */
        void a(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    /**
     * Returns a new option that represents the given option name and optional default value.
     *
     * @param <T>   The type of the new option.
     * @param key   The option name.
     * @param value The optional default value or {@code null}.
     */
    @NonNull
    public static <T> h<T> a(@NonNull String key, T value,
                             @NonNull b<T> cacheKeyUpdater) {
        return new h<>(key, value, cacheKeyUpdater);
    }

    /**
     * Returns a new option that represents the given option name and no default value.
     *
     * @param <T> The type of the new option.
     * @param key The option name.
     */
    @NonNull
    public static <T> h<T> e(@NonNull String key) {
        return new h<T>(key, null, h.<T>b());

    }

    /**
     * Returns a new option that represents the given option name and default value.
     *
     * @param <T>   The type of the new option.
     * @param key   The option name.
     * @param value The default value.
     */
    @NonNull
    public static <T> h<T> f(@NonNull String key, @NonNull T value) {
        return new h<>(key, value, h.<T>b());

    }

    @NonNull
    private static <T> b<T> b() {
        // The unchecked cast holds for any T because this updater never reads its arguments.
        return (b<T>) e;
    }

    private h(@NonNull String key, T defaultValue, @NonNull b<T> updater) {
        this.c = com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
        this.a = defaultValue;
        this.b = com.bumptech.glide.util.Preconditions.checkNotNull(updater);
    }

    public T c() {
        return a;
    }

    public void g(@NonNull T value, @NonNull MessageDigest digest) {
        b.a(d(), value, digest);
    }

    @NonNull
    private byte[] d() {
        // Two threads may both see null and each build the array. Both arrays hold the same bytes,
        // so either write serves.
        if (d == null) {
            d = c.getBytes(Key.CHARSET);
        }
        return d;
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + c + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the key, not the default or the updater. Two options with the
        // same key are therefore the same map key in i.
        if (o instanceof h) {
            h<?> other = (h<?>) o;
            return c.equals(other.c);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return c.hashCode();
    }
}

package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A set of options to apply to decoders to optionally modify their behavior.
 */
public final class i implements Key {

    private final androidx.collection.ArrayMap<h<?>, Object> b = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    /**
     * Captures T so the stored Object can be cast to the option's own type before it is digested.
     */
    @SuppressWarnings("unchecked")
    private static <T> void f(@NonNull h<T> option, @NonNull Object value,
                              @NonNull MessageDigest messageDigest) {
        option.g((T) value, messageDigest);
    }

    /**
     * Returns the value for the given option if it is contained within the set or the default value for the option if
     * it is not.
     *
     * @param option The option to look for.
     * @param <T>    The type of the option.
     */
    @SuppressWarnings("unchecked")
    public <T> T c(@NonNull h<T> option) {
        // containsKey is used instead of a null check on get, so an entry stored as null returns
        // null rather than the default.
        return b.containsKey(option)
                ? (T) b.get(option) : option.c();
    }

    /**
     * Adds all of the options in the given {@link i} object to this one, replacing any existing values in this
     * object with values in the given object.
     *
     * @param options The options to merge into this object.
     */
    public void d(@NonNull i options) {
        // For an option present in both, the value from options replaces this one's.
        b.putAll((androidx.collection.SimpleArrayMap<h<?>, Object>) options.b);
    }

    /**
     * Adds the given option with the given value.
     *
     * @param option The option to add.
     * @param value  The value to add the option with.
     * @param <T>    The type of the option.
     * @return This object so that more calls can be chained.
     */
    @NonNull
    public <T> i e(@NonNull h<T> option, @NonNull T value) {
        b.put(option, value);
        return this;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Each option writes its key bytes and value through its own updater; options with the
        // no-op updater add nothing.
        for (int i = 0; i < b.size(); i++) {
            h<?> key = b.keyAt(i);
            Object value = b.valueAt(i);
            f(key, value, messageDigest);
        }
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + b +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the option-to-value maps are equal. Options compare by key only.
        if (o instanceof i) {
            i other = (i) o;
            return b.equals(other.b);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

}

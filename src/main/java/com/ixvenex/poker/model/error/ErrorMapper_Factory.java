/*
 * Builds ErrorMapper objects. get pulls a Context from the stored provider and passes it to
 * newInstance, so each call constructs a new mapper. newInstance takes a Context directly.
 */
package com.ixvenex.poker.model.error;

import android.content.Context;

import javax.inject.Provider;

public final class ErrorMapper_Factory implements Provider {
    private final Provider<Context> contextProvider;

    public ErrorMapper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ErrorMapper get() {
        return newInstance(contextProvider.get());
    }

    public static ErrorMapper_Factory create(Provider<Context> contextProvider) {
        return new ErrorMapper_Factory(contextProvider);
    }

    public static ErrorMapper newInstance(Context context) {
        return new ErrorMapper(context);
    }
}

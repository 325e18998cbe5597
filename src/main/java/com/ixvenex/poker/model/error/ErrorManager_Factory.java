/*
 * Builds ErrorManager objects. get takes an ErrorMapper from the stored provider and passes it to
 * newInstance, so each call yields a new manager. newInstance skips the provider.
 */
package com.ixvenex.poker.model.error;

import javax.inject.Provider;

public final class ErrorManager_Factory implements Provider {
    private final Provider<ErrorMapper> errorMapperProvider;

    public ErrorManager_Factory(Provider<ErrorMapper> errorMapperProvider) {
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public ErrorManager get() {
        return newInstance(errorMapperProvider.get());
    }

    public static ErrorManager_Factory create(Provider<ErrorMapper> errorMapperProvider) {
        return new ErrorManager_Factory(errorMapperProvider);
    }

    public static ErrorManager newInstance(ErrorMapper errorMapper) {
        return new ErrorManager(errorMapper);
    }
}

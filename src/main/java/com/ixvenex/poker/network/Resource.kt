package com.ixvenex.poker.network

/**
 * State of one server call as the view models post it: Loading first, then Success with the reply,
 * or Error with whatever reply there is.
 */
sealed class Resource<T>(val data: T? = null) {
    class Loading<T> : Resource<T>()
    class Success<T>(data: T) : Resource<T>(data)
    /**
     * data is null when the failure brought no parsed reply.
     */
    class Error<T>(data: T? = null) : Resource<T>(data)
}

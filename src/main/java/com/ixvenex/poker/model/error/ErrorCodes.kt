/*
 * Defines the negative error codes shared by ErrorMapper and ErrorManager, exposed to Java callers
 * through the class name ErrorKt.
 */
@file:JvmName("ErrorKt")

package com.ixvenex.poker.model.error

const val DEFAULT_ERROR = -3
const val NETWORK_ERROR = -2
const val NO_INTERNET_CONNECTION = -1
const val PASS_WORD_ERROR = -101
const val USER_NAME_ERROR = -102
const val CHECK_YOUR_FIELDS = -103
const val SEARCH_ERROR = -104

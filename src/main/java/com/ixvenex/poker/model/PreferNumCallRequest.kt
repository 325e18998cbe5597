/*
 * Gson request body that carries one preferredNumber field.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

/**
 * The value is nullable and defaults to null.
 */
data class PreferNumCallRequest(
    @SerializedName("preferredNumber") var preferredNumber: String? = null,
)

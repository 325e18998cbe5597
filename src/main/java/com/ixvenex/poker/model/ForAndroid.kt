/*
 * Holds one nullable url string, read by Gson from the JSON url key.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class ForAndroid(@SerializedName("url") var url: String? = null)

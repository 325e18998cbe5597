/*
 * Gson-bound pair of optional image ids, each null when its key is absent.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class DefaultImgs (

	@SerializedName("bgImgId") var bgImgId : Int? = null,
	@SerializedName("tableImgId") var tableImgId : Int? = null
)

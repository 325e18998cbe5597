/*
 * Optional name, email and contact values that Gson maps to same-named JSON keys.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class Prefill(

	@field:SerializedName("name")
	var name: String? = null,

	@field:SerializedName("email")
	var email: String? = null,

	@field:SerializedName("contact")
	var contact: String? = null

)

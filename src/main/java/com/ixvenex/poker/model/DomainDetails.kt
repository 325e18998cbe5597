/*
 * Domain settings parsed by Gson; both ports arrive as nullable strings, while faboomBuyIn is a
 * nullable Int.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class DomainDetails(@SerializedName("smartfoxserverport") var smartfoxserverport: String? = null,
						 @SerializedName("httpsPort") var httpsPort: String? = null,
						 @SerializedName("faboomBuyIn") var faboomBuyIn: Int? = null)

/*
 * Sends a nullable userBankId string, which Gson serializes as userBankId.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

data class SetBankDefaultRequest(

    @SerializedName("userBankId")
	var userBankId: String? = null

)

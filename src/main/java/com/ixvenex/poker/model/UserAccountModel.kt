/*
 * Holds a user's account balances and status values as Gson reads them from JSON, with each
 * property bound to the key in its @SerializedName.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null. Chip and bonus
 * amounts mix Int and Double, and "Freeroll" keeps its capitalised key.
 */
data class UserAccountModel(
    @SerializedName("realChips")
    var realChips: Int? = null,

    @SerializedName("vipChips")
    var vipChips: Double? = null,

    @SerializedName("payoffBonus")
    var payoffBonus: Int? = null,

    @SerializedName("level")
    var level: String? = null,

    @SerializedName("vipIB")
    var vipIB: Double? = null,

    @SerializedName("crowns")
    var crowns: Int? = null,

    @SerializedName("instantBonus")
    var instantBonus: Int? = null,

    @SerializedName("vipTB")
    var vipTB: Int? = null,

    @SerializedName("Freeroll")
    var Freeroll: Int? = null,

    @SerializedName("points")
    var points: Int? = null,

    @SerializedName("crateEnableData")
    var crateEnableData: Boolean? = null
)

/*
 * Holds a configuration payload that Gson fills from JSON, binding each property to the key in its
 * @SerializedName annotation. Scalars default to null, so an absent key stays distinct from false
 * or an empty string. The three lists start empty and the three nested objects start as default
 * instances, so a missing section reads as empty rather than null.
 */
package com.ixvenex.poker.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor that Gson can call,
 * which lets those defaults stand for keys absent from the JSON; as a plain class rather than a
 * data class, it compares by reference.
 */
class DataModel(

    @SerializedName("appInfoFlag")
    var appInfoFlag: Boolean? = null,

    @SerializedName("deviceInfoFlag")
    var deviceInfoFlag: Boolean? = null,

    @SerializedName("networkInfoFlag")
    var networkInfoFlag: Boolean? = null,

    @SerializedName("geoLocInfoFlag")
    var geoLocInfoFlag: Boolean? = null,

    @SerializedName("encryption")
    var encryption: Boolean? = null,

    @SerializedName("disableReconnection")
    var disableReconnection: Boolean? = null,

    @SerializedName("beginnerConfigId")
    var beginnerConfigId: String? = null,

    @SerializedName("uxCamKey")
    var uxCamKey: String? = null,

    @SerializedName("uxCamKeyAndroid")
    var uxCamKeyAndroid: String? = null,

    @SerializedName("KycKey")
    var KycKey: String? = null,

    @SerializedName("cashierUrl")
    var cashierUrl: String? = null,

    @SerializedName("showFreerollTab")
    var showFreerollTab: Boolean? = null,

    @SerializedName("showDiscontinuePopup")
    var showDiscontinuePopup: Boolean? = null,

    @SerializedName("discontinueDate")
    var discontinueDate: String? = null,

    @SerializedName("isJuspay")
    var isJuspay: Boolean? = null,

    @SerializedName("bgImgs")
    var bgImgs: ArrayList<BgImgs> = ArrayList(),

    @SerializedName("tableImgs")
    var tableImgs: ArrayList<TableImgs> = ArrayList(),

    @SerializedName("finalTable")
    var finalTable: ArrayList<FinalTable> = ArrayList(),

    @SerializedName("splashImage")
    var splashImage: SplashImage? = SplashImage(),

    @SerializedName("defaultImgs")
    var defaultImgs: DefaultImgs? = DefaultImgs(),

    @SerializedName("imagePath")
    var imagePath: String? = null,

    @SerializedName("isDynamic")
    var isDynamic: Boolean? = null,

    @SerializedName("domainDetails")
    var domainDetails: DomainDetails? = DomainDetails(),

    @SerializedName("rsaKey")
    var rsaKey: String? = null,

    @SerializedName("aesKey")
    var aesKey: String? = null
)

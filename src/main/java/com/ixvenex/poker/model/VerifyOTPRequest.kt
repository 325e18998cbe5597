/*
 * Plain holder for the fields sent when checking a one-time code; every field defaults to null.
 */
package com.ixvenex.poker.model

class VerifyOTPRequest(
    var platform: String? = null,
    var userId: String? = null,
    var code: String? = null,
    var deviceId: String? = null,
    var clientName: String? = null,
    var networkId: Int? = null
)

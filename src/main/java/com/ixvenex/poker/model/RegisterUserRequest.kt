/*
 * Bundles the registration inputs: link, tracking and code strings, otp, mobile, client and device
 * details, and a numeric networkId, all nullable and defaulting to null.
 */
package com.ixvenex.poker.model

class RegisterUserRequest
(
    var url_1: String? = null,
    var url_2: String? = null,
    var utmParam: String? = null,
    var signupCode: String? = null,
    var referCode: String? = null,
    var otp: String? = null,
    var mobile: String? = null,
    var clientName: String? = null,
    var deviceId: String? = null,
    var appFlyerId: String? = null,
    var source: String? = null,
    var networkId: Int? = null

)

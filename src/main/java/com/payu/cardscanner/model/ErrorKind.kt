/*
 * Failure categories for PUError; the activity reports CameraSetup, PhotoProcessing and
 * UserCancelled.
 */
package com.payu.cardscanner.model

enum class ErrorKind {
    CameraSetup,
    PhotoProcessing,
    AuthorizationDenied,
    Capture,
    UserCancelled
}

/*
 * Holds an app's build, identifier and version, with a labelled toString.
 */
package com.payu.crashlogger.request

internal data class AppContext(
    val build: String,
    val identifier: String,
    val version: String
) {
    override fun toString(): String =
        "App(app_build=$build, app_identifier=$identifier, app_version=$version)"
}

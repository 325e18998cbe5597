/*
 * Groups the app, device and OS context data into one object.
 */
package com.payu.crashlogger.request

internal data class Contexts(val app: AppContext, val device: DeviceContext, val os: OsContext)

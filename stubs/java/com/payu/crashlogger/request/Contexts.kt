// Stand-in for the crash logger SDK's event parts that Contexts and ExceptionData name (types only).
package com.payu.crashlogger.request

internal class DeviceContext

internal class OsContext

internal class ExceptionValue

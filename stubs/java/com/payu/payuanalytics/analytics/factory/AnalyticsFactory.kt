// Stand-in for the analytics SDK's factory of uploaders.
package com.payu.payuanalytics.analytics.factory

import android.content.Context
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics

class AnalyticsFactory(val context: Context) {

    fun create(type: AnalyticsType): Any = when (type) {
        AnalyticsType.PAYU_DEVICE_ANALYTICS -> PayUDeviceAnalytics(uploadUrl)
    }

    companion object {
        /** Where device analytics go (a setting); empty keeps the events queued. */
        var uploadUrl = ""
    }
}

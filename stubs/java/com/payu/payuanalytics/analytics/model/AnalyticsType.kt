// Stand-in for the analytics SDK's kinds of analytics.
package com.payu.payuanalytics.analytics.model

enum class AnalyticsType { PAYU_DEVICE_ANALYTICS }

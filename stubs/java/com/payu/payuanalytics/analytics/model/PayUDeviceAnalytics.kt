// Stand-in for the analytics SDK's device-analytics uploader.
package com.payu.payuanalytics.analytics.model

class PayUDeviceAnalytics(url: String) : UploadResponseHandler(url)

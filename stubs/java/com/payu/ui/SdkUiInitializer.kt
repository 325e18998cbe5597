// Stand-in for the payment SDK's com.payu.ui.SdkUiInitializer: holds the API layer that the merchant
// hands to the checkout before it starts.
package com.payu.ui

import com.payu.base.models.BaseApiLayer

object SdkUiInitializer {
    var apiLayer: BaseApiLayer? = null
}

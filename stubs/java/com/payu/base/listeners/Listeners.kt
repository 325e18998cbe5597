// Stand-in for the payment SDK's base listeners (com.payu.base.listeners), written from the
// checkout screens' calls.
package com.payu.base.listeners

import com.payu.base.models.ErrorResponse
import com.payu.base.models.ImageDetails
import com.payu.base.models.ValidateOfferInfo

interface OnFetchImageListener {
    fun onImageGenerated(details: ImageDetails)
}

interface OnValidateOfferListener {
    fun onValidateOfferResponse(validateOfferInfo: ValidateOfferInfo?)
}

interface OnDeleteSavedOptionListener {
    fun onDeletedSuccessfully()
    fun onError(errorResponse: ErrorResponse)
    fun showProgressDialog(showDialog: Boolean)
}

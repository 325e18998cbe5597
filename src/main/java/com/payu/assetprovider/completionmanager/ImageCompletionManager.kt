package com.payu.assetprovider.completionmanager

import com.payu.assetprovider.BitmapCallback
import com.payu.assetprovider.model.ImageDetails

object ImageCompletionManager {

    var pendingCallbacks = hashMapOf<String?, ArrayList<BitmapCallback>>()

    // Returns true if ImageFetch Task needs to be executed from outside, else returns false
    fun enqueueCallback(imageDetails: ImageDetails, bitmapCallback: BitmapCallback): Boolean {
        // Callbacks are grouped per image URL; a null URL is a valid key and shares one list.
        var sharedPref = pendingCallbacks.get(imageDetails.imageUrl)
        val isNewCreated = sharedPref == null
        if (sharedPref == null) {
            sharedPref = arrayListOf()
        }
        sharedPref.add(bitmapCallback)
        pendingCallbacks[imageDetails.imageUrl] = sharedPref
        // True only for the first callback on a URL, so one fetch serves every caller queued
        // behind it.
        return isNewCreated
    }

}

// Stand-in for the asset provider SDK's fetched-image holder.
package com.payu.assetprovider.model

import android.graphics.Bitmap
import com.payu.assetprovider.enums.DrawableType

/** A fetched image: a Bitmap or a PictureDrawable, or neither when the fetch failed. */
class ImageDetails(val drawable: Any? = null, val drawableType: DrawableType? = null) {
    var imageUrl: String? = null

    val bitmap: Bitmap?
        get() = drawable as? Bitmap
}

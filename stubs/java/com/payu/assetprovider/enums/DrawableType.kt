// Stand-in for the asset provider SDK's kinds of fetched image.
package com.payu.assetprovider.enums

enum class DrawableType { PictureDrawable, Bitmap }

enum class ImageType { SVG }

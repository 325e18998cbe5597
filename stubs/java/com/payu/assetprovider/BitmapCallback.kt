// Stand-in for the asset provider SDK's image callback type, queued by ImageCompletionManager.
package com.payu.assetprovider

interface BitmapCallback

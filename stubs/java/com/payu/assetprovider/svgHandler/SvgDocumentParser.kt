// Stand-in for the asset provider SDK's SVG parser; hands on to AndroidSVG.
package com.payu.assetprovider.svgHandler

import com.caverock.androidsvg.SVG
import java.io.InputStream

object SvgDocumentParser {
    fun parse(stream: InputStream): SVG = SVG.getFromInputStream(stream)
}

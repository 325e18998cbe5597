/*
 * Scans a payment card with the back camera and reports the result through the callback held by
 * ScannerLauncher. onCreate sets up a transparent overlay surface, the camera provider future and
 * an ML Kit text recognizer, then either starts the camera or asks for camera permission.
 * startCamera binds a preview and a frame analyzer to this activity's lifecycle. The analyzer runs
 * text recognition on each frame and feeds each line to CardParser, building up scanResult,
 * cardRange and rangeCounts across frames. Once scanResult.primary reaches HIGH confidence and
 * CardParser.pickCandidates returns a pair, it fills number and expiry, calls onResult and
 * finishes.
 */
package com.payu.cardscanner

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Size
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cardscan.internal.ocr.model.CardType
import cardscan.internal.ocr.util.CardOverlay
import cardscan.internal.ocr.util.CardParser
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.payu.cardscanner.model.CardResult
import com.payu.cardscanner.model.Confidence
import com.payu.cardscanner.model.ErrorKind
import com.payu.cardscanner.model.PUError
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CardScannerActivity : AppCompatActivity(), SurfaceHolder.Callback {

    /**
     * Created in onCreate; the analyzer asserts it is non-null on every frame.
     */
    private var textRecognizer: TextRecognizer? = null
    /**
     * Set in onCreate before startCamera can run, which asserts it is non-null.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Best range parsed so far, kept across lines and frames; it is only replaced by a later one.
     */
    private var cardRange: Pair<Int, Int>? = null
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * A single thread, so analyzer calls for successive frames never overlap.
     */
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Shared across all frames; it is handed to CardParser.isCaptured for each line and reported
     * once its primary candidate is HIGH.
     */
    private var scanResult = CardResult()
    /**
     * Counts per "first/second" key of cardRange, e.g. (5, 24) is stored as "5/24";
     * CardParser.pickCandidates chooses the final number and expiry from it.
     */
    private var rangeCounts: HashMap<String, Int> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_recog)
        (findCachedView(R.id.surfaceView) as SurfaceView).setZOrderOnTop(true)
        surfaceHolder = (findCachedView(R.id.surfaceView) as SurfaceView).holder
        surfaceHolder!!.setFormat(PixelFormat.TRANSPARENT)
        surfaceHolder!!.addCallback(this)

        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        // Request code 100 routes the permission answer to the matching branch in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                100
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                // An empty grantResults, as when the request is interrupted, is treated as not granted.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera()
                } else {
                    // If the system will show no rationale for either permission, the user must
                    // enable the permission in settings, so the error is reported and the activity
                    // closes.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.CAMERA
                        )
                    ) {
                        ScannerLauncher.getCallback()?.onError(
                            PUError(
                                ErrorKind.CameraSetup,
                                resources.getString(R.string.error_enable_permissions_from_settings)
                            )
                        )
                        finish()
                    } else {
                        val message = resources.getString(R.string.error_camera_permission_required)

                        val dialogClickListener =
                            DialogInterface.OnClickListener { dialog, which ->
                                when (which) {
                                    // Requests again with code 100, so the new answer comes back
                                    // through this same method.
                                    DialogInterface.BUTTON_POSITIVE -> {
                                        ActivityCompat.requestPermissions(
                                            this,
                                            arrayOf(Manifest.permission.CAMERA),
                                            100
                                        )
                                    }
                                    // Reports the refusal through the callback.
                                    DialogInterface.BUTTON_NEGATIVE -> {
                                        ScannerLauncher.getCallback()?.onError(
                                            PUError(
                                                ErrorKind.CameraSetup,
                                                resources.getString(R.string.error_camera_permission_required)
                                            )
                                        )
                                    }
                                }
                            }
                        AlertDialog.Builder(this)
                            .setMessage(message)
                            .setPositiveButton("OK", dialogClickListener)
                            .setNegativeButton("Cancel", dialogClickListener)
                            .create()
                            .show()
                    }
                }
            }
        }
    }

    /**
     * The overlay is drawn in surfaceChanged, which runs after the surface is created and again on
     * every size change.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceChanged(
        holder: SurfaceHolder, format: Int, width: Int, height: Int
    ) {
        val rectColor = ContextCompat.getColor(this, R.color.canvas_rect_color)
        val previewView = findCachedView(R.id.previewView) as PreviewView
        val imageHeight = previewView.height
        val imageWidth = previewView.width
        // The rectangle is sized from the preview's smaller side, so it fits in both portrait and
        // landscape.
        val minDimen = if (imageHeight < imageWidth) imageHeight else imageWidth
        // About 95% of the smaller side: for a 1080x1920 preview, 1080 - 54 = 1026.
        val rectDimen = minDimen - ((minDimen * 0.05).toInt())

        // lockCanvas can return null, which is why every later use of the canvas is null-safe.
        CardOverlay.canvas = holder.lockCanvas()
        CardOverlay.canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val cardRect = Paint()
        cardRect.style = Paint.Style.STROKE
        cardRect.color = rectColor
        cardRect.strokeWidth = 5f

        // The rectangle is centred, as wide as rectDimen and two thirds as tall (integer
        // division). For 1080x1920 with rectDimen 1026 this gives left 27, right 1053, top 618 and
        // bottom 1302.
        val left = imageWidth / 2 - rectDimen / 2
        val top = imageHeight / 2 - rectDimen / 3
        val right = imageWidth / 2 + rectDimen / 2
        val bottom = imageHeight / 2 + rectDimen / 3
        val height = bottom - top
        val width = right - left

        CardOverlay.canvas?.drawRect(
            left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), cardRect
        )
        holder.unlockCanvasAndPost(CardOverlay.canvas)
        val rectSize = Pair(height, width)
        rectSize.second
        rectSize.first
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    /**
     * Only found views are cached, so an id that is missing is looked up again on every call.
     */
    private fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    private fun createImageAnalysis(): ImageAnalysis {
        // With KEEP_ONLY_LATEST, frames that arrive while a frame is still being analysed are
        // dropped and only the newest is kept.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(720, 1488))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        // CameraX sends no further frame until the current ImageProxy is closed. The complete
        // listener closes it once recognition succeeds or fails.
        imageAnalysis.setAnalyzer(analysisExecutor) { proxy: ImageProxy ->
            val imageProxy: ImageProxy = proxy
            val imageMediaObject = imageProxy.image
            if (imageMediaObject != null) {
                val inputImage: InputImage = InputImage.fromMediaImage(
                    imageMediaObject,
                    imageProxy.imageInfo.rotationDegrees
                )

                // Blocks and their lines are walked in the order the recognizer returns them. The
                // outer label lets a card-type line skip the rest of the frame.
                textRecognizer!!.process(inputImage).addOnSuccessListener { visionText: Text ->
                    outerFor@ for (block in visionText.textBlocks) {
                        for (line in block.lines) {
                            val lineText = line.text
                            // A line naming a card type ends the processing of this frame
                            for (cardType in CardType.values()) {
                                // The lowercased line must equal the enum constant's name exactly.
                                if (cardType.name == lineText.lowercase(Locale.ROOT)) {
                                    break@outerFor
                                }
                            }
                            // Only when isCaptured returns false for this line is it parsed as an
                            // expiry range.
                            if (!CardParser.isCaptured(
                                    lineText, scanResult
                                )
                            ) {
                                // A null result leaves cardRange unchanged, unless cardRange is
                                // still null.
                                val range = CardParser.parseExpiry(lineText)
                                if (cardRange == null) {
                                    cardRange = range
                                } else if (range != null) {
                                    // Keep the later range, comparing the second value before the first
                                    var finalRange = range
                                    val currentRange = cardRange!!
                                    // With current (5, 24) and new (3, 25), 24 > 25 fails and 25
                                    // <= 24 fails, so the new range wins. With current (5, 24) and
                                    // new (3, 24), the second test holds because 5 > 3, so the
                                    // current range stays.
                                    if (currentRange.second > range.second || range.second <= currentRange.second && currentRange.first > range.first) {
                                        finalRange = currentRange
                                    }
                                    cardRange = finalRange
                                }
                            }
                            // Each line handled after a range is known adds one to the current
                            // range's key, even if that line parsed nothing. Ranges seen on more
                            // lines therefore pile up higher counts.
                            if (cardRange != null) {
                                rangeCounts[cardRange?.first.toString() + "/" + cardRange?.second] =
                                    (rangeCounts[cardRange?.first.toString() + "/" + cardRange?.second]
                                        ?: 0) + 1
                            }

                            // Checking isFinishing stops a second onResult once finish has been
                            // called.
                            if (!isFinishing && scanResult.primary?.confidence == Confidence.HIGH) {
                                val finalRange = CardParser.pickCandidates(rangeCounts)
                                if (finalRange != null) {
                                    scanResult.number = finalRange.first
                                    scanResult.expiry = finalRange.second
                                    ScannerLauncher.getCallback()?.onResult(scanResult)
                                    // Once finishing, later lines and frames no longer reach this
                                    // point.
                                    finish()
                                }
                            }
                        }
                    }
                }.addOnFailureListener { e ->
                    ScannerLauncher.getCallback()?.onError(
                        PUError(
                            ErrorKind.PhotoProcessing,
                            resources.getString(R.string.error_image_processing)
                        )
                    )
                    proxy.close()
                }.addOnCompleteListener { task ->
                    imageProxy.close()
                }
            }
        }
        return imageAnalysis
    }

    /**
     * The listener runs on the main thread when the provider is ready. Binding to this activity
     * makes the camera start and stop with the activity's lifecycle.
     */
    private fun startCamera() {
        cameraProviderFuture!!.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture!!.get()
            cameraProvider.bindToLifecycle(
                this,
                CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(),
                createImageAnalysis(),
                Preview.Builder().build().apply {
                    this.setSurfaceProvider((findCachedView(R.id.previewView) as PreviewView).surfaceProvider)
                }
            )
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * super finishes the activity; cancellation is then reported as a UserCancelled error.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ScannerLauncher.getCallback()?.onError(
            PUError(
                ErrorKind.UserCancelled,
                resources.getString(R.string.error_user_cancelled)
            )
        )
    }
}

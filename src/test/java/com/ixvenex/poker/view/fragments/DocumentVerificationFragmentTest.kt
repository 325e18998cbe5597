/*
 * Tests the document-verification tab of MyProfileActivity against a BackendStub. It covers the
 * e-mail gate, the document types served by the stub, the PAN, identity-document, Aadhaar and
 * selfie flows, the status badges, and the help and navigation links. signIn seeds two users, one
 * with an e-mail address, stores the first user's token and id, writes a small PNG to the cache
 * folder, and registers providers and stream suppliers so camera, picker and crop results resolve
 * to that picture. openDocuments waits for AppConfig.state before switching tabs. answer plays the
 * camera, picker or uCrop screen the fragment started, so each result comes back as an activity
 * result. Uploads are checked through the users and upload list held in the stub store.
 */
package com.ixvenex.poker.view.fragments

import android.Manifest
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import backendstub.BackendStub
import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.DocumentVerificationBinding
import com.ixvenex.poker.model.DocumentModel
import com.ixvenex.poker.myprofile.AadharUploadActivity
import com.ixvenex.poker.myprofile.MyProfileActivity
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.view.awaitUntil
import com.ixvenex.poker.view.closeScreens
import com.squareup.picasso.PicassoProvider
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DocumentVerificationFragmentTest {

    /** The device's media store: every row it hands out is the camera's photo, [PHOTO] in the cache folder. */
    class CameraStore : ContentProvider() {
        private fun photo() = File(context!!.cacheDir, PHOTO)
        override fun onCreate() = true
        /**
         * Every insert gets id 1 appended, so the camera's row is row 1, which signIn backs with
         * an input stream.
         */
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, 1)
        /**
         * Every query, whatever its selection, returns one row whose DATA column holds the photo's
         * path.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(photo().path)) }
        override fun getType(uri: Uri) = "image/png"
        /**
         * Updates and deletes change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    private val stub = BackendStub().start()
    /**
     * This is Robolectric's application; its cache folder and preferences are the ones the screens
     * use.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by openDocuments, and binding, click and answer read it, so each of them needs
     * openDocuments to run first.
     */
    private lateinit var activity: MyProfileActivity

    @Before
    fun signIn() {
        System.setProperty("poker.baseUrl", stub.baseUrl)
        // AppConfig is shared across tests, so its state is cleared here. openDocuments then waits
        // for a non-null value as the sign that personal details loaded.
        AppConfig.state = null
        stub.store.addUser(MOBILE, "kycplayer", "secret123", "kyc@mail.example")
        stub.store.addUser(UNVERIFIED)
        // The first user's token and id are stored before any screen is built.
        // unverifiedEmailShowsOnlyTheGateMessage replaces the token with the other user's.
        AppPreferences(app).putString("token", stub.store.signIn(MOBILE))
        AppPreferences(app).putString("user_id", stub.store.user(MOBILE)!!.userId.toString())
        // An 8 by 8 PNG is written for each test, so every camera, picker and crop read gets these
        // bytes.
        File(app.cacheDir, PHOTO).outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // PicassoProvider is registered under its authority so Picasso has a context when the
        // fragment loads a picture.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ixvenex.poker.com.squareup.picasso")
        // the photo's bytes and the crop's output go through streams: Robolectric can't open file descriptors on JDK 21+
        for (row in listOf(1L, 7L, 8L)) shadowOf(app.contentResolver).registerInputStreamSupplier(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row)) { File(app.cacheDir, PHOTO).inputStream() }
        // The crop writes its output to this file through the registered output stream.
        val cropped = File(app.cacheDir, "cropped")
        shadowOf(app.contentResolver).registerOutputStreamSupplier(Uri.fromFile(cropped)) { cropped.outputStream() }
        Robolectric.buildContentProvider(CameraStore::class.java).create(ProviderInfo().apply { authority = "media" })
    }

    @After
    fun stopStub() {
        closeScreens()
        stub.stop()
    }

    /**
     * Runs everything queued on the main looper, so work posted by clicks and fragment
     * transactions finishes before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** MyProfileActivity with personal details loaded (they set the e-mail gate), then its document tab. */
    private fun openDocuments(): DocumentVerificationBinding {
        activity = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        awaitUntil("personal details") { AppConfig.state != null }
        // Switches the profile screen to its document tab. Idling lets the navigation finish
        // before the binding is looked up.
        activity.onInt(1)
        idle()
        return binding()
    }

    private fun binding(): DocumentVerificationBinding {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_my_profile)!!
        // The fragment lives in the nav host's child manager. last takes the most recently added
        // one if there are several.
        val fragment = host.childFragmentManager.fragments.last { it is DocumentVerificationFragment }
        return DataBindingUtil.getBinding(fragment.requireView())!!
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** A finger's tap, down and up on [view]: a disabled view takes it without a click. */
    private fun tap(view: View) {
        // Used where a button may be disabled: performClick runs the listener regardless of the
        // enabled state, while this goes through touch dispatch.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        idle()
    }

    private fun chooseType(b: DocumentVerificationBinding, position: Int) {
        // Waits until the adapter holds five items, then selects the position and idles so the
        // form for that type shows.
        awaitUntil("document types") { b.spinnerOne.adapter?.count == 5 }
        b.spinnerOne.setSelection(position)
        idle()
    }

    /** Answers the screen the fragment started for a result: a camera or picker with [data], the crop by running it. */
    private fun answer(data: Intent = Intent()): Intent {
        // Takes the newest for-result start off the shadow's queue. Each call consumes one, so
        // answers must follow the order in which the fragment starts screens.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        // The crop screen is run for real, so its result code and output intent come from uCrop.
        // Any other screen is answered with RESULT_OK and data.
        if (started.component?.className == UCropActivity::class.java.name) {
            val crop = Robolectric.buildActivity(UCropActivity::class.java, started).setup().get()
            shadowOf(activity).receiveResult(started, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        } else {
            shadowOf(activity).receiveResult(started, RESULT_OK, data)
        }
        idle()
        // The started intent is returned so tests can check which screen was asked for.
        return started
    }

    @Test
    fun unverifiedEmailShowsOnlyTheGateMessage() {
        AppPreferences(app).putString("token", stub.store.signIn(UNVERIFIED))
        val b = openDocuments()
        // The second user's details leave the state at 0, and the tab shows only the gate message
        // container.
        assertEquals(0, AppConfig.state)
        assertEquals(app.getString(R.string.is_email_verified), b.textTwentyFour.text.toString())
        assertEquals(View.VISIBLE, b.containerTwentySix.visibility)
        assertEquals(View.GONE, b.containerTwentyOne.visibility)
    }

    @Test
    fun documentTypesFillTheSpinnerAndPickTheForm() {
        // a verified PAN brings the KYC form on screen, where the spinner asks for a type
        stub.store.setDocumentStatus(MOBILE, "pan", "verified")
        val b = openDocuments()
        // Waiting on the select-document toast keeps the adapter read until after the types have
        // loaded.
        awaitUntil("document prompt") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.select_document) }
        // Position 2 holds passport, which later tests rely on when they choose type 2.
        assertEquals("passport", (b.spinnerOne.adapter.getItem(2) as DocumentModel).name)
        // Type 1 shows buttonNine. Type 2 hides it and shows the document-number container with an
        // enabled input.
        chooseType(b, 1)
        assertEquals(View.VISIBLE, b.buttonNine.visibility)
        chooseType(b, 2)
        assertEquals(View.GONE, b.buttonNine.visibility)
        assertEquals(View.VISIBLE, b.containerTwenty.visibility)
        assertTrue(b.inputTwo.isEnabled)
    }

    /** The document tab once PAN and KYC are verified and the selfie rejected. */
    private fun openReviewed(): DocumentVerificationBinding {
        // Statuses are set in the stub before the screen opens, so the first details fetch already
        // carries them.
        stub.store.setDocumentStatus(MOBILE, "pan", "verified")
        stub.store.setDocumentStatus(MOBILE, "kyc", "verified")
        stub.store.setDocumentStatus(MOBILE, "selfie", "rejected")
        val b = openDocuments()
        // Waiting for the rejected selfie badge ensures the selfie status has arrived before the
        // tests read the badges.
        awaitUntil("selfie status") { b.textTwentyEight.text.toString() == "rejected" }
        return b
    }

    @Test
    fun statusChainGoesFromPanToKycToSelfieWithEachBadge() {
        val b = openReviewed()
        // The PAN badge reads verified in green. The KYC badge reads verified with type aadhaar.
        // The rejected selfie badge is red and shows buttonEight.
        assertEquals("verified", b.textTwentyTwo.text.toString())
        assertEquals(app.getColor(R.color.new_user_validation_green), b.textTwentyTwo.currentTextColor)
        assertEquals("verified", b.textEleven.text.toString())
        assertEquals("aadhaar", b.textFifteen.text.toString())
        assertEquals(app.getColor(R.color.error_color), b.textTwentyEight.currentTextColor)
        assertEquals(View.VISIBLE, b.buttonEight.visibility)
    }

    @Test
    fun eachSectionShowsAloneAndItsUploadWaitsForAPicture() {
        val b = openReviewed()
        // each switch button and a view of the section it shows: PAN, KYC and selfie status, then the three forms
        val sections = linkedMapOf(R.id.btPAN to b.buttonSix, R.id.btKYC to b.buttonTwo, R.id.btSelfie to b.textTwentyEight,
            R.id.btPANUploadAgain to b.inputOne, R.id.btKycUploadAgain to b.buttonNine, R.id.btSelfieUploadAgain to b.buttonEleven)
        // Each click must leave exactly its own view shown among the six. isShown also checks
        // ancestors, so a view in a hidden section counts as not shown.
        for ((button, inside) in sections) {
            click(button)
            assertEquals(listOf(inside), sections.values.filter { it.isShown })
        }
        // No selfie has been taken, so the selfie submit button is not shown.
        assertFalse(b.buttonTen.isShown)
        // Taps on the KYC and PAN upload buttons with no pictures taken must send nothing to the
        // stub.
        click(R.id.btKycUploadAgain)
        tap(b.buttonTwelve)
        click(R.id.btPANUploadAgain)
        tap(b.buttonThirteen)
        assertTrue(stub.store.uploads.isEmpty())
    }

    @Test
    fun panPhotoIsCroppedUploadedAndItsDetailsFetchedAgain() {
        val b = openDocuments()
        // With no statuses set, the PAN form is the section that shows.
        awaitUntil("PAN form") { b.containerTwentyOne.visibility == View.VISIBLE }
        b.inputOne.setText("ABCDE1234F")
        // Camera permission is granted first, so the click starts the camera rather than a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(R.id.clTakePhoto)
        // The first answer returns the camera result with empty data. The second answer runs the
        // uCrop screen the fragment starts next.
        val camera = answer()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        answer()
        // A preview drawable and an enabled upload button show that the cropped picture arrived.
        assertNotNull(b.iconFifteen.drawable)
        assertTrue(b.buttonThirteen.isEnabled)
        click(R.id.btUploadPan)
        // The pending badge and the number shown back come from the fetch after the upload. The
        // stub store keeps the number under panNumber.
        awaitUntil("PAN details") { b.textTwentyTwo.text.toString() == "pending" }
        assertEquals("ABCDE1234F", b.textTwenty.text.toString())
        assertEquals("Pan uploaded successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("ABCDE1234F", stub.store.user(MOBILE)!!.pan!!.fields["panNumber"])
    }

    @Test
    fun panNumberMustMatchItsPattern() {
        val b = openDocuments()
        assertFalse(b.textTwentyThree.isShown)
        // Validation runs on each text change. Too short, lower case, and a digit in the last
        // place all show the error; only ABCDE1234F passes.
        b.inputOne.setText("ABCDE1234")
        assertEquals(View.VISIBLE, b.textTwentyThree.visibility)
        assertEquals(app.getString(R.string.binding_pan_no_error), b.textTwentyThree.text.toString())
        b.inputOne.setText("abcde1234f")
        assertEquals(View.VISIBLE, b.textTwentyThree.visibility)
        b.inputOne.setText("ABCDE1234F")
        assertEquals(View.GONE, b.textTwentyThree.visibility)
        b.inputOne.setText("ABCDE12345")
        assertEquals(View.VISIBLE, b.textTwentyThree.visibility)
    }

    @Test
    fun identityDocumentFrontThenBackIsUploaded() {
        val b = openDocuments()
        chooseType(b, 2)
        b.inputTwo.setText("A1234567")
        // For the front image, the picker answer points at media row 7 and the crop runs. The back
        // image uses row 8 the same way.
        click(R.id.clKYCUploadFile)
        answer(Intent().setData(Uri.parse("content://media/external/images/media/7")))
        answer()
        click(R.id.clKYCUploadFileBack)
        answer(Intent().setData(Uri.parse("content://media/external/images/media/8")))
        answer()
        // With both images and a valid number, the upload button is enabled.
        assertTrue(b.buttonTwelve.isEnabled)
        click(R.id.btUploadKycDoc)
        // The number shown back marks that details were fetched again. The store keeps the type
        // and two files, file1 and file2.
        awaitUntil("KYC details") { b.textThirteen.text.toString() == "A1234567" }
        assertEquals("passport uploaded successfully", ShadowToast.getTextOfLatestToast())
        val kyc = stub.store.user(MOBILE)!!.kyc!!
        assertEquals("passport", kyc.fields["docType"])
        assertEquals(setOf("file1", "file2"), kyc.files.keys)
    }

    @Test
    fun documentNumberMustMatchThePatternOfItsType() {
        val b = openDocuments()
        // For one type, the good number must hide textTwo, and each bad number must show that
        // type's message. Each number also serves as its assertion's label.
        fun check(position: Int, good: String, bad: List<String>, message: String) {
            chooseType(b, position)
            b.inputTwo.setText(good)
            assertEquals(good, View.GONE, b.textTwo.visibility)
            for (number in bad) {
                b.inputTwo.setText(number)
                assertEquals(number, View.VISIBLE, b.textTwo.visibility)
                assertEquals(message, b.textTwo.text.toString())
            }
        }
        // Each bad sample breaks one rule against its good sample: length, a letter swapped for a
        // digit, a missing hyphen, or a letter at the end.
        check(2, "A1234567", listOf("A123456", "11234567"), "Please enter valid Passport Number.")
        check(3, "ABC1234567", listOf("ABC123456", "AB12345678"), "Please enter valid Voter Card Number.")
        check(4, "MH12-20110012345", listOf("MH1220110012345", "MH12-2011001234X"), "Please enter valid Driving Licence Number.")
    }

    @Test
    fun backImageOnlyAfterTheFront() {
        val b = openDocuments()
        chooseType(b, 2)
        b.inputTwo.setText("A1234567")
        // Both back-image actions, picking and taking, are refused while no front image exists.
        // Each shows its own toast and no screen is started.
        click(R.id.clKYCUploadFileBack)
        click(R.id.clKYCTakePhotoBack)
        assertTrue(ShadowToast.showedToast("Capture document front image first"))
        assertTrue(ShadowToast.showedToast("Capture Document Front Image First"))
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aadhaarEkycThatReturnsOkShowsTheCompletedKyc() {
        stub.store.setDocumentStatus(MOBILE, "pan", "verified")
        val b = openDocuments()
        // buttonNine shows once the verified PAN brings up the KYC form. Tapping it leads the stub
        // to record one Aadhaar profile.
        awaitUntil("KYC form") { b.buttonNine.isShown }
        chooseType(b, 1)
        tap(b.buttonNine)
        // The start follows a network reply, so the test waits for it before taking it off the
        // queue.
        awaitUntil("capture screen") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AadharUploadActivity::class.java.name, started.component!!.className)
        val profile = stub.store.aadhaarProfiles.single()
        val link = started.getStringExtra("AADHAR_LINK")!!
        assertEquals(profile["captureLink"].asString, link)
        // the capture screen shows the link's page, whose link leads back to the app's return address
        val screen = Robolectric.buildActivity(AadharUploadActivity::class.java, started).setup().get()
        val web = screen.findViewById<WebView>(R.id.wvAadharUpload)
        // Fetches the capture page from the stub and takes its first href, the address that leads
        // back to the app.
        val back = Regex("href=\"([^\"]+)\"").find(URL(link).readText())!!.groupValues[1]
        // Following that address sets the result and finishes only after a delay, so five seconds
        // of looper time are run.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, back)
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertTrue(screen.isFinishing)
        // The capture screen's own result is handed back to the profile screen.
        shadowOf(activity).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // After the result, the selfie form shows, the KYC badge, type, profile id, tick and
        // enabled button reflect the completed eKYC, and KYC_COMPLETED is saved.
        awaitUntil("selfie form") { b.buttonEleven.isShown }
        assertEquals("verified", b.textEleven.text.toString())
        assertEquals("aadhaar", b.textFifteen.text.toString())
        assertEquals(profile["profileId"].asString, b.textThirteen.text.toString())
        assertEquals(View.VISIBLE, b.iconEight.visibility)
        assertTrue(b.buttonSeven.isEnabled)
        assertTrue(AppPreferences(app).getBoolean("KYC_COMPLETED"))
    }

    @Test
    fun captureScreenFollowsItsUrlRules() {
        val link = "https://capture.example/start?profileId=profile-1"
        val screen = Robolectric.buildActivity(AadharUploadActivity::class.java,
            Intent(app, AadharUploadActivity::class.java).putExtra("AADHAR_LINK", link)).setup().get()
        val web = screen.findViewById<WebView>(R.id.wvAadharUpload)
        // The screen loads the link passed in AADHAR_LINK.
        assertEquals(link, shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        // Another page on the capture host is loaded in the same WebView, and the call returns
        // true.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://capture.example/step2"))
        assertEquals("https://capture.example/step2", shadowOf(web).lastLoadedUrl)
        // The document-fetcher callback sends the WebView back to the original link after a delay.
        client.shouldOverrideUrlLoading(web, "https://capture.example/document-fetcher/digilocker/callback/?code=1")
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(link, shadowOf(web).lastLoadedUrl)
        // The KYC return address sets RESULT_OK at once, but the screen finishes only after the
        // looper advances.
        client.shouldOverrideUrlLoading(web, "https://api.example/cashierionic/game/profile/profile/document-verification/kyc/")
        idle()
        assertEquals(RESULT_OK, shadowOf(screen).resultCode)
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertTrue(screen.isFinishing)

        val back = Robolectric.buildActivity(AadharUploadActivity::class.java,
            Intent(app, AadharUploadActivity::class.java).putExtra("AADHAR_LINK", link)).setup().get()
        // The toolbar title acts as back: it cancels with IS_BACK_PRESS true in the result intent.
        back.findViewById<View>(R.id.tvToolbarTitle).performClick()
        assertEquals(RESULT_CANCELED, shadowOf(back).resultCode)
        assertTrue(shadowOf(back).resultIntent.getBooleanExtra("IS_BACK_PRESS", false))
    }

    @Test
    fun selfieIsCapturedCroppedSubmittedAndItsStatusShown() {
        val b = openDocuments()
        // Selfie capture uses the secure capture action, then runs the crop. The submit button
        // shows once the picture is in.
        click(R.id.btTakeSelfie)
        val camera = answer()
        assertEquals("android.media.action.IMAGE_CAPTURE_SECURE", camera.action)
        answer()
        assertEquals(View.VISIBLE, b.buttonTen.visibility)
        click(R.id.btSubmitSelfie)
        awaitUntil("selfie status") { b.textTwentyEight.text.toString() == "pending" }
        assertEquals("Selfie uploaded successfully", ShadowToast.getTextOfLatestToast())
        // The stub stores exactly one file for the selfie.
        assertEquals(1, stub.store.user(MOBILE)!!.selfie!!.files.size)
    }

    @Test
    fun helpTextMailsSupportWithTheUserInTheSubject() {
        val b = openDocuments()
        // The help text carries exactly one URLSpan. Its mailto subject joins the user name, the
        // app name and KYC DOCUMENTS with <> separators.
        val link = (b.textSeventeen.text as Spanned).getSpans(0, b.textSeventeen.text.length, URLSpan::class.java).single()
        assertEquals("mailto:support@mail.example?subject=kycplayer <> ${app.getString(R.string.app_name)} <> KYC DOCUMENTS&body=", link.url)
    }

    @Test
    fun clickHereGoesBackToPersonalDetails() {
        openDocuments()
        // The link navigates the profile nav graph back to personal details.
        click(R.id.tvClickHere)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_my_profile)
        assertEquals(R.id.navigation_personal_details, nav.currentDestination!!.id)
    }

    private companion object {
        /**
         * MOBILE is seeded with a name, password and e-mail; UNVERIFIED is seeded with only a
         * number.
         */
        const val MOBILE = "9876543210"
        const val UNVERIFIED = "9876500000"
        /**
         * The file name in the cache folder that is shared by setup, CameraStore and the stream
         * suppliers.
         */
        const val PHOTO = "camera.png"
    }
}

/*
 * Runs a three-step identity check screen: a PAN number with its image, a second identity document
 * with front and back images, and a selfie. When the view is created it wires clicks and watchers,
 * and unless AppConfig.state is 0 it starts two fetches: the document type list and the KYC
 * status. Responses arrive through LiveData that initView subscribes to the handle* methods. The
 * status handler asks for PAN details, a verified PAN leads on to KYC details, and a verified KYC
 * leads on to selfie details. Each handler styles its row and picks which of six section
 * containers is visible. Images come from camera or picker launchers, are cropped with UCrop for a
 * preview, and are uploaded as multipart forms; awaitingUpload decides when the shared spinner
 * appears during these chains.
 */
package com.ixvenex.poker.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ixvenex.poker.R
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.databinding.DocumentVerificationBinding
import com.ixvenex.poker.interfaces.IntListener
import com.ixvenex.poker.model.AadharKycRequest
import com.ixvenex.poker.model.AadharKycResponse
import com.ixvenex.poker.model.DocumentModel
import com.ixvenex.poker.model.KycDetailsResponse
import com.ixvenex.poker.model.KycStatusResponse
import com.ixvenex.poker.model.PanDetailsResponse
import com.ixvenex.poker.model.SelfieDetailsResponse
import com.ixvenex.poker.myprofile.AadharUploadActivity
import com.ixvenex.poker.myprofile.MyProfileActivity
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.preference.AppPreferences
import com.ixvenex.poker.utils.AppConfig
import com.ixvenex.poker.utils.TextGradient
import com.ixvenex.poker.utils.ViewVisibility
import com.ixvenex.poker.utils.observeNonNull
import com.ixvenex.poker.view.adapter.DocumentSpinnerAdapter
import com.ixvenex.poker.view.adapter.SelfieAdapter
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.util.regex.Matcher

/**
 * Acts as its own click and spinner listener. Six containers (TwentyOne, TwentyThree, Fourteen,
 * Six, TwentySeven, ThirtyThree) are switched so that one is visible at a time.
 * containerThirtyFour, with progressOne, is shown while a PAN or selfie upload is loading.
 */
@AndroidEntryPoint
class DocumentVerificationFragment : HiltDocumentVerificationFragment(), View.OnClickListener, AdapterView.OnItemSelectedListener {
    private lateinit var binding: DocumentVerificationBinding
    private lateinit var documentAdapter: SelfieAdapter
    private lateinit var activityCallback: IntListener
    private lateinit var preferences: AppPreferences
    /**
     * Scoped to this fragment. Its LiveData results reach the handle* methods through the
     * subscriptions made in initView.
     */
    private val vm: DocumentVerificationViewModel by viewModels()
    private val pageLimit = 2
    /**
     * Set from the name of the spinner entry that was picked. While it is empty, the inputTwo
     * watcher clears and disables the field, and validateDocumentInput returns false. It is also
     * sent as docType in the document upload and shown in that upload's success toast.
     */
    private var documentType = ""
    /**
     * The MediaStore row created before each camera launch. The camera result handlers read it
     * back, so a second launch replaces the URI the first launch's handler will see.
     */
    private var imageUri: Uri? = null
    /**
     * frontFile and backFile hold the two sides of the second document. Both must be set before
     * btUploadKycDoc, which unwraps them with !! and throws if either is null.
     */
    private var frontFile: File? = null
    private var backFile: File? = null
    /**
     * Filled by the PAN picker and by selfieCameraLauncher. btUploadPan refuses to upload while it
     * is null.
     */
    private var panFile: File? = null
    /**
     * Comes from a successful Aadhar response and is handed to AadharUploadActivity as the
     * AADHAR_LINK extra.
     */
    private var captureLink: String? = null
    private var selfieFile: File? = null
    /**
     * These three flags are copied from the KYC status response. The details handlers test them to
     * choose among the selfie panel, the upload form and the pending panel.
     */
    private var panVerified = false
    private var kycVerified = false
    private var selfieVerified = false
    /**
     * These hold the raw status strings from each details response and stay null until that
     * response arrives. The section and continue buttons compare them, ignoring case, with
     * verified, pending and rejected.
     */
    private var panStatus: String? = null
    private var kycStatus: String? = null
    private var selfieStatus: String? = null
    /**
     * Set to true by the upload clicks and cleared by a successful Aadhar or selfie details
     * response. The Aadhar, status and PAN details handlers show progressTwo on Loading only when
     * it is false. The selfie details handler does the opposite and shows it only when it is true.
     */
    private var awaitingUpload = false
    /**
     * The value written to progressOne. It gains 40 on each successful PAN upload and doubles on
     * each successful PAN details response. For example, starting at 10, a first details response
     * gives 20, an upload then gives 60, and the details fetched after that give 120.
     */
    private var progressValue = 10
    /**
     * Backs the document spinner. populateDocumentSpinner puts a placeholder at index 0, so a
     * spinner position is used directly as an index into this list.
     */
    private val documentModels: ArrayList<DocumentModel> =
        ArrayList<DocumentModel>()
    private var cameraDevice: CameraDevice? = null

    /**
     * On a 200 response it clears awaitingUpload, hides the progress views and launches
     * AadharUploadActivity with the returned capture link, through aadharUploadLauncher, whose
     * result drives the next KYC fetch. With a null data payload nothing is launched. Any other
     * code, or an error, hides the spinner and shows the server message as a toast when there is
     * one.
     */
    private fun handleAadharKycStatus(status: Resource<BaseResponse<AadharKycResponse>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> {
                // The spinner is shown only when no upload click has set awaitingUpload.
                if (!awaitingUpload) {
                    ViewVisibility.show(binding!!.progressTwo)
                }
            }

            is Resource.Success -> {
                // A Success whose body is null falls through with no change to the views.
                status.data?.let {
                    if (it.code == 200) {
                        Log.e("aadharKycResponse", Gson().toJson(status))
                        awaitingUpload = false
                        ViewVisibility.hide(binding!!.containerThirtyFour)
                        ViewVisibility.hide(binding!!.progressOne)
                        ViewVisibility.hide(binding!!.progressTwo)

                        status.data.data.let { res ->
                            res?.let {
                                captureLink = res.captureLink

                                // The activity's result comes back to aadharUploadLauncher, which
                                // records KYC_COMPLETED.
                                aadharUploadLauncher.launch(
                                    Intent(
                                        requireActivity(),
                                        AadharUploadActivity::class.java
                                    ).putExtra("AADHAR_LINK", captureLink)
                                )
                            }
                        }

                    } else {
                        status.data?.let {
                            ViewVisibility.hide(binding!!.progressTwo)
                            it.message?.let { message ->
                                showToast(message)
                            }
                        }
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding!!.progressTwo)
                status.data?.let {
                    it.message?.let { message ->
                        showToast(message)
                    }
                }
            }
        }
    }

    /**
     * Loading shows progressTwo. A 200 response fills the spinner from data, which must then be
     * non-null because it is unwrapped with !!. Any other code, or an error, hides the spinner and
     * shows the message as a toast.
     */
    private fun handleDocumentListStatus(status: Resource<BaseResponse<List<DocumentModel>>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> ViewVisibility.show(binding!!.progressTwo)
            is Resource.Success -> {
                status.data?.let {
                    if (it.code == 200) {
                        ViewVisibility.hide(binding!!.progressTwo)
                        // populateDocumentSpinner appends to the existing list, so each 200
                        // response adds another placeholder plus the server entries.
                        populateDocumentSpinner(it.data!!)
                    } else {
                        ViewVisibility.hide(binding!!.progressTwo)
                        status.data?.let {
                            it.message?.let { message ->
                                showToast(message)
                            }
                        }
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding!!.progressTwo)
                status.data?.let {
                    it.message?.let { message ->
                        showToast(message)
                    }
                }
            }
        }
    }

    /**
     * Second link of the fetch chain. With data present it first picks a panel: the selfie panel
     * when all three flags are set, otherwise the document upload form. It then styles the KYC row
     * for the status. Only a verified status goes on to fetch selfie details. A non-200 code shows
     * containerSix on its own and leaves buttonSeven faded and disabled.
     */
    private fun handleKycDetailsStatus(status: Resource<BaseResponse<KycDetailsResponse>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> ViewVisibility.show(binding!!.progressTwo)
            is Resource.Success -> {
                status.data?.let { response ->
                    if (response.code == 200) {
                        ViewVisibility.hide(binding!!.progressTwo)
                        status.data.data.let {
                            if (it != null) {
                                // The flags come from the last handleKycStatusResponse, not from
                                // this response.
                                if (panVerified && kycVerified && selfieVerified){
                                    showSelfieLayout()
                                }else{
                                    showUploadForm()
                                }
                                // Stored so that btKYC and btPVContinue can route by status later.
                                kycStatus = it.status
                                // verified enables buttonSeven at full alpha and shows buttonTwo.
                                // rejected shows buttonThree with buttonSeven at 0.5. Any other
                                // value, for example pending or null, gets the in-progress icon
                                // with buttonSeven at 0.2 and both buttons hidden.
                                when (it.status) {
                                    "verified" -> {
                                        binding!!.iconEight.setImageResource(R.drawable.ic_doc_veri_tick_icon)
                                        binding!!.iconEight.visibility = VISIBLE
                                        binding!!.buttonSeven.alpha = 1f
                                        binding!!.buttonSeven.isEnabled = true
                                        ViewVisibility.show(binding!!.buttonTwo)
                                        ViewVisibility.hide(binding!!.buttonThree)
                                        binding!!.textFifteen.text = it.docType
                                        binding!!.textEleven.text = it.status
                                        binding!!.textThirteen.text = it.docNumber

                                        binding!!.textEleven.setTextColor(resources.getColor(R.color.new_user_validation_green))
                                        // Continues the chain to selfie details with the stored
                                        // token.
                                        vm.getSelfieDetailsData(preferences.getString("token"))
                                    }

                                    "rejected" -> {
                                        binding!!.iconEight.setImageResource(R.drawable.ic_verification_rejected_icon)
                                        binding!!.iconEight.visibility = VISIBLE
                                        binding!!.buttonSeven.alpha = 0.5f
                                        binding!!.buttonSeven.isEnabled = false
                                        ViewVisibility.hide(binding!!.buttonTwo)
                                        ViewVisibility.show(binding!!.buttonThree)
                                        binding!!.textFifteen.text = it.docType
                                        binding!!.textEleven.text = it.status
                                        binding!!.textThirteen.text = it.docNumber

                                        binding!!.textEleven.setTextColor(resources.getColor(R.color.error_color))
                                    }

                                    else -> {
                                        binding!!.iconEight.setImageResource(R.drawable.ic_verificaiton_inprogress_icon)
                                        binding!!.iconEight.visibility = VISIBLE
                                        binding!!.buttonSeven.alpha = 0.2f
                                        binding!!.buttonSeven.isEnabled = false
                                        ViewVisibility.hide(binding!!.buttonTwo)
                                        ViewVisibility.hide(binding!!.buttonThree)
                                        binding!!.textFifteen.text = it.docType
                                        binding!!.textEleven.text = it.status
                                        binding!!.textThirteen.text = it.docNumber

                                        binding!!.textEleven.setTextColor(resources.getColor(R.color.gold_dark))
                                    }
                                }
                            }
                        }
                    } else {
                        // The KYC icon is removed and the document input container is the only
                        // section left visible.
                        ViewVisibility.hide(binding!!.progressTwo)
                        binding!!.iconEight.visibility = GONE
                        binding!!.buttonSeven.alpha = 0.2f
                        binding!!.buttonSeven.isEnabled = false
                        ViewVisibility.hide(binding!!.containerTwentyOne)
                        ViewVisibility.hide(binding!!.containerTwentyThree)
                        ViewVisibility.show(binding!!.containerSix)
                        ViewVisibility.hide(binding!!.containerFourteen)
                        ViewVisibility.hide(binding!!.containerTwentySeven)
                        ViewVisibility.hide(binding!!.containerThirtyThree)
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding!!.progressTwo)
                status.data?.let {
                    it.message?.let { message ->
                        showToast(message)
                    }
                }
            }
        }
    }

    /**
     * Start of the fetch chain. It copies the three verified flags and then requests PAN details.
     * When data is null the flags keep their previous values and the chain stops here.
     */
    private fun handleKycStatusResponse(status: Resource<BaseResponse<KycStatusResponse>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> {
                if (!awaitingUpload) {
                    ViewVisibility.show(binding!!.progressTwo)
                }
            }

            is Resource.Success -> {
                status.data?.let { data ->
                    if (data.code == 200) {
                        ViewVisibility.hide(binding!!.progressTwo)
                        data.data?.let {
                            // These must be set before the PAN details response arrives, because
                            // its handler reads them to choose a panel.
                            panVerified = it.isPanVerified
                            kycVerified = it.isKycVerified
                            selfieVerified = it.isSelfieVerified
                            vm.getPanDetailsData(preferences.getString("token"))
                        }
                    } else {
                        ViewVisibility.hide(binding!!.progressTwo)
                        status.data?.let {
                            it.message?.let { message ->
                                showToast(message)
                            }
                        }
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding!!.progressTwo)
                status.data?.let {
                    it.message?.let { message ->
                        showToast(message)
                    }
                }
            }
        }
    }

    /**
     * Handles the result of the front and back document upload. A 200 response shows a toast
     * naming the current documentType and re-fetches KYC details with false as the second
     * argument. Other codes and errors hide the spinner and show the server message.
     */
    private fun handleDocumentUploadStatus(status: Resource<BaseResponse<Any>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> ViewVisibility.show(binding!!.progressTwo)
            is Resource.Success -> {
                status.data?.let {
                    ViewVisibility.hide(binding!!.progressTwo)

                    if (it.code == 200) {
                        showToast("$documentType uploaded successfully")
                        // Refreshing KYC details re-styles the KYC row with the status the server
                        // now reports.
                        vm.getKYCDetailsData(preferences.getString("token"), false)
                    } else {
                        status.data?.let {
                            it.message?.let { message ->
                                showToast(message)
                            }
                        }
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding!!.progressTwo)
                status.data?.let {
                    it.message?.let { message ->
                        showToast(message)
                    }
                }
            }
        }
    }

    /**
     * Chooses a panel from the stored flags. All three set shows the selfie panel, PAN and KYC set
     * shows the document upload form, and anything else shows the pending panel. For example,
     * panVerified true with kycVerified false gives showPendingLayout. It then styles the PAN row,
     * and a verified PAN goes on to KYC details.
     */
    private fun handlePanDetailsStatus(status: Resource<BaseResponse<PanDetailsResponse>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> {
                if (!awaitingUpload) {
                    ViewVisibility.show(binding!!.progressTwo)
                }
            }

            is Resource.Success -> {
                status.data?.let {
                    if (it.code == 200) {
                        ViewVisibility.hide(binding!!.progressTwo)
                        // Doubles rather than adds, so repeated detail fetches grow the bar
                        // quickly, for example 20 to 40.
                        progressValue += progressValue
                        binding!!.progressOne.progress = progressValue
                        // Removes the upload overlay that handlePanUploadStatus showed during the
                        // PAN upload.
                        ViewVisibility.hide(binding!!.containerThirtyFour)
                        status.data.data.let {
                            if (it != null) {
                                if (panVerified && kycVerified && selfieVerified){
                                    showSelfieLayout()
                                }else if (panVerified && kycVerified){
                                    showUploadForm()
                                }else{
                                    showPendingLayout()
                                }
                                // Kept for btPAN, which routes to the status panel once any known
                                // status is stored.
                                panStatus = it.status
                                when (it.status) {
                                    "verified" -> {
                                        binding!!.iconTen.setImageResource(R.drawable.ic_doc_veri_tick_icon)
                                        binding!!.iconTen.visibility = VISIBLE
                                        binding!!.buttonOne.alpha = 1f
                                        binding!!.buttonOne.isEnabled = true
                                        ViewVisibility.show(binding!!.buttonSix)
                                        ViewVisibility.hide(binding!!.buttonFive)
                                        binding!!.textTwenty.text = it.panNumber
                                        binding!!.textTwentyTwo.text = it.status

                                        binding!!.textTwentyTwo.setTextColor(resources.getColor(R.color.new_user_validation_green))
                                        // Only this branch continues the chain. The second
                                        // argument is the stored KYC_VERIFIED preference.
                                        vm.getKYCDetailsData(preferences.getString("token"), preferences.getBoolean("KYC_VERIFIED"))
                                    }

                                    "rejected" -> {
                                        binding!!.iconTen.setImageResource(R.drawable.ic_verification_rejected_icon)
                                        binding!!.iconTen.visibility = VISIBLE
                                        binding!!.buttonOne.alpha = 0.5f
                                        binding!!.buttonOne.isEnabled = false
                                        ViewVisibility.hide(binding!!.buttonSix)
                                        ViewVisibility.show(binding!!.buttonFive)
                                        binding!!.textTwenty.text = it.panNumber
                                        binding!!.textTwentyTwo.text = it.status

                                        binding!!.textTwentyTwo.setTextColor(resources.getColor(R.color.error_color))
                                    }

                                    else -> {
                                        binding!!.iconTen.setImageResource(R.drawable.ic_verificaiton_inprogress_icon)
                                        binding!!.iconTen.visibility = VISIBLE
                                        binding!!.buttonOne.alpha = 0.2f
                                        binding!!.buttonOne.isEnabled = false
                                        ViewVisibility.hide(binding!!.buttonSix)
                                        ViewVisibility.hide(binding!!.buttonFive)
                                        binding!!.textTwenty.text = it.panNumber
                                        binding!!.textTwentyTwo.text = it.status

                                        binding!!.textTwentyTwo.setTextColor(resources.getColor(R.color.gold_dark))
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-200 code removes the PAN icon, disables buttonOne and leaves
                        // containerTwentyOne, the container the PAN upload handlers restore, as
                        // the only visible section.
                        ViewVisibility.hide(binding!!.progressTwo)
                        binding!!.iconTen.visibility = GONE
                        binding!!.buttonOne.alpha = 0.2f
                        binding!!.buttonOne.isEnabled = false
                        ViewVisibility.show(binding!!.containerTwentyOne)
                        ViewVisibility.hide(binding!!.containerTwentyThree)
                        ViewVisibility.hide(binding!!.containerSix)
                        ViewVisibility.hide(binding!!.containerFourteen)
                        ViewVisibility.hide(binding!!.containerTwentySeven)
                        ViewVisibility.hide(binding!!.containerThirtyThree)
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding!!.progressTwo)
                status.data?.let {
                    it.message?.let { message ->
                        showToast(message)
                    }
                }
            }

            else -> {
                // Covers any Resource state not matched above by hiding the spinner.
                ViewVisibility.hide(binding!!.progressTwo)
            }
        }
    }

    /**
     * Loading replaces containerTwentyOne with the progress overlay. Success adds 40 to the bar,
     * and only when the response message is non-null it shows a toast and re-fetches PAN details,
     * whose handler hides the overlay. A failure code or an error hides the overlay and shows
     * containerTwentyOne again so the user can retry.
     */
    private fun handlePanUploadStatus(status: Resource<BaseResponse<JSONObject>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> {
                // progressTwo is hidden because progressOne inside containerThirtyFour shows
                // upload progress instead.
                ViewVisibility.hide(binding!!.progressTwo)
                ViewVisibility.show(binding!!.containerThirtyFour)
                ViewVisibility.show(binding!!.progressOne)
                ViewVisibility.hide(binding!!.containerTwentyOne)
            }

            is Resource.Success -> {
                status.data?.let {
                    if (it.code == 200) {
                        ViewVisibility.hide(binding!!.progressTwo)
                        progressValue += 40
                        binding!!.progressOne.progress = progressValue
                        // The follow-up fetch depends on message being non-null, not on the data
                        // payload.
                        status.data.message.let {
                            if (it != null) {
                                showToast("Pan uploaded successfully")
                                vm.getPanDetailsData(preferences.getString("token"))
                            }
                        }
                    } else {
                        ViewVisibility.hide(binding!!.progressTwo)
                        ViewVisibility.hide(binding!!.containerThirtyFour)
                        ViewVisibility.show(binding!!.containerTwentyOne)

                        status.data?.let {
                            it.message?.let { message ->
                                showToast(message)
                            }
                        }
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding!!.progressTwo)
                ViewVisibility.hide(binding!!.containerThirtyFour)
                ViewVisibility.show(binding!!.containerTwentyOne)
                status.data?.let {
                    it.message?.let { message ->
                        showToast(message)
                    }
                }
            }
        }
    }

    /**
     * Last link of the chain. Loading shows the spinner only while awaitingUpload is set, unlike
     * the other details handlers. A 200 response clears the flag, shows the selfie panel, loads
     * the stored image into iconTwentyTwo and styles the selfie row. A non-200 code shows only
     * containerTwentySeven.
     */
    private fun handleSelfieDetailsStatus(status: Resource<BaseResponse<SelfieDetailsResponse>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> {
                if (awaitingUpload) {
                    ViewVisibility.show(binding!!.progressTwo)
                }
            }

            is Resource.Success -> {
                status.data?.let {
                    if (it.code == 200) {
                        awaitingUpload = false
                        ViewVisibility.hide(binding!!.progressTwo)
                        ViewVisibility.hide(binding!!.containerThirtyFour)
                        ViewVisibility.hide(binding!!.containerThirtyFour)
                        ViewVisibility.hide(binding!!.progressOne)
                        // The selfie panel is shown before the data check, so it appears even when
                        // data is null.
                        showSelfieLayout()
                        status.data.data.let {
                            if (it != null) {
                                // The two parts are joined with no separator, so the URL is
                                // exactly s3URL followed by file1 as the server sends them.
                                val s3Url = it.s3URL + it.file1

                                Picasso.get().load(s3Url).into(binding!!.iconTwentyTwo)

                                selfieStatus = it.status
                                // verified enables buttonSeven and hides buttonEight. rejected
                                // shows buttonEight and sets buttonSeven to 0.5 alpha, disabled.
                                // Any other value hides the icon and buttonEight and sets
                                // buttonSeven to 0.2 alpha, disabled.
                                when (it.status) {
                                    "verified" -> {
                                        binding!!.iconSixteen.setImageResource(R.drawable.ic_doc_veri_tick_icon)
                                        ViewVisibility.hide(binding!!.buttonEight)
                                        binding!!.iconSixteen.visibility = VISIBLE
                                        // buttonSeven is also styled by the KYC details handler,
                                        // so whichever response arrives last decides its state.
                                        binding!!.buttonSeven.alpha = 1f
                                        binding!!.buttonSeven.isEnabled = true

                                        binding!!.textTwentyEight.text = it.status

                                        binding!!.textTwentyEight.setTextColor(resources.getColor(R.color.new_user_validation_green))
                                    }

                                    "rejected" -> {
                                        binding!!.iconSixteen.setImageResource(R.drawable.ic_verification_rejected_icon)
                                        ViewVisibility.show(binding!!.buttonEight)
                                        binding!!.iconSixteen.visibility = VISIBLE
                                        binding!!.buttonSeven.alpha = 0.5f
                                        binding!!.buttonSeven.isEnabled = false
                                        binding!!.textTwentyEight.text = it.status

                                        binding!!.textTwentyEight.setTextColor(resources.getColor(R.color.error_color))
                                    }

                                    else -> {
                                        binding!!.iconSixteen.setImageResource(R.drawable.ic_verificaiton_inprogress_icon)
                                        binding!!.iconSixteen.visibility = GONE
                                        ViewVisibility.hide(binding!!.buttonEight)
                                        binding!!.buttonSeven.alpha = 0.2f
                                        binding!!.buttonSeven.isEnabled = false

                                        binding!!.textTwentyEight.text = it.status

                                        binding!!.textTwentyEight.setTextColor(resources.getColor(R.color.gold_dark))
                                    }
                                }
                            }
                        }
                    } else {
                        ViewVisibility.hide(binding!!.progressTwo)
                        binding!!.iconSixteen.visibility = GONE
                        ViewVisibility.hide(binding!!.containerTwentyOne)
                        ViewVisibility.hide(binding!!.containerTwentyThree)
                        ViewVisibility.hide(binding!!.containerSix)
                        ViewVisibility.hide(binding!!.containerFourteen)
                        // containerTwentySeven is the container the selfie upload handlers hide
                        // while loading and show again on failure.
                        ViewVisibility.show(binding!!.containerTwentySeven)
                        ViewVisibility.hide(binding!!.containerThirtyThree)
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding!!.progressTwo)
                status.data?.let {
                    it.message?.let { message ->
                        showToast(message)
                    }
                }
            }
        }
    }

    /**
     * Same shape as handlePanUploadStatus, with containerTwentySeven as the restored container.
     * Success re-fetches selfie details only when the message is non-null. That handler then
     * clears awaitingUpload and hides the overlay.
     */
    private fun handleSelfieUploadStatus(status: Resource<BaseResponse<Any>>) {
        Log.e("Status", status.toString())
        when (status) {
            is Resource.Loading -> {
                ViewVisibility.hide(binding!!.progressTwo)
                ViewVisibility.show(binding!!.containerThirtyFour)
                ViewVisibility.show(binding!!.progressOne)
                ViewVisibility.hide(binding!!.containerTwentySeven)
            }

            is Resource.Success -> {
                status.data?.let {
                    if (it.code == 200) {
                        // The overlay stays up until the selfie details response hides it.
                        ViewVisibility.hide(binding!!.progressTwo)
                        status.data.message.let { message ->
                            if (message != null) {
                                showToast("Selfie uploaded successfully")
                                vm.getSelfieDetailsData(preferences.getString("token"))
                            }
                        }
                    } else {
                        ViewVisibility.hide(binding!!.progressTwo)
                        ViewVisibility.hide(binding!!.containerThirtyFour)
                        ViewVisibility.show(binding!!.containerTwentySeven)

                        status.data?.let {
                            it.message?.let { message ->
                                showToast(message)
                            }
                        }
                    }
                }
            }

            is Resource.Error -> {
                ViewVisibility.hide(binding!!.progressTwo)
                ViewVisibility.hide(binding!!.containerThirtyFour)
                ViewVisibility.show(binding!!.containerTwentySeven)
                status.data?.let {
                    it.message?.let { message ->
                        showToast(message)
                    }
                }
            }
        }
    }

    /**
     * Sends all of these views to onClick, which switches on the view id. buttonEleven is
     * registered twice with the same listener, which leaves a single listener. The two text
     * watchers validate as the user types.
     */
    private fun bindClickListeners() {
        binding!!.containerThirtyFive.setOnClickListener(this)
        binding!!.iconOne.setOnClickListener(this)
        binding!!.buttonThirteen.setOnClickListener(this)
        binding!!.buttonEleven.setOnClickListener(this)
        binding!!.buttonNine.setOnClickListener(this)
        binding!!.buttonFour.setOnClickListener(this)
        binding!!.buttonOne.setOnClickListener(this)
        binding!!.buttonSeven.setOnClickListener(this)
        binding!!.buttonSix.setOnClickListener(this)
        binding!!.buttonEleven.setOnClickListener(this)
        binding!!.containerEight.setOnClickListener(this)
        binding!!.containerNine.setOnClickListener(this)
        binding!!.containerEleven.setOnClickListener(this)
        binding!!.containerTwelve.setOnClickListener(this)
        binding!!.buttonTen.setOnClickListener(this)
        binding!!.containerForty.setOnClickListener(this)
        binding!!.buttonTwo.setOnClickListener(this)
        binding!!.containerFive.setOnClickListener(this)
        binding!!.buttonFourteen.setOnClickListener(this)
        binding!!.buttonFive.setOnClickListener(this)
        binding!!.buttonThree.setOnClickListener(this)
        binding!!.buttonEight.setOnClickListener(this)
        binding!!.buttonTwelve.setOnClickListener(this)
        binding!!.iconNine.setOnClickListener(this)
        binding!!.iconSeven.setOnClickListener(this)
        binding!!.inputOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, nine characters shows textTwentyThree. Ten characters hides it only
                // when AppConfig.panPattern accepts the trimmed text.
                if (binding!!.inputOne.text.toString().isNotEmpty() && binding!!.inputOne.text.toString().length == 10) {
                    if (isPanValid()) {
                        binding!!.textTwentyThree.visibility = GONE
                    } else {
                        binding!!.textTwentyThree.visibility = VISIBLE
                    }
                } else {
                    binding!!.textTwentyThree.visibility = VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding!!.inputTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // inputTwo can only be edited after a document type is chosen. Typing earlier
                // clears the text and disables the field until onItemSelected enables it again.
                if (documentType.isNotEmpty()){
                    binding!!.inputTwo.isEnabled = true
                    binding!!.inputTwo.isFocusable = true
                    // The Boolean result is ignored here; the call is made for its side effect on
                    // textTwo.
                    validateDocumentInput()
                }else{
                    binding!!.inputTwo.text?.clear()
                    binding!!.inputTwo.isEnabled = false
                    binding!!.inputTwo.isFocusable = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * Checks inputTwo against the chosen type and, as a side effect, shows or hides textTwo with a
     * type-specific message. The length is checked on the raw text and the pattern on the trimmed
     * text. For example, a passport entry of a space followed by seven characters passes the
     * 8-character length test, but the pattern then sees only seven characters.
     */
    private fun validateDocumentInput(): Boolean {
        if(documentType.isNotEmpty()){
            when (documentType) {
                "passport" -> {
                    if (binding!!.inputTwo.text.toString()
                            .isNotEmpty() && binding!!.inputTwo.text.toString().length == 8
                    ) {

                        if (isPassportValid()) {
                            ViewVisibility.hide(binding!!.textTwo)
                            return true
                        } else {
                            ViewVisibility.show(binding!!.textTwo)
                            binding!!.textTwo.text = "Please enter valid Passport Number."
                            return false
                        }
                    } else {
                        ViewVisibility.show(binding!!.textTwo)
                        binding!!.textTwo.text = "Please enter valid Passport Number."
                        return false
                    }
                }

                "voter" -> {
                    if (binding!!.inputTwo.text.toString()
                            .isNotEmpty() && binding!!.inputTwo.text.toString().length == 10
                    ) {

                        if (isVoterIdValid()) {
                            ViewVisibility.hide(binding!!.textTwo)
                            return true
                        } else {
                            ViewVisibility.show(binding!!.textTwo)
                            binding!!.textTwo.text = "Please enter valid Voter Card Number."
                            return false
                        }
                    } else {
                        ViewVisibility.show(binding!!.textTwo)
                        binding!!.textTwo.text = "Please enter valid Voter Card Number."
                        return false
                    }
                }

                "dl" -> {
                    if (binding!!.inputTwo.text.toString()
                            .isNotEmpty() && binding!!.inputTwo.text.toString().length >= 16
                    ) {

                        if (isDrivingLicenseValid()) {
                            ViewVisibility.hide(binding!!.textTwo)
                            return true
                        } else {
                            ViewVisibility.show(binding!!.textTwo)
                            binding!!.textTwo.text = "Please enter valid Driving Licence Number."
                            return false
                        }
                    } else {
                        ViewVisibility.show(binding!!.textTwo)
                        binding!!.textTwo.text = "Please enter valid Driving Licence Number."
                        return false
                    }
                }

                else -> {
                    // A type outside the three handled names shows textTwo with whatever text it
                    // last held and never validates.
                    ViewVisibility.show(binding!!.textTwo)
                    return false
                }
            }
        }else{
            return false
        }
    }

    private fun isDrivingLicenseValid(): Boolean {
        // The trim predicate drops leading and trailing characters up to and including the space,
        // matching java.lang.String.trim.
        val inputText = binding!!.inputTwo.text.toString().trim { it <= ' ' }

        val matcher = AppConfig.drivingLicencePattern.matcher(inputText)

        return matcher.matches()
    }

    /**
     * Uses the same trimming as the other validators. It reads inputOne, whose length of 10 the
     * callers check first.
     */
    private fun isPanValid(): Boolean {
        var result = false
        val inputText = binding!!.inputOne.text.toString().trim { it <= ' ' }

        val matcher: Matcher
        matcher = AppConfig.panPattern.matcher(inputText)

        result = matcher.matches()

        return result
    }

    private fun isPassportValid(): Boolean {
        val inputText = binding!!.inputTwo.text.toString().trim { it <= ' ' }

        val matcher = AppConfig.passportPattern.matcher(inputText)

        return matcher.matches()
    }

    private fun isVoterIdValid(): Boolean {
        val inputText = binding!!.inputTwo.text.toString().trim { it <= ' ' }

        // Checking if the input matches the pattern
        val matcher = AppConfig.voterIdPattern.matcher(inputText)

        return matcher.matches()
    }

    /**
     * Makes containerFourteen the only visible section among the six.
     */
    private fun showUploadForm() {
        binding!!.containerTwentyOne.visibility = GONE
        binding!!.containerTwentyThree.visibility = GONE
        binding!!.containerFourteen.visibility = VISIBLE
        binding!!.containerSix.visibility = GONE
        binding!!.containerTwentySeven.visibility = GONE
        binding!!.containerThirtyThree.visibility = GONE
    }

    /**
     * Builds a mailto link whose subject joins the stored profile name, the app name and a fixed
     * label with <>. It renders the link as HTML in textSeventeen.
     */
    private fun showKycHelpText() {
        val userName = preferences.getString("profile_user_name")
        val subject = "$userName <> ${resources.getString(R.string.app_name)} <> KYC DOCUMENTS"
        val mailto =
            "If you have trouble uploading KYC documents,<br>kindly email them to <a href='mailto:support@mail.example?subject=$subject&body='><u><b>support@mail.example</b></u></a>"
        binding!!.textSeventeen.isClickable = true
        // The anchor opens only with LinkMovementMethod; without it the text shows but taps do
        // nothing.
        binding!!.textSeventeen.movementMethod = LinkMovementMethod.getInstance()
        binding!!.textSeventeen.text =
            Html.fromHtml(mailto, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Makes containerTwentyThree the only visible section among the six.
     */
    private fun showPendingLayout() {
        binding!!.containerTwentyOne.visibility = GONE
        binding!!.containerTwentyThree.visibility = VISIBLE
        binding!!.containerFourteen.visibility = GONE
        binding!!.containerSix.visibility = GONE
        binding!!.containerTwentySeven.visibility = GONE
        binding!!.containerThirtyThree.visibility = GONE
    }

    /**
     * Resolves a filesystem file from the picked URI, then crops the URI for the preview. The
     * upload later sends this resolved original, not the cropped output. panFile becomes null when
     * resolveFileFromUri cannot map the URI, and btUploadPan then asks for a new pick.
     */
    private val panPickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val uri = result.data?.data
                panFile = resolveFileFromUri(requireContext(), uri)
                uri?.let {
                    startImageCrop(it, panCropLauncher)
                }
            }
        }

    private fun launchPanPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
        // The chooser lets the user pick any app that returns an image.
        panPickLauncher.launch(Intent.createChooser(intent, "Select PAN"))
    }

    /**
     * After a capture, the MediaStore row in imageUri holds the photo. Its DATA path becomes
     * frontFile and the same URI is cropped for the preview. getRealPathFromUri returning null
     * here would throw on the !!.
     */
    private val frontCameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                frontFile = File(getRealPathFromUri(imageUri)!!)
                imageUri?.let {
                    startImageCrop(it, frontCropLauncher)
                }
            }
        }

    /**
     * Inserts an empty MediaStore image row to obtain an output URI, passes it as EXTRA_OUTPUT,
     * and keeps it in imageUri for frontCameraLauncher.
     */
    private fun openFrontCamera() {
        val values = ContentValues()
        //use the standard intent action MediaStore.ACTION_IMAGE_CAPTURE to launch the camera
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        imageUri = requireContext().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        intent.putExtra("camerafacing", "rear")
        intent.putExtra("previous_mode", "rear")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        frontCameraLauncher.launch(intent)
    }

    /**
     * Same as frontCameraLauncher but fills backFile and crops into backCropLauncher.
     */
    private val backCameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                backFile = File(getRealPathFromUri(imageUri)!!)
                imageUri?.let {
                    startImageCrop(it, backCropLauncher)
                }
            }
        }

    /**
     * Same setup as openFrontCamera; the result goes to backCameraLauncher.
     */
    private fun openBackCamera() {
        val values = ContentValues()
        //use the standard intent action MediaStore.ACTION_IMAGE_CAPTURE to launch the camera
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        imageUri = requireContext().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        intent.putExtra("camerafacing", "rear")
        intent.putExtra("previous_mode", "rear")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        backCameraLauncher.launch(intent)
    }

    /**
     * Keeps the opened camera in cameraDevice and closes it on disconnect or error. Only onError
     * also clears the field.
     */
    private val cameraStateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(device: CameraDevice) {
            Log.e("TAG", "onOpened")
            this@DocumentVerificationFragment.cameraDevice = device
        }

        override fun onDisconnected(device: CameraDevice) {
            this@DocumentVerificationFragment.cameraDevice!!.close()
        }

        override fun onError(device: CameraDevice, i: Int) {
            this@DocumentVerificationFragment.cameraDevice!!.close()
            this@DocumentVerificationFragment.cameraDevice = null
        }
    }

    /**
     * Makes containerThirtyThree the only visible section among the six.
     */
    private fun showSelfieLayout() {
        binding!!.containerTwentyOne.visibility = GONE
        binding!!.containerTwentyThree.visibility = GONE
        binding!!.containerFourteen.visibility = GONE
        binding!!.containerSix.visibility = GONE
        binding!!.containerTwentySeven.visibility = GONE
        binding!!.containerThirtyThree.visibility = VISIBLE
    }

    /**
     * RESULT_OK records KYC_COMPLETED as true and re-fetches KYC details with that value. A cancel
     * records false and fetches nothing. Other result codes change nothing.
     */
    private val aadharUploadLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                preferences.putBoolean("KYC_COMPLETED", true)
                vm.getKYCDetailsData(preferences.getString("token"), preferences.getBoolean("KYC_COMPLETED"))
            } else if (result.resultCode == RESULT_CANCELED) {
                preferences.putBoolean("KYC_COMPLETED", false)
            }
        }

    /**
     * Mirrors kycFrontPickLauncher for the back image: it fills backFile and crops into
     * backCropLauncher.
     */
    private val kycBackPickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val uri = result.data?.data
                backFile = resolveFileFromUri(requireContext(), uri)
                uri?.let {
                    startImageCrop(it, backCropLauncher)
                }
            }
        }

    private fun launchKycBackPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
        kycBackPickLauncher.launch(Intent.createChooser(intent, "Select KYC Front"))
    }

    /**
     * Fills frontFile from the picked URI and crops the URI into frontCropLauncher for the
     * preview.
     */
    private val kycFrontPickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val uri = result.data?.data
                frontFile = resolveFileFromUri(requireContext(), uri)
                uri?.let {
                    startImageCrop(it, frontCropLauncher)
                }
            }
        }

    private fun launchKycFrontPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
        kycFrontPickLauncher.launch(Intent.createChooser(intent, "Select KYC Front"))
    }

    /**
     * Attaches SelfieAdapter to recyclerList, observes selfieInstructionsResult with the view's
     * lifecycle so updates stop with the view, and then asks the ViewModel to load the
     * instructions.
     */
    private fun setupDocumentList() {
        documentAdapter = SelfieAdapter()
        binding!!.recyclerList.adapter = documentAdapter

        vm.selfieInstructionsResult.observe(viewLifecycleOwner
        ) { documentPojoList ->
            Log.d("Drawer", "onCreate: $documentPojoList")
            documentAdapter.setSelfies(
                documentPojoList
            )
        }
        vm.loadSelfieInstructions()
    }

    /**
     * Puts a placeholder with id 0 at index 0 and appends the server list. onItemSelected treats
     * position 0 as no choice. A second call inserts another placeholder at index 0 and appends
     * the list again.
     */
    private fun populateDocumentSpinner(list: List<DocumentModel>) {
        documentModels.add(
            0, (DocumentModel(
                0,
                "Select",
                "- Select -",
                "Active"
            ))
        )
        documentModels.addAll(list)
        // The listener is set before the adapter, so the spinner's first selection of position 0
        // reaches onItemSelected.
        binding!!.spinnerOne.onItemSelectedListener = this

        val adapter = DocumentSpinnerAdapter(
            requireActivity(),
            documentModels
        )
        binding!!.spinnerOne.adapter = adapter
    }

    /**
     * Every crop writes to the same cache file named cropped, so each crop overwrites the last.
     * The crop handlers decode the bitmap as soon as the crop returns, so earlier previews keep
     * their images. Output is JPEG at quality 100.
     */
    private fun startImageCrop(uri: Uri, launcher: ActivityResultLauncher<Intent>) {
        val destinationUri =
            Uri.fromFile(File(requireContext().cacheDir, "cropped"))


        val options: UCrop.Options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)

        launcher.launch(UCrop.of(uri, destinationUri).withOptions(options).getIntent(requireContext()))
    }

    /**
     * Same settings and destination as startImageCrop; it is used only for the selfie capture.
     */
    private fun startImageCropForSelfie(uri: Uri, launcher: ActivityResultLauncher<Intent>) {
        val destinationUri =
            Uri.fromFile(File(requireContext().cacheDir, "cropped"))

        val options: UCrop.Options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)

        launcher.launch(UCrop.of(uri, destinationUri).withOptions(options).getIntent(requireContext()))
    }

    /**
     * Fills panFile from the capture and crops into panCropLauncher, so this camera path feeds the
     * PAN preview and the PAN upload.
     */
    private val selfieCameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                panFile = File(getRealPathFromUri(imageUri)!!)
                imageUri?.let {
                    startImageCrop(it, panCropLauncher)
                }
            }
        }

    /**
     * Reached from the clTakePhoto click. It prepares a MediaStore output row like the other
     * camera launchers.
     */
    private fun openSelfieCamera() {
        val values = ContentValues()
        //use the standard intent action MediaStore.ACTION_IMAGE_CAPTURE to launch the camera
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        imageUri = requireContext().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        intent.putExtra("camerafacing", "rear")
        intent.putExtra("previous_mode", "rear")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        selfieCameraLauncher.launch(intent)
    }

    /**
     * Decodes the crop into iconFourteen. buttonTwelve is enabled only when the document number
     * validates and both iconFourteen and iconThirteen hold images. For example, a valid number
     * with the back image already set enables it as soon as the front arrives.
     */
    private val frontCropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val resultUri = UCrop.getOutput(result.data!!)
                if (resultUri != null) {
                    val imgPath = resultUri.path
                    val bmp = BitmapFactory.decodeFile(imgPath)
                    if (bmp != null) {
                        binding!!.containerTwo.visibility = GONE
                        binding!!.frameTwo.visibility = VISIBLE
                        binding!!.iconFourteen.setImageBitmap(bmp)
                        if (validateDocumentInput()){
                            if (binding!!.iconFourteen.drawable != null) {
                                if (binding!!.iconThirteen.drawable != null) {
                                    binding!!.buttonTwelve.alpha = 1f
                                    binding!!.buttonTwelve.isEnabled = true
                                }
                            }
                        }
                    } else {
                        binding!!.frameThree.visibility = GONE
                        binding!!.containerThree.visibility = VISIBLE

                        binding!!.buttonTwelve.alpha = 0.5f
                        binding!!.buttonTwelve.isEnabled = false
                    }
                }
            } else if (result.resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(result.data!!)
            }
        }

    /**
     * Shows the cropped selfie and swaps buttonEleven for buttonTen. If the file cannot be
     * decoded, the capture area and buttonEleven come back.
     */
    private val selfieCropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val resultUri = UCrop.getOutput(result.data!!)
                if (resultUri != null) {
                    val imgPath = resultUri.path
                    val bmp = BitmapFactory.decodeFile(imgPath)
                    if (bmp != null) {

                        ViewVisibility.hide(binding!!.containerThirtySix)
                        binding!!.frameFour.visibility = VISIBLE
                        binding!!.iconTwentyOne.visibility = VISIBLE
                        binding!!.iconTwentyOne.setImageBitmap(bmp)
                        ViewVisibility.hide(binding!!.buttonEleven)
                        ViewVisibility.show(binding!!.buttonTen)
                    } else {
                        binding!!.frameFour.visibility = GONE
                        binding!!.containerThirtySix.visibility = VISIBLE
                        binding!!.iconTwentyOne.visibility = VISIBLE
                        ViewVisibility.hide(binding!!.buttonTen)
                        ViewVisibility.show(binding!!.buttonEleven)
                    }
                }
            } else if (result.resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(result.data!!)
            }
        }

    /**
     * Mirror of frontCropLauncher for the back image in iconThirteen, with the same three
     * conditions for enabling buttonTwelve.
     */
    private val backCropLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val resultUri = UCrop.getOutput(result.data!!)
                    if (resultUri != null) {
                        val imgPath = resultUri.path
                        val bmp = BitmapFactory.decodeFile(imgPath)
                        if (bmp != null) {
                            binding!!.containerOne.visibility = GONE
                            binding!!.frameOne.visibility = VISIBLE
                            binding!!.iconThirteen.setImageBitmap(bmp)
                            if (validateDocumentInput()) {
                                if (binding!!.iconFourteen.drawable != null) {
                                    if (binding!!.iconThirteen.drawable != null) {
                                        binding!!.buttonTwelve.alpha = 1f
                                        binding!!.buttonTwelve.isEnabled = true
                                    }
                                }
                            }
                        } else {
                            binding!!.frameThree.visibility = GONE
                            binding!!.containerThree.visibility = VISIBLE

                            binding!!.buttonTwelve.alpha = 0.5f
                            binding!!.buttonTwelve.isEnabled = false
                        }
                    }
                }else if (result.resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(result.data!!)
                }
            }

    /**
     * buttonThirteen is enabled whenever inputOne is non-empty and the preview holds an image.
     * Only non-emptiness is tested here; the 10-character format is reported separately through
     * textTwentyThree.
     */
    private val panCropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val resultUri = UCrop.getOutput(result.data!!)
                if (resultUri != null) {
                    val imgPath = resultUri.path
                    val bmp = BitmapFactory.decodeFile(imgPath)
                    if (bmp != null) {
                        binding!!.containerThree.visibility = GONE
                        binding!!.frameThree.visibility = VISIBLE
                        binding!!.iconFifteen.setImageBitmap(bmp)
                        if (binding!!.inputOne.text.toString().isNotEmpty()) {
                            if (binding!!.iconFifteen.drawable != null) {
                                binding!!.buttonThirteen.alpha = 1f
                                binding!!.buttonThirteen.isEnabled = true
                            }
                        }
                    } else {
                        binding!!.frameThree.visibility = GONE
                        binding!!.containerThree.visibility = VISIBLE

                        binding!!.buttonThirteen.alpha = 0.5f
                        binding!!.buttonThirteen.isEnabled = false
                    }
                }
            }else if (result.resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(result.data!!)
            }
        }

    /**
     * Resolves the capture's path into selfieFile, which btSubmitSelfie later uploads, and crops
     * the same URI for the preview. Both the secure front capture and the clEditUserImage capture
     * end here.
     */
    private val capturePhotoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                selfieFile = File(getRealPathFromUri(imageUri)!!)
                selfieFile?.let {
                    imageUri?.let {
                        startImageCropForSelfie(it, selfieCropLauncher)
                    }
                }
            }
        }



    /**
     * State 0 shows only containerTwentySix with the is_email_verified text and hides the other
     * sections, so no fetch starts. Any other state loads the selfie instructions and starts two
     * independent fetches: the document list and the status chain.
     */
    private fun setupKycState() {
        if (AppConfig.state == 0) {
            binding!!.textTwentyFour.text = resources.getString(R.string.is_email_verified)
            binding!!.containerTwentySix.visibility = VISIBLE
            binding!!.progressTwo.visibility = GONE
            binding!!.containerThirtyFour.visibility = GONE
            binding!!.linearLayout.visibility = GONE
            binding!!.containerTwentyOne.visibility = GONE
            binding!!.scrollOne.visibility = GONE
            binding!!.scrollTwo.visibility = GONE
            binding!!.containerTwentyThree.visibility = GONE
            binding!!.containerFourteen.visibility = GONE
            binding!!.containerThirtyThree.visibility = GONE
        } else {

            setupDocumentList()
            vm.getKYCDocumentList(preferences.getString("token"))
            vm.getKycStatusData(preferences.getString("token"))
        }
    }

    /**
     * Sends docType, docNumber and both images as file1 and file2. The file parts use the
     * multipart form type as their content type. The result arrives in handleDocumentUploadStatus.
     */
    private fun uploadDocumentPair(front: File, back: File, docNumber: String) {
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("docType", documentType)
            .addFormDataPart("docNumber", docNumber)
            .addFormDataPart("file1", front.name, RequestBody.create((MultipartBody.FORM), front))
            .addFormDataPart("file2", back.name, RequestBody.create((MultipartBody.FORM), back))
            .build()

        vm.uploadKycData(preferences.getString("token"), requestBody)
    }

    /**
     * panNumber is sent as typed, without the trim that isPanValid applies. The result arrives in
     * handlePanUploadStatus.
     */
    private fun uploadPanDocument(panFile: File) {
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("panNumber", binding!!.inputOne.text.toString())
            .addFormDataPart(
                "document", panFile.name, RequestBody.create(
                    (MultipartBody.FORM), panFile
                )
            )
            .build()

        vm.panUploadData(preferences.getString("token"), requestBody)
    }

    /**
     * Sends the selfie under the document field with docType selfie. The result arrives in
     * handleSelfieUploadStatus.
     */
    private fun uploadSelfie(selfie: File) {
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("docType", "selfie")
            .addFormDataPart(
                "document", selfie.name, RequestBody.create(
                    (MultipartBody.FORM), selfie
                )
            )
            .build()

        vm.uploadSelfie(preferences.getString("token"), requestBody)
    }

    /**
     * Position 0, the placeholder, only shows a toast and leaves documentType as it was, so an
     * earlier choice stays in effect. Positions 1 to 4 also toggle buttonNine and containerTwenty;
     * other positions leave them unchanged. For example, position 2 hides buttonNine and shows
     * containerTwenty.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        ViewVisibility.hide(binding!!.textTwo)
        if (position > 0) {
            binding!!.inputTwo.isEnabled = true
            binding!!.inputTwo.isFocusable = true
            // The name comes from the server model. toString turns a null name into the text null,
            // which no validator branch accepts.
            documentType = documentModels[position].name.toString()
        } else {
            showToast(getString(R.string.select_document))
        }
        when (position) {
            1 -> {
                binding!!.buttonNine.visibility = View.VISIBLE
                binding!!.containerTwenty.visibility = View.GONE
            }

            2, 3, 4 -> {
                binding!!.buttonNine.visibility = View.GONE
                binding!!.containerTwenty.visibility = View.VISIBLE
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Dispatches by view id. Each section button routes on the stored status strings and flags, so
     * its result depends on which detail responses have already arrived.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Camera path for the PAN image. inputOne must hold exactly 10 characters, checked by
            // length only, and camera permission must be granted. Without permission it only
            // requests it with code 101 and does not open the camera.
            R.id.clTakePhoto -> {

                if (binding!!.inputOne.text.toString()
                        .isNotEmpty() && binding!!.inputOne.text.toString().length == 10
                ) {
                    binding!!.textTwentyThree.visibility = GONE

                    if (hasCameraPermission()) {
                        openSelfieCamera()
                    }else{
                        EasyPermissions.requestPermissions(this, "Allow permission to access camera", 101, Manifest.permission.CAMERA)
                    }
                } else {
                    binding!!.textTwentyThree.visibility = VISIBLE
                }
            }

            R.id.tvClickHere -> {
                // Hands control to the hosting activity through IntListener with the value 0.
                activityCallback.onInt(0)
            }

            R.id.clKYCTakePhoto -> {
                if (validateDocumentInput()) {
                    openFrontCamera()
                }
            }

            // The back capture needs a valid number and a front image in iconFourteen. A failed
            // number check shows the same front-image toast.
            R.id.clKYCTakePhotoBack -> {
                if (validateDocumentInput()) {
                    if (binding!!.iconFourteen.drawable != null) {
                        openBackCamera()
                    } else {
                        showToast("Capture Document Front Image First")
                    }
                } else {
                    showToast("Capture Document Front Image First")
                }
            }

            R.id.clKYCUploadFileBack -> {
                if (validateDocumentInput()) {
                    if (binding!!.iconFourteen.drawable != null) {
                        launchKycBackPicker()
                    } else {
                        showToast("Capture document front image first")
                    }
                } else {
                    showToast("Capture document front image first")
                }
            }

            // The picker opens only when the number validates; validateDocumentInput shows the
            // reason in textTwo otherwise.
            R.id.clKYCUploadFile -> {
                if (validateDocumentInput()) {
                    launchKycFrontPicker()
                }
            }

            // Gallery path for the PAN image. It needs 10 characters in inputOne and storage
            // permission. The request asks for more than hasMediaPermissions checks. On API 33 and
            // up, granting images and video without media location already passes the check.
            R.id.clUploadFile -> {
                if (binding!!.inputOne.text.toString()
                        .isNotEmpty() && binding!!.inputOne.text.toString().length == 10
                ) {

                    if (hasMediaPermissions()) {
                        launchPanPicker()
                    } else {
                        // API 33 and up uses the per-media permissions; Q to 32 uses read storage
                        // plus media location; older versions use read and write storage.
                        if (Build.VERSION.SDK_INT >= 33) {
                            EasyPermissions.requestPermissions(
                                this,
                                "Allow permission to access storage",
                                103,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.ACCESS_MEDIA_LOCATION
                            )
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            EasyPermissions.requestPermissions(
                                this,
                                "Allow permission to access storage", 103,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_MEDIA_LOCATION
                            )
                        } else {
                            EasyPermissions.requestPermissions(
                                this,
                                "Allow permission to access storage",
                                103,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
                    }
                } else {
                    binding!!.textTwentyThree.visibility = VISIBLE
                }
            }

            R.id.btStartVerification -> {
                // Starts the Aadhar flow with the stored user id and a return URL;
                // handleAadharKycStatus opens the capture link from the response.
                vm.doAadharKyc(preferences.getString("token"), AadharKycRequest(preferences.getString("user_id"), "https://api.example/cashierionic/game/profile/profile/document-verification/kyc/"))
            }

            R.id.btUploadPan -> {
                // The flag is set before the upload starts so that the Loading states of the
                // detail fetches that follow do not show the spinner.
                // Nothing is uploaded if no PAN file was resolved.
                val file = panFile
                if (file == null) {
                    showToast("Please select the PAN image again")
                } else {
                    awaitingUpload = true
                    uploadPanDocument(file)
                }
            }

            // Needs both frontFile and backFile. awaitingUpload is set before the request so the
            // spinner rules for uploads apply.
            R.id.btUploadKycDoc -> {
                awaitingUpload = true
                uploadDocumentPair(
                    frontFile!!,
                    backFile!!,
                    binding!!.inputTwo.text.toString()
                )
            }

            // Needs selfieFile. buttonEleven comes back and buttonTen hides right away, before the
            // upload result arrives.
            R.id.btSubmitSelfie -> {
                uploadSelfie(selfieFile!!)
                awaitingUpload = true
                binding!!.buttonEleven.visibility = VISIBLE
                binding!!.buttonTen.visibility = GONE
            }

            R.id.btTakeSelfie -> {
                val values = ContentValues()
                //use the standard intent action MediaStore.ACTION_IMAGE_CAPTURE to launch the camera
                values.put(MediaStore.Images.Media.TITLE, "New Picture")
                values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
                imageUri = requireContext().contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
                // Uses the secure image capture action with front-camera extras. The output goes
                // to a fresh MediaStore row, as with the other captures, and the result goes to
                // capturePhotoLauncher.
                val intent = Intent("android.media.action.IMAGE_CAPTURE_SECURE")
                intent.putExtra(
                    "android.intent.extras.CAMERA_FACING",
                    1
                )
                intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", false)
                intent.putExtra("camerafacing", "front")
                intent.putExtra("previous_mode", "front")
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                capturePhotoLauncher.launch(intent)
            }

            // This capture writes into a new MediaStore row, whose URI is kept in imageUri for
            // the handler.
            R.id.clEditUserImage -> {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, "New Picture")
                values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
                imageUri = requireContext().contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
                val cameraIntent = Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE
                )
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                capturePhotoLauncher.launch(cameraIntent)
            }
            // Hides only the PAN preview and disables buttonThirteen. panFile keeps its value.
            R.id.ivCancelImage -> {
                binding!!.frameThree.visibility = GONE
                binding!!.containerThree.visibility = VISIBLE
                binding!!.buttonThirteen.alpha = 0.5f
                binding!!.buttonThirteen.isEnabled = false
            }

            // Hides the front preview, but frontFile and iconFourteen's drawable stay, so the
            // front-image checks on the back buttons still pass.
            R.id.ivKycFrontCancelImage -> {
                binding!!.frameTwo.visibility = GONE
                binding!!.containerTwo.visibility = VISIBLE
                binding!!.buttonTwelve.alpha = 0.5f
                binding!!.buttonTwelve.isEnabled = false
            }

            // Hides the back preview; backFile and iconThirteen's drawable stay set.
            R.id.ivKycBackCancelImage -> {
                binding!!.frameOne.visibility = GONE
                binding!!.containerOne.visibility = VISIBLE
                binding!!.buttonTwelve.alpha = 0.5f
                binding!!.buttonTwelve.isEnabled = false
            }

            // The flag or any known PAN status shows containerTwentyThree; otherwise
            // containerTwentyOne. The equals calls ignore case and return false on null. For
            // example, a null panStatus with panVerified false shows containerTwentyOne.
            R.id.btPAN -> {
                if ((panVerified || panStatus.equals("verified", true) || panStatus.equals("pending", true) || panStatus.equals("rejected", true))) {
                    binding!!.containerTwentyThree.visibility = VISIBLE
                    binding!!.containerFourteen.visibility = GONE
                    binding!!.containerThirtyThree.visibility = GONE
                    binding!!.containerTwentyOne.visibility = GONE
                    binding!!.containerSix.visibility = GONE
                    binding!!.containerTwentySeven.visibility = GONE
                    ViewVisibility.hide(binding!!.containerThirtyFour)
                }else {
                    binding!!.containerTwentyThree.visibility = GONE
                    binding!!.containerFourteen.visibility = GONE
                    binding!!.containerThirtyThree.visibility = GONE
                    binding!!.containerTwentyOne.visibility = VISIBLE
                    binding!!.containerSix.visibility = GONE
                    binding!!.containerTwentySeven.visibility = GONE
                    ViewVisibility.hide(binding!!.containerThirtyFour)
                }
            }

            // The flag or any known KYC status shows containerFourteen; otherwise containerSix.
            R.id.btKYC -> {
                if ((kycVerified || kycStatus.equals("verified", true) || kycStatus.equals("pending", true) || kycStatus.equals("rejected", true))) {
                    binding!!.containerFourteen.visibility = VISIBLE
                    binding!!.containerTwentyThree.visibility = GONE
                    binding!!.containerThirtyThree.visibility = GONE
                    binding!!.containerTwentyOne.visibility = GONE
                    binding!!.containerSix.visibility = GONE
                    binding!!.containerTwentySeven.visibility = GONE
                    ViewVisibility.hide(binding!!.containerThirtyFour)
                }else {
                    binding!!.containerTwentyThree.visibility = GONE
                    binding!!.containerFourteen.visibility = GONE
                    binding!!.containerThirtyThree.visibility = GONE
                    binding!!.containerTwentyOne.visibility = GONE
                    binding!!.containerSix.visibility = VISIBLE
                    binding!!.containerTwentySeven.visibility = GONE
                    ViewVisibility.hide(binding!!.containerThirtyFour)
                }
            }

            // The flag or any known selfie status shows containerThirtyThree; otherwise
            // containerTwentySeven.
            R.id.btSelfie -> {
                if ((selfieVerified || selfieStatus.equals("verified", true) || selfieStatus.equals("pending", true) || selfieStatus.equals("rejected", true))) {
                    binding!!.containerTwentyThree.visibility = GONE
                    binding!!.containerFourteen.visibility = GONE
                    binding!!.containerThirtyThree.visibility = VISIBLE
                    binding!!.containerTwentyOne.visibility = GONE
                    binding!!.containerSix.visibility = GONE
                    binding!!.containerTwentySeven.visibility = GONE
                    ViewVisibility.hide(binding!!.containerThirtyFour)
                }else {
                    binding!!.containerTwentyThree.visibility = GONE
                    binding!!.containerFourteen.visibility = GONE
                    binding!!.containerThirtyThree.visibility = GONE
                    binding!!.containerTwentyOne.visibility = GONE
                    binding!!.containerSix.visibility = GONE
                    binding!!.containerTwentySeven.visibility = VISIBLE
                    ViewVisibility.hide(binding!!.containerThirtyFour)
                }
            }

            // verified, pending and rejected all lead to containerFourteen, rejected through its
            // own branch. Anything else, including null, leads to containerSix.
            R.id.btPVContinue -> {
                if ((kycVerified || kycStatus.equals("verified", true) || kycStatus.equals("pending", true))) {
                    binding!!.containerFourteen.visibility = VISIBLE
                    binding!!.containerTwentyThree.visibility = GONE
                    binding!!.containerThirtyThree.visibility = GONE
                    binding!!.containerSix.visibility = GONE
                    binding!!.containerTwentyOne.visibility = GONE
                    binding!!.containerTwentySeven.visibility = GONE
                    ViewVisibility.hide(binding!!.containerThirtyFour)
                }else if (kycStatus.equals("rejected", true)){
                    binding!!.containerTwentyThree.visibility = GONE
                    binding!!.containerFourteen.visibility = VISIBLE
                    binding!!.containerThirtyThree.visibility = GONE
                    binding!!.containerSix.visibility = GONE
                    binding!!.containerTwentyOne.visibility = GONE
                    binding!!.containerTwentySeven.visibility = GONE
                    ViewVisibility.hide(binding!!.containerThirtyFour)
                }else {
                    binding!!.containerTwentyThree.visibility = GONE
                    binding!!.containerFourteen.visibility = GONE
                    binding!!.containerThirtyThree.visibility = GONE
                    binding!!.containerSix.visibility = VISIBLE
                    binding!!.containerTwentyOne.visibility = GONE
                    binding!!.containerTwentySeven.visibility = GONE
                    ViewVisibility.hide(binding!!.containerThirtyFour)
                }
            }

            // verified or pending shows the selfie panel without buttonEight, and rejected shows
            // it with buttonEight. Anything else shows containerTwentySeven. Unlike the other
            // section buttons, this one leaves containerThirtyFour as it is.
            R.id.btKycContinue -> {
                if ((selfieVerified || selfieStatus.equals("verified", true) || selfieStatus.equals("pending", true))) {
                    binding!!.containerTwentyThree.visibility = GONE
                    binding!!.containerFourteen.visibility = GONE
                    binding!!.containerThirtyThree.visibility = VISIBLE
                    binding!!.containerTwentyOne.visibility = GONE
                    binding!!.containerSix.visibility = GONE
                    binding!!.containerTwentySeven.visibility = GONE
                    ViewVisibility.hide(binding!!.buttonEight)
                }else if (selfieStatus.equals("rejected", true)) {
                    binding!!.containerTwentyThree.visibility = GONE
                    binding!!.containerFourteen.visibility = GONE
                    binding!!.containerThirtyThree.visibility = VISIBLE
                    binding!!.containerTwentyOne.visibility = GONE
                    binding!!.containerSix.visibility = GONE
                    binding!!.containerTwentySeven.visibility = GONE
                    ViewVisibility.show(binding!!.buttonEight)
                }else {
                    binding!!.containerTwentyThree.visibility = GONE
                    binding!!.containerFourteen.visibility = GONE
                    binding!!.containerThirtyThree.visibility = GONE
                    binding!!.containerTwentyOne.visibility = GONE
                    binding!!.containerSix.visibility = GONE
                    binding!!.containerTwentySeven.visibility = VISIBLE
                }
            }

            // Reopens containerTwentyOne and hides the PAN icon. panStatus is kept, so a later
            // btPAN click still goes to the status panel.
            R.id.btPANUploadAgain -> {
                binding!!.containerTwentyThree.visibility = GONE
                binding!!.containerFourteen.visibility = GONE
                binding!!.containerThirtyThree.visibility = GONE
                binding!!.containerTwentyOne.visibility = VISIBLE
                binding!!.containerSix.visibility = GONE
                binding!!.containerTwentySeven.visibility = GONE
                ViewVisibility.hide(binding!!.containerThirtyFour)
                ViewVisibility.hide(binding!!.buttonThree)
                ViewVisibility.hide(binding!!.iconTen)
            }

            // Reopens containerSix and hides the KYC icon. kycStatus is kept, so btKYC still goes
            // to containerFourteen.
            R.id.btKycUploadAgain -> {
                binding!!.containerTwentyThree.visibility = GONE
                binding!!.containerFourteen.visibility = GONE
                binding!!.containerThirtyThree.visibility = GONE
                binding!!.containerTwentyOne.visibility = GONE
                binding!!.containerSix.visibility = VISIBLE
                binding!!.containerTwentySeven.visibility = GONE
                ViewVisibility.hide(binding!!.containerThirtyFour)
                ViewVisibility.hide(binding!!.buttonThree)
                ViewVisibility.hide(binding!!.iconEight)
            }

            // Reopens containerTwentySeven and hides the selfie icon and buttonEight; selfieStatus
            // is kept.
            R.id.btSelfieUploadAgain -> {
                binding!!.containerTwentyThree.visibility = GONE
                binding!!.containerFourteen.visibility = GONE
                binding!!.containerThirtyThree.visibility = GONE
                binding!!.containerTwentyOne.visibility = GONE
                binding!!.containerSix.visibility = GONE
                binding!!.containerTwentySeven.visibility = VISIBLE
                ViewVisibility.hide(binding!!.buttonEight)
                ViewVisibility.hide(binding!!.iconSixteen)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an AppCompatActivity; the !! on the cast result throws when there is no
        // activity.
        val appCompatActivity = activity as AppCompatActivity?
        val actionBar = appCompatActivity!!.supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Inflates with DataBindingUtil so that onViewCreated can attach the ViewModel and the
     * lifecycle owner to the layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_document_verification,
            container,
            false
        )

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind ViewModel
        binding.setViewModel(vm)
        // Lets LiveData bindings in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this

        // The host must implement IntListener and be a MyProfileActivity, or these casts throw.
        // Both fields are needed before setupKycState and the handlers, which read preferences.
        activityCallback = activity as IntListener
        preferences = AppPreferences(activity as MyProfileActivity?)
        // Listeners and watchers are in place before setupKycState starts the fetches, so the
        // responses find a wired view.
        bindClickListeners()

        TextGradient.applyGradientToText(binding.buttonFourteen)
        setupKycState()
        showKycHelpText()
    }

    /**
     * Maps a content URI to a filesystem file. Downloads-provider and msf ids are first rewritten
     * to media-provider image ids. Document image URIs are then looked up in MediaStore by the
     * number after the colon; any other URI is queried for its own DATA column. For example, a
     * path of /document/image:42 queries _id=42.
     */
    fun resolveFileFromUri(context: Context, uri: Uri?): File? {
        uri ?: return null

        // Early exit if URI path is missing
        if (uri.path == null) return null
        val actualUri = Uri.parse(
            uri.toString()
                .replace(
                    "content://com.android.providers.downloads.documents/",
                    "content://com.android.providers.media.documents/"
                )
                .replace("/msf%3A", "/image%3A")
        )

        var filePath = ""
        var queryUri = actualUri
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        if (actualUri.path?.contains("/document/image:") == true) { // files selected from "Documents"
            queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            selection = "_id=?"
            // getDocumentId returns the type and id, for example image:42, and index 1 after
            // splitting on the colon is the numeric id.
            selectionArgs = arrayOf(DocumentsContract.getDocumentId(actualUri).split(":")[1])
        }

        // Query the ContentProvider to get file details
        try {
            val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)
            val cursor =
                context.contentResolver.query(queryUri, filePathColumn, selection, selectionArgs, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    filePath =
                        it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) ?: ""
                }
            }
        } catch (e: Exception) {
            // A failed query is only logged, and the path fallbacks below still run.
            Log.i("GetFileUri Exception:", e.message ?: "")
        }

        // Fallback to using the actual path if ContentResolver fails
        if (filePath.isEmpty()) {
            if (actualUri.path?.contains("/document/raw:") == true) {
                // raw: ids already carry an absolute path. For example,
                // /document/raw:/storage/x.jpg gives /storage/x.jpg.
                filePath = actualUri.path!!.replace("/document/raw:", "")
            } else if (actualUri.path?.contains("/document/primary:") == true) {
                // For example, /document/primary:DCIM/a.jpg becomes
                // /storage/emulated/0/DCIM/a.jpg.
                filePath = actualUri.path!!.replace("/document/primary:", "/storage/emulated/0/")
            } else {
                return null
            }
        }

        // Return File object only if filePath is valid
        return if (filePath.isNotEmpty()) File(filePath) else null
    }

    // This converts URI into real path of a file
    fun getRealPathFromUri(contentURI: Uri?): String? {
        // Reads the DATA column through the activity's managedQuery. Any exception, including an
        // empty cursor, a null cursor or a host that is not a MyProfileActivity, falls back to the
        // URI's own path, which is null for a null URI. The camera handlers unwrap the result with
        // !!.
        return try {
            @SuppressLint("Recycle") val cursor: Cursor? = (activity as MyProfileActivity).managedQuery(
                contentURI, arrayOf(MediaStore.Images.Media.DATA), null, null, null
            )
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } catch (e: Exception) {
            contentURI?.path
        }
    }

    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.CAMERA
        )
    }

    /**
     * Android 13 (API 33) and up checks images and video, Q to 32 checks read storage, and older
     * versions check read and write storage. Media location is never part of the check.
     */
    private fun hasMediaPermissions(): Boolean {
        when {
            Build.VERSION.SDK_INT >= 33 -> {
                return EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                return EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

            else -> {
                return EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    private fun showToast(data: String) {
        Toast.makeText(activity, data, Toast.LENGTH_LONG).show()
    }


    /**
     * Subscribes each handler to its LiveData through observeNonNull, with the fragment as owner.
     * vm.kycData feeds the PAN upload handler, not a KYC handler.
     */
    override fun initView() {
        observeNonNull(
            this,
            vm.upload,
            ::handleDocumentUploadStatus
        )
        observeNonNull(
            this,
            vm.documents,
            ::handleDocumentListStatus
        )
        observeNonNull(
            this,
            vm.kycStatus,
            ::handleKycStatusResponse
        )
        observeNonNull(
            this,
            vm.kycData,
            ::handlePanUploadStatus
        )
        observeNonNull(
            this,
            vm.panDetails,
            ::handlePanDetailsStatus
        )
        observeNonNull(
            this,
            vm.aadharKyc,
            ::handleAadharKycStatus
        )
        observeNonNull(
            this,
            vm.kycDetails,
            ::handleKycDetailsStatus
        )
        observeNonNull(
            this,
            vm.selfieUpload,
            ::handleSelfieUploadStatus
        )
        observeNonNull(
            this,
            vm.selfieDetails,
            ::handleSelfieDetailsStatus
        )
    }

    /**
     * Each of these nine private classes holds the fragment and forwards its single argument to
     * one handler. For example, PanUpdateCallback forwards to handlePanUploadStatus. Their
     * argument types match the LiveData streams that initView subscribes.
     */
    private class PanUpdateCallback(val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<JSONObject>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<JSONObject>>) = receiver.handlePanUploadStatus(p1)
    }

    private class PanDetailsCallback(val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<PanDetailsResponse>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<PanDetailsResponse>>) =
            receiver.handlePanDetailsStatus(p1)
    }

    private class KycUpdateCallback(val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<Any>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<Any>>) =
            receiver.handleDocumentUploadStatus(p1)
    }

    private class DocsTypeCallback(val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<List<DocumentModel>>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<List<DocumentModel>>>) =
            receiver.handleDocumentListStatus(p1)
    }

    private class KycStatusCallback(val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<KycStatusResponse>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<KycStatusResponse>>) =
            receiver.handleKycStatusResponse(p1)
    }

    private class AadharCallback(val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<AadharKycResponse>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<AadharKycResponse>>) =
            receiver.handleAadharKycStatus(p1)
    }

    private class KycDetailsCallback(private val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<KycDetailsResponse>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<KycDetailsResponse>>) {
            receiver.handleKycDetailsStatus(p1)
        }
    }

    private class SelfieUploadCallback(private val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<Any>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<Any>>) {
            receiver.handleSelfieUploadStatus(p1)
        }
    }

    private class SelfieDetailsCallback(private val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<SelfieDetailsResponse>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<SelfieDetailsResponse>>) {
            receiver.handleSelfieDetailsStatus(p1)
        }
    }
}

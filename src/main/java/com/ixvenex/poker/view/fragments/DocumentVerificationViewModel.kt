/*
 * Backs the document verification screens. Each network method launches a coroutine in
 * viewModelScope, sets its LiveData to Resource.Loading, then copies every value emitted by the
 * matching DataRepository flow into that same LiveData, so observers see Loading and then the
 * repository's results. Each request has its own pair of private holder and public getter, and the
 * getter returns that same MutableLiveData instance. Selfie instructions are built locally without
 * the repository and posted to a separate LiveData. No call order is enforced, and the id
 * argument, null included, is passed through unchanged.
 */
package com.ixvenex.poker.view.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.AadharKycRequest
import com.ixvenex.poker.model.AadharKycResponse
import com.ixvenex.poker.model.DocumentModel
import com.ixvenex.poker.model.KycDetailsResponse
import com.ixvenex.poker.model.KycStatusResponse
import com.ixvenex.poker.model.PanDetailsResponse
import com.ixvenex.poker.model.SelfieDetailsResponse
import com.ixvenex.poker.model.SelfieInsData
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.json.JSONObject

@HiltViewModel
class DocumentVerificationViewModel @Inject constructor(
    private val dataRepository: DataRepository
) : BaseViewModel() {

    /**
     * Receives the locally built instruction list from loadSelfieInstructions; the value posted is
     * the mutable backing list itself, not a copy.
     */
    val selfieInstructionsResult = MutableLiveData<List<SelfieInsData>>()

    /**
     * Backing list that loadSelfieInstructions appends to; nothing here clears it, so entries from
     * earlier calls remain.
     */
    private val selfieInstructions: MutableList<SelfieInsData> = mutableListOf()

    private val documentsResult = MutableLiveData<Resource<BaseResponse<List<DocumentModel>>>>()
    /**
     * Returns the private holder itself, so callers observe the same instance that
     * getKYCDocumentList writes.
     */
    val documents: MutableLiveData<Resource<BaseResponse<List<DocumentModel>>>> get() = documentsResult

    private val kycStatusResult = MutableLiveData<Resource<BaseResponse<KycStatusResponse>>>()
    val kycStatus get() = kycStatusResult

    private val panDetailsResult = MutableLiveData<Resource<BaseResponse<PanDetailsResponse>>>()
    val panDetails get() = panDetailsResult

    private val kycDetailsResult = MutableLiveData<Resource<BaseResponse<KycDetailsResponse>>>()
    val kycDetails get() = kycDetailsResult

    private val selfieDetailsResult =
        MutableLiveData<Resource<BaseResponse<SelfieDetailsResponse>>>()
    val selfieDetails get() = selfieDetailsResult

    /**
     * Written only by panUploadData, and holds the raw JSONObject payload returned for the PAN
     * update.
     */
    private val kycDataResult = MutableLiveData<Resource<BaseResponse<JSONObject>>>()
    val kycData get() = kycDataResult

    private val uploadResult = MutableLiveData<Resource<BaseResponse<Any>>>()
    val upload get() = uploadResult

    private val selfieUploadResult = MutableLiveData<Resource<BaseResponse<Any>>>()
    val selfieUpload get() = selfieUploadResult

    private val aadharKycResult = MutableLiveData<Resource<BaseResponse<AadharKycResponse>>>()
    val aadharKyc get() = aadharKycResult

    /**
     * Uses postValue, which may be called from any thread and delivers on the main thread later,
     * unlike the direct value assignments in the network methods.
     */
    fun loadSelfieInstructions() {
        selfieInstructions.add(SelfieInsData("The background of photograph should be of light colour."))
        selfieInstructions.add(SelfieInsData("Photograph should be captured in proper light. » The photo should capture the full face, front view. The eyes must be open and clearly visible and must not be covered by hairs or eyeglass frames. » There should not be any distracting shadows on the face."))
        selfieInstructions.add(SelfieInsData("Photograph should be captured in proper light. » The photo should capture the full face, front view. The eyes must be open and clearly visible and must not be covered by hairs or eyeglass frames. » There should not be any distracting shadows on the face."))
        selfieInstructions.add(SelfieInsData("The photograph should be in color and should not be blurred."))
        selfieInstructions.add(SelfieInsData("The expression on the face should look natural."))
        selfieInstructionsResult.postValue(selfieInstructions)
    }

    fun panUploadData(id: String?, body: RequestBody) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed,
            // and observers see Loading before any result arrives.
            kycDataResult.value = Resource.Loading()
            // Collection lasts until the flow completes or the ViewModel is cleared, which cancels
            // viewModelScope. A second call starts another collector that writes to the same
            // LiveData, so whichever emits last wins.
            dataRepository.updatePanDetails(id, body).collect {
                kycDataResult.value = it
            }
        }
    }

    fun uploadKycData(id: String?, body: RequestBody) {
        viewModelScope.launch {
            uploadResult.value = Resource.Loading()
            dataRepository.uploadKYCDetailsData(id, body).collect {
                uploadResult.value = it
            }
        }
    }

    /**
     * Keeps its own LiveData separate from upload, so a selfie upload and a KYC document upload
     * can be in progress without overwriting each other's state.
     */
    fun uploadSelfie(id: String?, body: RequestBody) {
        viewModelScope.launch {
            selfieUploadResult.value = Resource.Loading()
            dataRepository.updateSelfie(id, body).collect {
                selfieUploadResult.value = it
            }
        }
    }

    /**
     * Sends the request object rather than a RequestBody, and the result goes to aadharKyc.
     */
    fun doAadharKyc(id: String?,aadharKycRequest: AadharKycRequest) {
        viewModelScope.launch {
            aadharKycResult.value = Resource.Loading()
            dataRepository.loadAadharKycDoc(id, aadharKycRequest).collect {
                aadharKycResult.value = it
            }
        }
    }

    /**
     * The flow flag is passed straight to the repository, which decides its effect.
     */
    fun getKYCDetailsData(id: String?,flow:Boolean) {
        viewModelScope.launch {
            kycDetailsResult.value = Resource.Loading()
            dataRepository.loadKYCDetailsData(id,flow).collect {
                kycDetailsResult.value = it
            }
        }
    }

    /**
     * Loading replaces any earlier document list in documents until the new flow emits.
     */
    fun getKYCDocumentList(id: String?) {
        viewModelScope.launch {
            documentsResult.value = Resource.Loading()
            dataRepository.getKYCDocumentList(id).collect {
                documentsResult.value = it
            }
        }
    }

    fun getKycStatusData(id: String?) {
        viewModelScope.launch {
            kycStatusResult.value = Resource.Loading()
            dataRepository.loadKYCStatus(id).collect {
                kycStatusResult.value = it
            }
        }
    }

    fun getPanDetailsData(id: String?) {
        viewModelScope.launch {
            panDetailsResult.value = Resource.Loading()
            dataRepository.loadPanDetailsData(id).collect {
                panDetailsResult.value = it
            }
        }
    }

    /**
     * Same Loading-then-collect pattern as the other loaders, writing to selfieDetails.
     */
    fun getSelfieDetailsData(id: String?) {
        viewModelScope.launch {
            selfieDetailsResult.value = Resource.Loading()
            dataRepository.loadSelfieDetailsData(id).collect {
                selfieDetailsResult.value = it
            }
        }
    }

}

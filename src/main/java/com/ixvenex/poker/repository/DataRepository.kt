/*
 * Exposes backend calls as cold flows: each method builds a flow that, once collected, calls one
 * ApiInterface method on the IO dispatcher, prints the result and emits it, mostly wrapped in
 * Resource.Success. No request is sent until the returned flow is collected, and each new
 * collection of the same flow sends the request again. When a catch follows flowOn, its handler
 * runs in the collector's context and handles only exceptions from the call or the emission
 * upstream, not from the collector's own code. Methods without catch let any exception end the
 * flow and reach the collector. The handlers are called in two forms: with the exception alone, or
 * invoked with the flow collector and the exception, which gives them a collector to emit into.
 */
package com.ixvenex.poker.repository

import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.AadharKycRequest
import com.ixvenex.poker.model.AadharKycResponse
import com.ixvenex.poker.model.AddAccountResponse
import com.ixvenex.poker.model.AddBankRequest
import com.ixvenex.poker.model.AppUpdateModel
import com.ixvenex.poker.model.BankListResponse
import com.ixvenex.poker.model.ChangeForgetPasswordRequest
import com.ixvenex.poker.model.ChangeForgetPasswordResponse
import com.ixvenex.poker.model.DataModel
import com.ixvenex.poker.model.DetectUserRequest
import com.ixvenex.poker.model.DetectUserResponse
import com.ixvenex.poker.model.DocumentModel
import com.ixvenex.poker.model.ForgetPasswordRequest
import com.ixvenex.poker.model.ForgetPasswordResponse
import com.ixvenex.poker.model.ForgetPasswordVerifyOTPRequest
import com.ixvenex.poker.model.ForgetPasswordVerifyOTPResponse
import com.ixvenex.poker.model.IfscDetailsResponse
import com.ixvenex.poker.model.KycDetailsResponse
import com.ixvenex.poker.model.KycStatusResponse
import com.ixvenex.poker.model.LoginRequest
import com.ixvenex.poker.model.LoginResponse
import com.ixvenex.poker.model.PageDescriptionDataModel
import com.ixvenex.poker.model.PanDetailsResponse
import com.ixvenex.poker.model.PaymentDataModel
import com.ixvenex.poker.model.PaymentStatusModel
import com.ixvenex.poker.model.PreferNumCallRequest
import com.ixvenex.poker.model.PreferNumCallResponse
import com.ixvenex.poker.model.ProfileChangePasswordRequest
import com.ixvenex.poker.model.ProfileVerifyEmailOTPRequest
import com.ixvenex.poker.model.ProfileVerifyMobOTPRequest
import com.ixvenex.poker.model.RegisterUserRequest
import com.ixvenex.poker.model.RegisterUserResponse
import com.ixvenex.poker.model.SelfieDetailsResponse
import com.ixvenex.poker.model.SetBankDefaultRequest
import com.ixvenex.poker.model.SetDefaultBankResponse
import com.ixvenex.poker.model.SetPasswordRequest
import com.ixvenex.poker.model.SignUpSignInRequest
import com.ixvenex.poker.model.SignUpSignInResponse
import com.ixvenex.poker.model.TokenExpireModel
import com.ixvenex.poker.model.TransactionRequestModel
import com.ixvenex.poker.model.UpdateUserNameRequest
import com.ixvenex.poker.model.UserInfoModel
import com.ixvenex.poker.model.VerifyEmailRequest
import com.ixvenex.poker.model.VerifyEmailResponse
import com.ixvenex.poker.model.VerifyOTPRequest
import com.ixvenex.poker.model.VerifyOTPResponse
import com.ixvenex.poker.model.VerifyProMobNoRequest
import com.ixvenex.poker.model.VerifyProMobNoResponse
import com.ixvenex.poker.network.ApiInterface
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.utils.SignalHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Response

// Wraps each ApiInterface call in a flow that runs on the IO dispatcher.
class DataRepository constructor(
    private val apiInterface: ApiInterface,
    private val preferenceHelper: SignalHolder
) {

    /**
     * There is no catch operator on this flow, so any exception from the payment status call
     * reaches the collector. This differs from the token-based methods below, which catch their
     * errors (most only log them; adding an account and changing the password emit Error).
     */
    suspend fun sendPaymentStatus(
        token: String,
        orderId: String
    ): Flow<Resource<BaseResponse<PaymentStatusModel>>> = flow {
        // The order id and token go to the server unchanged, and the response is emitted as it
        // arrives, with no check of its content.
        val data = apiInterface.sendPaytmPaymentStatus(token, orderId)
        // println writes the response's toString to standard output, so the request result shows
        // in the process log on every call; the same logging step appears in each method below.
        println(data)
        // Success is emitted whatever status the body carries, so callers must read the
        // BaseResponse to tell an accepted payment from a rejected one.
        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)

    /**
     * The token is nullable here and is forwarded as it is, so a null token reaches the API call
     * rather than being rejected first.
     */
    suspend fun setBankdefault(
        token: String?,
        request: SetBankDefaultRequest
    ): Flow<Resource<BaseResponse<SetDefaultBankResponse>>> = flow {
        // Any exception thrown by this call skips the emit below and goes to the catch block,
        // which receives only the exception.
        val data = apiInterface.setBankDefault(token, request)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            SetBankDefaultErrorHandler(e)
        }

    /**
     * The flow follows the same call, print and emit sequence as setBankdefault, differing only in
     * the endpoint and in the error handler that gets the exception.
     */
    suspend fun setPasswordProfile(
        token: String?,
        request: SetPasswordRequest
    ): Flow<Resource<BaseResponse<Any>>> = flow {
        val data = apiInterface.setPassword(token, request)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            SetPasswordProfileErrorHandler(e)
        }

    /**
     * The caller builds the multipart or raw RequestBody, and this method passes it through
     * untouched to the upload call.
     */
    suspend fun updatePanDetails(
        token: String?,
        body: RequestBody
    ): Flow<Resource<BaseResponse<JSONObject>>> = flow {
        // A RequestBody of this kind can usually be written only once, so a body reused across two
        // collections may fail on the second upload.
        val data = apiInterface.uploadPanDetails(token, body)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            UpdatePanDetailsErrorHandler(e)
        }


    /**
     * Only the selfie upload call and its error handler set this apart from updatePanDetails; the
     * result is typed as Any, so callers cast whatever data the server returns.
     */
    suspend fun updateSelfie(
        token: String?,
        body: RequestBody
    ): Flow<Resource<BaseResponse<Any>>> = flow {
        val data = apiInterface.uploadSelfie(token, body)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            UpdateSelfieErrorHandler(e)
        }


    /**
     * A failed rename reaches UpdateUserNameErrorHandler through catch, and a normal response is
     * emitted as Success without its status being checked.
     */
    suspend fun updateUserName(
        token: String?,
        request: UpdateUserNameRequest
    ): Flow<Resource<BaseResponse<Any>>> = flow {
        val data = apiInterface.updateUserName(token, request)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            UpdateUserNameErrorHandler(e)
        }

    /**
     * The prebuilt body is sent to the KYC details upload, and the response data is typed as Any,
     * as in updateSelfie.
     */
    suspend fun uploadKYCDetailsData(
        token: String?,
        body: RequestBody
    ): Flow<Resource<BaseResponse<Any>>> = flow {
        val data = apiInterface.uploadKYCDetails(token, body)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            UploadKycDetailsErrorHandler(e)
        }


    /**
     * The IFSC code is forwarded as given, with no length or format check, so an empty or
     * malformed code is left for the server to reject.
     */
    suspend fun verifyIfscCode(
        token: String?,
        ifscCode: String
    ): Flow<Resource<BaseResponse<IfscDetailsResponse>>> = flow {
        val data = apiInterface.verifyIfscCode(token, ifscCode)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            VerifyIfscErrorHandler()(this, e)
        }

    /**
     * This handler and those below are invoked with this, the downstream FlowCollector, so they
     * are able to emit a value after a failure instead of only ending the flow.
     */
    suspend fun verifyProEmailOTP(
        token: String?,
        request: ProfileVerifyEmailOTPRequest
    ): Flow<Resource<BaseResponse<JSONObject>>> = flow {
        val data = apiInterface.profileVerifyEmailOTP(token, request)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            VerifyProEmailOtpErrorHandler()(this, e)
        }

    /**
     * Same shape as verifyProEmailOTP, but the request goes to the mobile OTP verification
     * endpoint and failures go to the mobile OTP handler.
     */
    suspend fun verifyProMobOTP(
        token: String?,
        request: ProfileVerifyMobOTPRequest
    ): Flow<Resource<BaseResponse<JSONObject>>> = flow {
        val data = apiInterface.profileVerifyMobileOTP(token, request)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            VerifyProMobOtpErrorHandler()(this, e)
        }

    /**
     * The number check for the profile runs before any OTP step; this method only sends the
     * request and emits the reply.
     */
    suspend fun verifyProfileMobNo(
        token: String?,
        request: VerifyProMobNoRequest
    ): Flow<Resource<BaseResponse<VerifyProMobNoResponse>>> = flow {
        val data = apiInterface.verifyMobileForProfile(token, request)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            VerifyProfileMobNoErrorHandler()(this, e)

        }

    /**
     * A successful emit here means only that the server answered; whether the mail was sent
     * depends on the VerifyEmailResponse content.
     */
    suspend fun verifyUserEmail(
        token: String?,
        request: VerifyEmailRequest
    ): Flow<Resource<BaseResponse<VerifyEmailResponse>>> = flow {
        val data = apiInterface.sendEmailForVerification(token, request)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            VerifyUserEmailErrorHandler()(this, e)

        }

    /**
     * The explicit type argument fixes the element type as the declared Resource type, so values
     * emitted from the catch block need not be Resource.Success.
     */
    suspend fun addAccountNumber(
        token: String?,
        request: AddBankRequest
    ): Flow<Resource<BaseResponse<AddAccountResponse>>> = flow<Resource<BaseResponse<AddAccountResponse>>> {
        val data = apiInterface.addAccount(token, request)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            AddAccountNumberErrorHandler()(this, e)
        }


    /**
     * As in addAccountNumber, the explicit flow type leaves room for the handler to emit a
     * non-success Resource into the same stream.
     */
    suspend fun changePasswordProfile(
        token: String?,
        request: ProfileChangePasswordRequest
    ): Flow<Resource<BaseResponse<Any>>> = flow<Resource<BaseResponse<Any>>> {
        val data = apiInterface.changePasswordProfile(token, request)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            ChangePasswordErrorHandler()(this, e)
        }

    /**
     * Parameters come in as version then platform, but the API call takes platform first, so
     * callers must keep to this method's order and not the endpoint's.
     */
    suspend fun checkAppVersion(
        appVersion: String,
        platform: String
    ): Flow<Resource<BaseResponse<AppUpdateModel>>> = flow {
        // Swapping these two arguments would send the platform as the version and the version as
        // the platform, with no compile error since both are strings.
        val data = apiInterface.checkAppVersion(platform, appVersion)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            AppVersionErrorHandler()(this, e)
        }

    /**
     * This flow has no catch, so a network or parsing failure while changing a forgotten password
     * ends the flow with that exception at the collector.
     */
    suspend fun doChangePassword(request: ChangeForgetPasswordRequest): Flow<Resource<BaseResponse<ChangeForgetPasswordResponse>>> =
        flow {
            val data = apiInterface.changePassword(request)
            println(data)
            emit(Resource.Success(data))
        }.flowOn(Dispatchers.IO)

    /**
     * Sends the OTP request for password recovery; errors are not caught here and must be handled
     * by the collector.
     */
    suspend fun doForgetPassword(request: ForgetPasswordRequest): Flow<Resource<BaseResponse<ForgetPasswordResponse>>> =
        flow {
            val data = apiInterface.sendForgetPasswordOTP(request)
            println(data)
            emit(Resource.Success(data))
        }.flowOn(Dispatchers.IO)

    /**
     * Login takes no token and has no catch, so any failure of the call is thrown to the code that
     * collects this flow.
     */
    suspend fun doLogin(request: LoginRequest): Flow<Resource<BaseResponse<LoginResponse>>> = flow {
        val data = apiInterface.login(request)
        println(data)
        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)

    /**
     * doSignUp and getOTP both call sendOTP with the same request type and emit the same result,
     * so either reaches the same endpoint.
     */
    suspend fun doSignUp(request: SignUpSignInRequest): Flow<Resource<BaseResponse<SignUpSignInResponse>>> =
        flow {
            val data = apiInterface.sendOTP(request)
            println(data)
            emit(Resource.Success(data))
        }.flowOn(Dispatchers.IO)

    /**
     * The token is non-null here, unlike most methods, and any failure of the transaction request
     * propagates to the collector, since there is no catch.
     */
    suspend fun doTransaction(
        token: String,
        model: TransactionRequestModel
    ): Flow<Resource<BaseResponse<PaymentDataModel>>> = flow {
        val data = apiInterface.doTransactionRequest(token, model)
        println(data)
        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)

    /**
     * Looks up the user for the password-recovery path; the result is emitted as Success and
     * exceptions are left uncaught.
     */
    suspend fun doUserDetect(request: DetectUserRequest): Flow<Resource<BaseResponse<DetectUserResponse>>> =
        flow {
            val data = apiInterface.detectUserForgetPassword(request)
            println(data)
            emit(Resource.Success(data))
        }.flowOn(Dispatchers.IO)

    /**
     * Registration sends the request as given and emits the reply; a thrown error reaches the
     * collector directly.
     */
    suspend fun doUserRegistration(request: RegisterUserRequest): Flow<Resource<BaseResponse<RegisterUserResponse>>> =
        flow {
            val data = apiInterface.registerUser(request)
            println(data)
            emit(Resource.Success(data))
        }.flowOn(Dispatchers.IO)

    /**
     * Verifies the password-recovery OTP; like the other recovery steps, this flow has no catch.
     */
    suspend fun doVerifyForgetPasswordOTP(request: ForgetPasswordVerifyOTPRequest): Flow<Resource<BaseResponse<ForgetPasswordVerifyOTPResponse>>> =
        flow {
            val data = apiInterface.verifyForgetPasswordOTP(request)
            println(data)
            emit(Resource.Success(data))
        }.flowOn(Dispatchers.IO)

    /**
     * Sends the OTP check and emits the reply, and leaves any exception to the collector.
     */
    suspend fun doVerifyOTP(request: VerifyOTPRequest): Flow<Resource<BaseResponse<VerifyOTPResponse>>> =
        flow {
            val data = apiInterface.verifyOTP(request)
            println(data)
            emit(Resource.Success(data))
        }.flowOn(Dispatchers.IO)

    /**
     * The document list is emitted as a List inside BaseResponse; failures go to
     * KycDocumentListErrorHandler with the exception only.
     */
    suspend fun getKYCDocumentList(token: String?): Flow<Resource<BaseResponse<List<DocumentModel>>>> =
        flow {
            val data = apiInterface.getKYCDocumentList(token)
            println(data)
            emit(Resource.Success(data))
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                KycDocumentListErrorHandler(e)
            }


    /**
     * Same call and result type as doSignUp, so changing sendOTP affects both paths.
     */
    suspend fun getOTP(request: SignUpSignInRequest): Flow<Resource<BaseResponse<SignUpSignInResponse>>> =
        flow {
            val data = apiInterface.sendOTP(request)
            println(data)
            emit(Resource.Success(data))
        }.flowOn(Dispatchers.IO)

    /**
     * Unlike the rest, this emits the raw Retrofit Response without a Resource wrapper, so callers
     * read the HTTP status and body from it themselves.
     */
    suspend fun isTokenExpired(token: String): Flow<Response<TokenExpireModel>> = flow {
        val data = apiInterface.isTokenExpired(token)
        println(data)
        // A Response is emitted for any status the server returns, so the expiry check depends on
        // the collector inspecting it.
        emit(data)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            IsTokenExpiredErrorHandler(e)
        }


    /**
     * The Aadhaar KYC request is forwarded with the possibly null token, and errors go to a
     * handler that receives only the exception.
     */
    suspend fun loadAadharKycDoc(
        token: String?,
        request: AadharKycRequest
    ): Flow<Resource<BaseResponse<AadharKycResponse>>> = flow {
        val data = apiInterface.doAadharKyc(token, request)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LoadAadharKycDocErrorHandler(e)
        }

    /**
     * The list comes back as an ArrayList inside BaseResponse, and an empty list is emitted as a
     * normal Success.
     */
    suspend fun loadAddedBankData(token:String?): Flow<Resource<BaseResponse<ArrayList<BankListResponse>>>> = flow {
        val data = apiInterface.getAddedBankList(token)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LoadAddedBankDataErrorHandler(e)
        }

    /**
     * Needs no token, so it can run before login; failures go to LoadAppInitialDataErrorHandler.
     */
    suspend fun loadAppInitialData(): Flow<Resource<BaseResponse<DataModel>>> = flow {
        val data = apiInterface.loadAppInitialData()
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LoadAppInitialDataErrorHandler(e)
        }

    /**
     * forceRefresh is passed straight to the API call, and how it is used is left to the endpoint.
     */
    suspend fun loadKYCDetailsData(token: String?, forceRefresh: Boolean): Flow<Resource<BaseResponse<KycDetailsResponse>>> = flow {
        val data = apiInterface.getsKYCDetails(token, forceRefresh)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            KycDetailsErrorHandler()(this, e)
        }

    /**
     * The status result is emitted as Success; on failure the handler gets the collector and the
     * exception.
     */
    suspend fun loadKYCStatus(token: String?): Flow<Resource<BaseResponse<KycStatusResponse>>> = flow {
        val data = apiInterface.getKycStatus(token)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            KycStatusErrorHandler()(this, e)
        }

    /**
     * Fetches stored PAN details with the nullable token and hands any error, with the collector,
     * to PanDetailsErrorHandler.
     */
    suspend fun loadPanDetailsData(token:String?): Flow<Resource<BaseResponse<PanDetailsResponse>>> = flow {
        val data = apiInterface.getPanDetails(token)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            PanDetailsErrorHandler()(this, e)
        }

    /**
     * Same pattern as loadPanDetailsData, for selfie details.
     */
    suspend fun loadSelfieDetailsData(token: String?): Flow<Resource<BaseResponse<SelfieDetailsResponse>>> = flow {
        val data = apiInterface.getSelfieDetails(token)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            SelfieDetailsErrorHandler()(this, e)
        }

    /**
     * No token and no catch, so a failure while loading the terms text is thrown to the collector.
     */
    suspend fun loadTermAndConditionData(): Flow<Resource<BaseResponse<PageDescriptionDataModel>>> = flow {
        val data = apiInterface.loadTermAndConditionDesc()
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)


    /**
     * Profile data is fetched with the nullable token; failures go, together with the collector,
     * to UserInfoErrorHandler.
     */
    suspend fun loadUserInfoData(
        token: String?
    ): Flow<Resource<BaseResponse<UserInfoModel>>> = flow {
        val data = apiInterface.getProfilePerDetData(token)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            UserInfoErrorHandler()(this, e)
        }

    /**
     * Sends the preferred calling number and emits the reply; the error handler receives the
     * exception alone.
     */
    suspend fun prefMobToCall(
        token: String?,
        request: PreferNumCallRequest
    ): Flow<Resource<BaseResponse<PreferNumCallResponse>>> = flow {
        val data = apiInterface.updatePreNumCall(token, request)
        println(data)

        emit(Resource.Success(data))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            PrefMobToCallErrorHandler(e)
        }


}

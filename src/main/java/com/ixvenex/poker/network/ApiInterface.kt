/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, turned into a working client by
 * retrofit.create in NetworkModule. Each path is relative to the Retrofit base URL, and JSON
 * bodies pass through the Gson converter. Calls returning BaseResponse throw on a non-2xx status,
 * while those returning Response hand back the status for the caller to check. Signed-in calls
 * pass the session token in a header named token, while the sign-in, registration and
 * forgot-password calls send none.
 */
package com.ixvenex.poker.network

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

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiInterface {

    /**
     * Sends no token, so it can run before the user signs in.
     */
    @GET("pokerapi/v1/website/appInitData/callingStation")
    suspend fun loadAppInitialData(): BaseResponse<DataModel>

    @GET("pokerapi/v1/cms/cmsInfo?urlName=poker/faq")
    suspend fun loadHelpAndFaqDesc(): BaseResponse<PageDescriptionDataModel>

    @GET("pokerapi/v1/cms/cmsInfo?urlName=how-to-play-poker")
    suspend fun loadHowPlayDesc(): BaseResponse<PageDescriptionDataModel>

    @GET("pokerapi/v1/cms/page-content/terms-of-use-5")
    suspend fun loadTermAndConditionDesc(): BaseResponse<PageDescriptionDataModel>

    @GET("pokerapi/v1/website/newDeviceVersion/{type}/{version}")
    suspend fun checkAppVersion(
        @Path("type") type: String,
        @Path("version") version: String
    ): BaseResponse<AppUpdateModel>

    /**
     * Starts the OTP sign-in; verifyOTP then checks the code the user enters.
     */
    @POST("pokerapi/v1/user/sendOtp")
    suspend fun sendOTP(@Body request: SignUpSignInRequest) :
            BaseResponse<SignUpSignInResponse>

    @POST("pokerapi/v1/user/login/verifyOtp")
    suspend fun verifyOTP(@Body request: VerifyOTPRequest): BaseResponse<VerifyOTPResponse>

    /**
     * With a null token, Retrofit leaves the header out instead of sending an empty one.
     */
    @POST("pokerapi/v1/user/set-password")
    suspend fun setPassword(
        @Header("token") token: String?,
        @Body request: SetPasswordRequest
    ): BaseResponse<Any>

    @POST("pokerapi/v1/user/login")
    suspend fun login(@Body request: LoginRequest): BaseResponse<LoginResponse>

    @POST("pokerapi/v1/user/register")
    suspend fun registerUser(@Body request: RegisterUserRequest): BaseResponse<RegisterUserResponse>

    /**
     * The four forgot-password calls share one path prefix and carry no token, since the user is
     * not signed in.
     */
    @POST("pokerapi/v1/user/forgot-password/detect-user")
    suspend fun detectUserForgetPassword(@Body request: DetectUserRequest): BaseResponse<DetectUserResponse>

    @POST("pokerapi/v1/user/forgot-password/send-otp")
    suspend fun sendForgetPasswordOTP(@Body request: ForgetPasswordRequest): BaseResponse<ForgetPasswordResponse>

    @POST("pokerapi/v1/user/forgot-password/verify-otp")
    suspend fun verifyForgetPasswordOTP(@Body request: ForgetPasswordVerifyOTPRequest): BaseResponse<ForgetPasswordVerifyOTPResponse>

    @POST("pokerapi/v1/user/forgot-password/change")
    suspend fun changePassword(@Body request: ChangeForgetPasswordRequest): BaseResponse<ChangeForgetPasswordResponse>

    /**
     * Reads the profile from profileNew, while updatePreNumCall posts to user/profile.
     */
    @GET("pokerapi/v1/user/profileNew")
    suspend fun getProfilePerDetData(@Header("token") token: String?): BaseResponse<UserInfoModel>

    @POST("pokerapi/v1/user/changePassword")
    suspend fun changePasswordProfile(@Header("token") token: String?, @Body request: ProfileChangePasswordRequest): BaseResponse<Any>

    @POST("pokerapi/v1/user/usernameUpdate")
    suspend fun updateUserName(@Header("token") token: String?, @Body request: UpdateUserNameRequest): BaseResponse<Any>

    @POST("pokerapi/v1/user/profile")
    suspend fun updatePreNumCall(@Header("token") token: String?, @Body request: PreferNumCallRequest): BaseResponse<PreferNumCallResponse>

    /**
     * Email and mobile verification each pair a send call with a verify call that checks the code
     * sent.
     */
    @POST("pokerapi/v1/user/sendEmailOtp")
    suspend fun sendEmailForVerification(@Header("token") token: String?, @Body request: VerifyEmailRequest): BaseResponse<VerifyEmailResponse>

    @POST("pokerapi/v1/user/verifyEmailOtp")
    suspend fun profileVerifyEmailOTP(@Header("token") token: String?, @Body request: ProfileVerifyEmailOTPRequest): BaseResponse<JSONObject>

    @POST("pokerapi/v1/user/sendMobileOtp")
    suspend fun verifyMobileForProfile(@Header("token") token: String?, @Body request: VerifyProMobNoRequest): BaseResponse<VerifyProMobNoResponse>

    @POST("pokerapi/v1/user/verifyMobileOtp")
    suspend fun profileVerifyMobileOTP(@Header("token") token: String?, @Body request: ProfileVerifyMobOTPRequest): BaseResponse<JSONObject>

    /**
     * Retrofit writes the Boolean as text, so completed = true adds ?completed=true.
     */
    @GET("pokerapi/v1/redeem/user/kyc/details")
    suspend fun getsKYCDetails(@Header("token") token: String?,@Query("completed") completed:Boolean): BaseResponse<KycDetailsResponse>

    @GET("pokerapi/v1/redeem/user/kyc/status")
    suspend fun getKycStatus(@Header("token") token: String?): BaseResponse<KycStatusResponse>

    @POST("pokerapi/v1/redeem/user/bank/verification")
    suspend fun addAccount(@Header("token") token: String?, @Body request: AddBankRequest): BaseResponse<AddAccountResponse>

    /**
     * The data field holds the list of saved bank accounts, which can be empty.
     */
    @GET("pokerapi/v1/redeem/user/bank/list")
    suspend fun getAddedBankList(@Header("token") token: String?): BaseResponse<ArrayList<BankListResponse>>

    /**
     * Lists the user's KYC documents; the three upload calls near the end send the files.
     */
    @GET("pokerapi/v1/redeem/user/kycdoc/list")
    suspend fun getKYCDocumentList(@Header("token") token: String?): BaseResponse<List<DocumentModel>>

    @POST("pokerapi/v1/redeem/user/aadhar/profile")
    suspend fun doAadharKyc(@Header("token") token: String?, @Body request: AadharKycRequest): BaseResponse<AadharKycResponse>

    @GET("pokerapi/v1/redeem/user/pan/details")
    suspend fun getPanDetails(@Header("token") token: String?): BaseResponse<PanDetailsResponse>

    @GET("pokerapi/v1/redeem/user/selfie/status")
    suspend fun getSelfieDetails(@Header("token") token: String?): BaseResponse<SelfieDetailsResponse>

    /**
     * If code is null, Retrofit drops the ifsc query parameter altogether.
     */
    @GET("pokerapi/v1/redeem/user/bank/getIfscDetails")
    suspend fun verifyIfscCode(@Header("token") token: String?,@Query("ifsc") code:String?): BaseResponse<IfscDetailsResponse>

    /**
     * The request body names which saved account becomes the default.
     */
    @POST("pokerapi/v1/redeem/user/bank/default")
    suspend fun setBankDefault(@Header("token") token: String?,@Body request: SetBankDefaultRequest): BaseResponse<SetDefaultBankResponse>

    /**
     * Unlike most calls here, the token is non-null, so Kotlin rejects a null token at compile
     * time.
     */
    @POST("pokerapi/v1/purchase/init-transaction")
    suspend fun doTransactionRequest(@Header("token") token:String,@Body request:TransactionRequestModel):BaseResponse<PaymentDataModel>

    /**
     * The order_id query names the order started by doTransactionRequest.
     */
    @GET("pokerapi/v1/purchase/paymentStatus")
    suspend fun sendPaytmPaymentStatus(@Header("token") token: String,@Query("order_id") orders: String):BaseResponse<PaymentStatusModel>

    // The full download address is passed in through @Url
    @GET()
    suspend fun downloadFile(@Url url:String?): Response<ResponseBody>

    /**
     * A raw RequestBody skips the Gson converter, so the caller builds the body and sets its
     * content type, for example a multipart form.
     */
    @POST("pokerapi/v1/redeem/user/kyc/upload")
    suspend fun uploadKYCDetails(@Header("token") token: String?,@Body request: RequestBody):BaseResponse<Any>

    /**
     * Same raw-body upload as the KYC call, for the PAN document.
     */
    @POST("pokerapi/v1/redeem/user/pan/upload")
    suspend fun uploadPanDetails(@Header("token") token: String?,@Body request: RequestBody):BaseResponse<JSONObject>

    /**
     * Same raw-body upload, for the selfie image.
     */
    @POST("pokerapi/v1/redeem/user/selfie/upload")
    suspend fun uploadSelfie(@Header("token") token: String?,@Body request: RequestBody):BaseResponse<Any>

    /**
     * Returning Response means an error status such as 401 comes back without an exception, so the
     * caller reads code() or isSuccessful.
     */
    @GET("pokerapi/v1/user/auto/login?clientName=ixveNex")
    suspend fun isTokenExpired(@Header("token") token: String): Response<TokenExpireModel>
}

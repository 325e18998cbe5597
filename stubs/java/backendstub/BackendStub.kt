// Stand-in for the app's backend server (the one network/ApiInterface.kt calls): an in-memory HTTP
// server on 127.0.0.1 that answers every ApiInterface endpoint from what it was sent, in the
// BaseResponse envelope {code, message, data}, with the session token in the "token" header.
// It also serves the page of the Aadhaar e-KYC capture service that its Aadhaar profiles link to.
// Runs inside tests and, through BackendStubMain.kt, as a process of its own.
package backendstub

import backendstub.BackendStore.OtpResult
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MultipartReader
import okio.Buffer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendStub {

    val store = BackendStore()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** The base URL the app points Retrofit at, ending with '/'. */
    val baseUrl: String
        get() = "http://127.0.0.1:${server?.address?.port ?: error("not started")}$BASE_PATH"

    fun start(port: Int = 0): BackendStub {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        http.executor = executor
        http.createContext(BASE_PATH) { exchange -> handle(exchange) }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private class Unauthorized : RuntimeException()

    private class Call(val path: String, val query: Map<String, String>, val token: String?, val contentType: String, val body: ByteArray) {
        val json: JsonObject by lazy {
            runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrElse { JsonObject() }
        }

        fun str(name: String): String? = json.get(name)?.takeUnless { it.isJsonNull }?.asString
    }

    private class Reply(val status: Int, val type: String, val body: ByteArray)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").let { p -> p[0] to p[1] }
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val call = Call(
                uri.rawPath.removePrefix(BASE_PATH), query, exchange.requestHeaders.getFirst("token"),
                exchange.requestHeaders.getFirst("Content-Type").orEmpty(), exchange.requestBody.readBytes()
            )
            synchronized(store) { route(exchange.requestMethod, call) }
        } catch (e: Unauthorized) {
            json(401, envelope(401, "Session expired, please log in again", JsonNull.INSTANCE))
        } catch (e: Exception) {
            json(500, envelope(500, "Server error: $e", JsonNull.INSTANCE))
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun route(method: String, call: Call): Reply {
        val p = call.path.removePrefix(API)
        if (method == "GET" && p.startsWith("website/newDeviceVersion/")) {
            val parts = p.removePrefix("website/newDeviceVersion/").split('/').map { URLDecoder.decode(it, "UTF-8") }
            return reply(checkVersion(parts.getOrElse(1) { "" }))
        }
        if (method == "GET" && p.startsWith("cms/page-content/")) return reply(page(p.removePrefix("cms/page-content/")))
        val answer: Answer = when ("$method $p") {
            "GET website/appInitData/callingStation" -> Answer(200, "Success", store.appInitData)
            "GET cms/cmsInfo" -> page(call.query["urlName"].orEmpty())
            "POST user/sendOtp" -> sendOtp(call)
            "POST user/login/verifyOtp" -> verifyOtp(call)
            "POST user/register" -> register(call)
            "POST user/login" -> login(call)
            "POST user/set-password" -> setPassword(call)
            "POST user/forgot-password/detect-user" -> detectUser(call)
            "POST user/forgot-password/send-otp" -> forgotSendOtp(call)
            "POST user/forgot-password/verify-otp" -> forgotVerifyOtp(call)
            "POST user/forgot-password/change" -> forgotChange(call)
            "GET user/profileNew" -> Answer(200, "Success", JsonObject().apply { add("userInfo", userInfo(auth(call))) })
            "POST user/changePassword" -> changePassword(call)
            "POST user/usernameUpdate" -> updateUserName(call)
            "POST user/profile" -> preferredNumber(call)
            "POST user/sendEmailOtp" -> sendEmailOtp(call)
            "POST user/verifyEmailOtp" -> verifyEmailOtp(call)
            "POST user/sendMobileOtp" -> sendMobileOtp(call)
            "POST user/verifyMobileOtp" -> verifyMobileOtp(call)
            "GET user/auto/login" -> {
                val user = store.tokens[call.token] ?: return json(401, envelope(401, "Session expired", JsonNull.INSTANCE))
                Answer(200, "Success", JsonObject().apply { addProperty("userId", user) })
            }
            "GET redeem/user/kyc/details" -> kycDetails(call)
            "GET redeem/user/kyc/status" -> kycStatus(call)
            "GET redeem/user/kycdoc/list" -> documentList(call)
            "POST redeem/user/kyc/upload" -> uploadKyc(call)
            "GET redeem/user/pan/details" -> panDetails(call)
            "POST redeem/user/pan/upload" -> uploadPan(call)
            "GET redeem/user/selfie/status" -> selfieStatus(call)
            "POST redeem/user/selfie/upload" -> uploadSelfie(call)
            "POST redeem/user/aadhar/profile" -> aadhaarProfile(call)
            "GET redeem/user/bank/getIfscDetails" -> ifscDetails(call)
            "POST redeem/user/bank/verification" -> addBank(call)
            "GET redeem/user/bank/list" -> Answer(200, "Success", JsonArray().apply { auth(call).banks.forEach { add(bankJson(it)) } })
            "POST redeem/user/bank/default" -> setDefaultBank(call)
            "POST purchase/init-transaction" -> initTransaction(call)
            "GET purchase/paymentStatus" -> paymentStatus(call)
            else -> {
                // downloadFile: any other GET serves a file the store holds (an .html one as a page)
                val bytes = store.files[call.path] ?: return json(404, envelope(404, "Not found: ${call.path}", JsonNull.INSTANCE))
                return Reply(200, if (call.path.endsWith(".html")) "text/html" else "application/octet-stream", bytes)
            }
        }
        return reply(answer)
    }

    /** One reply: the app-level code (HTTP status stays 200), message and data. */
    private class Answer(val code: Int, val message: String, val data: JsonElement = JsonNull.INSTANCE)

    private fun reply(answer: Answer) = json(200, envelope(answer.code, answer.message, answer.data))

    private fun envelope(code: Int, message: String, data: JsonElement) = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
        add("data", data)
    }

    private fun json(status: Int, body: JsonObject) = Reply(status, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun auth(call: Call): BackendStore.User {
        val id = store.tokens[call.token] ?: throw Unauthorized()
        return store.users.first { it.userId == id }
    }

    private fun invalid(message: String) = Answer(INVALID, message)

    // ---- sign-up and sign-in ----

    private fun otpTiming(sendsLeft: Int) = JsonObject().apply {
        addProperty("otpExpireTime", BackendStore.OTP_EXPIRE_SECONDS)
        addProperty("attemptLeft", sendsLeft)
        addProperty("otpResendTime", BackendStore.OTP_RESEND_SECONDS)
    }

    private fun otpFailure(result: OtpResult, lockedCode: Int) = when (result) {
        OtpResult.WRONG -> Answer(WRONG_OTP, "Incorrect OTP, please try again")
        OtpResult.LOCKED -> Answer(lockedCode, "Too many wrong attempts, please request a new OTP")
        else -> Answer(OTP_EXPIRED, "OTP expired, please request a new one")
    }

    private fun sendOtp(call: Call): Answer {
        val target = call.str("user")?.trim().orEmpty()
        val user = store.user(target)
        if (user == null && !target.matches(MOBILE)) return invalid("Please enter a valid mobile number")
        val mobile = user?.mobile ?: target
        val (_, sendsLeft) = store.issueOtp("login", mobile, user?.userId)
            ?: return Answer(OTP_EXPIRED, "OTP limit reached, please try again later")
        return Answer(200, "OTP sent to your mobile number", otpTiming(sendsLeft).apply {
            addProperty("userId", user?.userId ?: 0)
            addProperty("userName", user?.userName)
            addProperty("isLogin", user != null)
        })
    }

    private fun session(user: BackendStore.User) = JsonObject().apply {
        addProperty("userId", user.userId)
        addProperty("userName", user.userName)
        addProperty("gender", user.gender)
        addProperty("isMobileVerified", if (user.mobileVerified) 1 else 0)
        addProperty("token", store.newToken(user))
        addProperty("deleteRequestRaised", false)
        addProperty("revertRequestAllowed", false)
        addProperty("havePassword", user.passwordDigest != null)
    }

    private fun verifyOtp(call: Call): Answer {
        val user = store.user(call.str("userId").orEmpty()) ?: return invalid("User not found")
        val result = store.checkOtp("login", user.mobile, call.str("code"))
        if (result != OtpResult.OK) return otpFailure(result, OTP_LOCKED)
        return Answer(200, "Logged in successfully", session(user))
    }

    private fun register(call: Call): Answer {
        val mobile = call.str("mobile")?.trim().orEmpty()
        if (!mobile.matches(MOBILE)) return invalid("Please enter a valid mobile number")
        if (store.users.any { it.mobile == mobile }) return invalid("This mobile number is already registered")
        val result = store.checkOtp("login", mobile, call.str("otp"))
        if (result != OtpResult.OK) return otpFailure(result, OTP_LOCKED)
        val user = store.addUser(mobile)
        // the app signs the new user in with this one-time code through login/verifyOtp
        val (tempOtp, _) = store.issueOtp("login", mobile, user.userId)!!
        return Answer(200, "Registered successfully", JsonObject().apply {
            addProperty("tempOtp", tempOtp.code.toBigInteger())
            addProperty("userId", user.userId)
        })
    }

    private fun login(call: Call): Answer {
        val user = store.user(call.str("userName")?.trim().orEmpty()) ?: return invalid("Incorrect username or password")
        val digest = call.str("password")
        if (user.passwordDigest == null || !user.passwordDigest.equals(digest, true)) return invalid("Incorrect username or password")
        return Answer(200, "Logged in successfully", session(user))
    }

    // ---- passwords ----

    private fun setPassword(call: Call): Answer {
        val user = auth(call)
        if (user.passwordDigest != null) return Answer(PASSWORD_ALREADY_SET, "Your password is already set")
        val new = call.str("newPassword")
        if (new.isNullOrEmpty() || !new.equals(call.str("confirmPassword"), true)) return invalid("Passwords do not match")
        user.passwordDigest = new
        return Answer(200, "Password set successfully")
    }

    private fun changePassword(call: Call): Answer {
        val user = auth(call)
        val current = user.passwordDigest ?: return Answer(PASSWORD_ALREADY_SET, "No password is set yet, please set one")
        if (!current.equals(call.str("currentPassword"), true)) return invalid("Current password is incorrect")
        val new = call.str("newPassword")
        if (new.isNullOrEmpty() || !new.equals(call.str("confirmPassword"), true)) return invalid("Passwords do not match")
        user.passwordDigest = new
        return Answer(200, "Password changed successfully")
    }

    private fun detectUser(call: Call): Answer {
        val user = store.user(call.str("user")?.trim().orEmpty()) ?: return invalid("We can not find you")
        return Answer(200, "User found", JsonObject().apply {
            addProperty("userId", user.userId)
            addProperty("userName", user.userName)
            addProperty("email", user.email?.let { "Email: $it" } ?: "")
            addProperty("mobile", "Mobile: ${user.mobile}")
        })
    }

    private fun forgotSendOtp(call: Call): Answer {
        val user = store.user(call.str("userId").orEmpty()) ?: return invalid("We can not find you")
        val target = if (call.str("platform") == "email") user.email ?: return invalid("No e-mail on this account") else user.mobile
        val (_, sendsLeft) = store.issueOtp("forgot", target, user.userId)
            ?: return Answer(OTP_EXPIRED, "OTP limit reached, please try again later")
        return Answer(200, "OTP sent", otpTiming(sendsLeft).apply {
            addProperty("userId", user.userId)
            addProperty("userName", user.userName)
        })
    }

    private fun forgotVerifyOtp(call: Call): Answer {
        val user = store.user(call.str("userId").orEmpty()) ?: return invalid("We can not find you")
        val otp = store.otps.lastOrNull { it.purpose == "forgot" && it.userId == user.userId } ?: return otpFailure(OtpResult.EXPIRED, 0)
        val result = store.checkOtp("forgot", otp.target, call.str("code"))
        if (result != OtpResult.OK) return otpFailure(result, OTP_LOCKED)
        val systemCode = "1" + store.digits(8)
        store.systemCodes[user.userId] = systemCode
        return Answer(200, "OTP verified", JsonObject().apply {
            addProperty("userId", user.userId)
            addProperty("systemCode", systemCode.toBigInteger())
        })
    }

    private fun forgotChange(call: Call): Answer {
        val user = store.user(call.str("userId").orEmpty()) ?: return invalid("We can not find you")
        if (store.systemCodes[user.userId] != call.str("code")) return invalid("This reset request is not valid, please start again")
        val new = call.str("newPassword")
        if (new.isNullOrEmpty() || !new.equals(call.str("confirmPassword"), true)) return invalid("Passwords do not match")
        store.systemCodes.remove(user.userId)
        user.passwordDigest = new
        return Answer(200, "Password changed successfully", JsonObject().apply { addProperty("", user.userName) })
    }

    // ---- profile ----

    private fun userInfo(user: BackendStore.User) = JsonObject().apply {
        addProperty("email", user.email)
        addProperty("registrationDate", user.registrationDate)
        addProperty("userName", user.userName)
        addProperty("screenName", user.userName)
        addProperty("mobile", user.mobile)
        addProperty("alternateNumber", user.alternateNumber)
        addProperty("preferredNumber", user.preferredNumber)
        addProperty("isEmailVerified", if (user.emailVerified) 1 else 0)
        addProperty("isMobileVerified", if (user.mobileVerified) 1 else 0)
        addProperty("isAltMobileVerified", if (user.altMobileVerified) 1 else 0)
        addProperty("ivrStatus", 0)
        addProperty("isUsernameEditable", user.usernameEditable)
        addProperty("name", user.name)
        addProperty("dob", user.dob)
        addProperty("gender", user.gender)
        addProperty("address", user.address)
    }

    private fun updateUserName(call: Call): Answer {
        val user = auth(call)
        val name = call.str("userName")?.trim().orEmpty()
        if (!user.usernameEditable) return invalid("Your username can not be changed again")
        if (!name.matches(USER_NAME) || name.none { it.isLetter() }) return invalid("Please enter a valid username")
        if (store.users.any { it !== user && it.userName.equals(name, true) }) {
            val suggestions = JsonArray()
            val base = name.take(16)
            while (suggestions.size() < 3) {
                val candidate = base + store.digits(3)
                if (store.user(candidate) == null && !suggestions.contains(com.google.gson.JsonPrimitive(candidate))) suggestions.add(candidate)
            }
            return Answer(USER_NAME_TAKEN, "This username is taken, try one of these", suggestions)
        }
        user.userName = name
        user.usernameEditable = false
        return Answer(200, "Username updated successfully")
    }

    private fun preferredNumber(call: Call): Answer {
        val user = auth(call)
        when (call.str("preferredNumber")) {
            "1" -> user.preferredNumber = "1"
            "2" -> if (user.alternateNumber != null && user.altMobileVerified) user.preferredNumber = "2"
                else return invalid("Please verify your alternate number first")
            else -> return invalid("Please choose a number")
        }
        return Answer(200, "Preferred number updated", JsonObject().apply {
            addProperty("profile", true)
            addProperty("bank", user.banks.isNotEmpty())
            addProperty("address", user.address != null)
            addProperty("user", true)
        })
    }

    private fun sendEmailOtp(call: Call): Answer {
        val user = auth(call)
        val email = call.str("email")?.trim().orEmpty()
        if (!email.matches(EMAIL)) return Answer(EMAIL_REFUSED, "Please enter a valid e-mail address")
        if (store.users.any { it !== user && it.email.equals(email, true) }) return Answer(EMAIL_REFUSED, "This e-mail is used by another account")
        if (user.emailVerified && user.email.equals(email, true)) return Answer(EMAIL_REFUSED, "This e-mail is already verified")
        val (_, sendsLeft) = store.issueOtp("email:${user.userId}", email.lowercase(), user.userId)
            ?: return Answer(OTP_EXPIRED, "OTP limit reached, please try again later")
        return Answer(200, "OTP sent to $email", otpTiming(sendsLeft))
    }

    private fun verifyEmailOtp(call: Call): Answer {
        val user = auth(call)
        val email = call.str("email")?.trim().orEmpty()
        val result = store.checkOtp("email:${user.userId}", email.lowercase(), call.str("code"))
        if (result != OtpResult.OK) return otpFailure(result, OTP_EXPIRED)
        user.email = email
        user.emailVerified = true
        return Answer(200, "E-mail verified successfully", JsonObject())
    }

    private fun sendMobileOtp(call: Call): Answer {
        val user = auth(call)
        val mobile = call.str("mobile")?.trim().orEmpty()
        if (!mobile.matches(MOBILE)) return Answer(MOBILE_REFUSED, "Please enter a valid mobile number")
        if (store.users.any { it !== user && (it.mobile == mobile || it.alternateNumber == mobile) })
            return Answer(MOBILE_REFUSED, "This mobile number is used by another account")
        if ((user.mobile == mobile && user.mobileVerified) || (user.alternateNumber == mobile && user.altMobileVerified))
            return Answer(MOBILE_REFUSED, "This mobile number is already verified")
        val (_, sendsLeft) = store.issueOtp("mobile:${user.userId}", mobile, user.userId)
            ?: return Answer(MOBILE_REFUSED, "OTP limit reached, please try again later")
        return Answer(200, "OTP sent to $mobile", otpTiming(sendsLeft))
    }

    private fun verifyMobileOtp(call: Call): Answer {
        val user = auth(call)
        val mobile = call.str("mobile")?.trim().orEmpty()
        val result = store.checkOtp("mobile:${user.userId}", mobile, call.str("otp"))
        if (result != OtpResult.OK) return otpFailure(result, OTP_EXPIRED)
        if (call.json.get("alternate")?.asBoolean == true) {
            user.alternateNumber = mobile
            user.altMobileVerified = true
        } else {
            user.mobile = mobile
            user.mobileVerified = true
        }
        return Answer(200, "Mobile number verified successfully", JsonObject())
    }

    // ---- KYC ----

    private fun kycStatus(call: Call): Answer {
        val user = auth(call)
        return Answer(200, "Success", JsonObject().apply {
            addProperty("isPanVerified", user.pan?.status == "verified")
            addProperty("isKycVerified", user.kyc?.status == "verified")
            addProperty("isBankVerified", user.banks.isNotEmpty())
            addProperty("isSelfieMandatory", store.selfieMandatory)
            addProperty("isSelfieVerified", user.selfie?.status == "verified")
            addProperty("s3URL", baseUrl)
        })
    }

    private fun documentList(call: Call): Answer {
        auth(call)
        return Answer(200, "Success", JsonArray().apply {
            DOCUMENT_TYPES.forEachIndexed { i, (name, dispName) ->
                add(JsonObject().apply {
                    addProperty("id", i + 1)
                    addProperty("name", name)
                    addProperty("dispName", dispName)
                    addProperty("status", "Active")
                })
            }
        })
    }

    /** Reads a multipart body (kept as received in store.uploads); files go to the store's files. */
    private fun multipart(call: Call, user: BackendStore.User): Pair<Map<String, String>, Map<String, String>>? {
        val boundary = call.contentType.substringAfter("boundary=", "").trim('"').ifEmpty { return null }
        store.uploads += BackendStore.Upload(user.userId, call.path, call.contentType, call.body)
        val fields = mutableMapOf<String, String>()
        val files = mutableMapOf<String, String>()
        val reader = MultipartReader(Buffer().write(call.body), boundary)
        var part = reader.nextPart()
        while (part != null) {
            val disposition = part.headers["Content-Disposition"].orEmpty()
            val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty()
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val bytes = part.body.readByteArray()
            if (fileName == null) fields[name] = String(bytes)
            else {
                val path = "files/${user.userId}/${store.newId()}-${fileName.substringAfterLast('/')}"
                store.files[path] = bytes
                files[name] = path
            }
            part = reader.nextPart()
        }
        reader.close()
        return fields to files
    }

    private fun uploadKyc(call: Call): Answer {
        val user = auth(call)
        val (fields, files) = multipart(call, user) ?: return invalid("Please attach the document")
        if (DOCUMENT_TYPES.none { it.first == fields["docType"] }) return invalid("Please choose a document type")
        if (fields["docNumber"].isNullOrBlank()) return invalid("Please enter the document number")
        if ("file1" !in files || "file2" !in files) return invalid("Please attach both sides of the document")
        user.kyc = BackendStore.Document("pending", fields, files)
        return Answer(200, "Document uploaded, verification pending")
    }

    private fun kycDetails(call: Call): Answer {
        val user = auth(call)
        // completed=true: the app's capture screen reached the return address, so the user's newest
        // pending Aadhaar profile is done and its e-KYC becomes the user's KYC
        if (call.query["completed"] == "true") {
            store.aadhaarProfiles.lastOrNull { it["userId"].asLong == user.userId && it["status"].asString == "pending" }?.let {
                it.addProperty("status", "completed")
                it.addProperty("modifiedOn", BackendStore.now())
                user.kyc = BackendStore.Document("verified", mapOf("docType" to "aadhaar", "docNumber" to it["profileId"].asString), emptyMap())
            }
        }
        val doc = user.kyc ?: return invalid("No KYC document uploaded yet")
        return Answer(200, "Success", JsonObject().apply {
            addProperty("docType", doc.fields["docType"])
            addProperty("docNumber", doc.fields["docNumber"])
            addProperty("status", doc.status)
            addProperty("file1", doc.files["file1"])
            addProperty("file2", doc.files["file2"])
            addProperty("addedOn", doc.addedOn)
            addProperty("modifiedOn", doc.modifiedOn)
        })
    }

    private fun uploadPan(call: Call): Answer {
        val user = auth(call)
        val (fields, files) = multipart(call, user) ?: return invalid("Please attach your PAN card")
        if (!fields["panNumber"].orEmpty().trim().uppercase().matches(PAN)) return invalid("Please enter a valid PAN number")
        if ("document" !in files) return invalid("Please attach your PAN card")
        user.pan = BackendStore.Document("pending", fields.mapValues { it.value.trim().uppercase() }, files)
        return Answer(200, "PAN uploaded, verification pending", JsonObject())
    }

    private fun panDetails(call: Call): Answer {
        val user = auth(call)
        val doc = user.pan ?: return invalid("No PAN uploaded yet")
        return Answer(200, "Success", JsonObject().apply {
            addProperty("userPanId", user.userId)
            addProperty("userId", user.userId)
            addProperty("panNumber", doc.fields["panNumber"])
            addProperty("panName", user.name)
            addProperty("panDocument", doc.files["document"])
            addProperty("status", doc.status)
            addProperty("isDeleted", false)
            addProperty("addedOn", doc.addedOn)
            addProperty("modifiedOn", doc.modifiedOn != doc.addedOn)
            addProperty("s3Key", doc.files["document"])
        })
    }

    private fun uploadSelfie(call: Call): Answer {
        val user = auth(call)
        val (fields, files) = multipart(call, user) ?: return invalid("Please attach your selfie")
        if ("document" !in files) return invalid("Please attach your selfie")
        user.selfie = BackendStore.Document("pending", fields, mapOf("file1" to files.getValue("document")))
        return Answer(200, "Selfie uploaded, verification pending")
    }

    private fun selfieStatus(call: Call): Answer {
        val doc = auth(call).selfie ?: return invalid("No selfie uploaded yet")
        return Answer(200, "Success", JsonObject().apply {
            addProperty("status", doc.status)
            addProperty("file1", doc.files["file1"])
            addProperty("s3URL", baseUrl)
            addProperty("addedOn", doc.addedOn)
        })
    }

    private fun aadhaarProfile(call: Call): Answer {
        val user = auth(call)
        val redirect = call.str("redirectUrl") ?: return invalid("redirectUrl is missing")
        val id = store.newId()
        val profileId = "profile-$id-${store.digits(6)}"
        // the capture service's page for the profile: when done it sends the user back to the app's redirect address
        val page = "aadhaar/capture/$profileId.html"
        val back = redirect + (if ('?' in redirect) "&" else "?") + "profileId=$profileId"
        store.files[page] = "<html><body><p>Aadhaar e-KYC</p><a href=\"$back\">Share and return</a></body></html>".toByteArray()
        val profile = JsonObject().apply {
            add("callbackResponse", JsonObject())
            addProperty("id", id)
            addProperty("userId", user.userId)
            addProperty("profileId", profileId)
            addProperty("captureLink", baseUrl + page)
            addProperty("type_id", 1)
            addProperty("captureExpiresAt", java.time.LocalDateTime.now().plusMinutes(15).withNano(0).toString())
            addProperty("status", "pending")
            addProperty("addedOn", BackendStore.now())
            addProperty("isDeleted", false)
            addProperty("modifiedOn", BackendStore.now())
        }
        store.aadhaarProfiles += profile
        return Answer(200, "Success", profile)
    }

    // ---- banks ----

    private fun ifscDetails(call: Call): Answer {
        auth(call)
        val row = store.ifscTable[call.query["ifsc"]?.trim()?.uppercase()] ?: return invalid("Invalid IFSC code")
        return Answer(200, "Success", row.deepCopy().apply { addProperty("status", "active") })
    }

    private fun bankJson(bank: BackendStore.Bank) = JsonObject().apply {
        addProperty("accountName", bank.accountName)
        addProperty("status", bank.status)
        addProperty("branchName", bank.ifsc.get("branchName").asString)
        addProperty("bankName", bank.ifsc.get("bankName").asString)
        addProperty("accountNumber", bank.accountNumber)
        addProperty("ifscCode", bank.ifsc.get("ifscCode").asString)
        addProperty("userBankId", bank.userBankId)
        addProperty("isVerified", "1")
        addProperty("isDefault", if (bank.isDefault) "1" else "0")
    }

    private fun addBank(call: Call): Answer {
        val user = auth(call)
        val ifsc = store.ifscTable[call.str("ifsc")?.trim()?.uppercase()] ?: return invalid("Invalid IFSC code")
        val account = call.str("accountNumber")?.trim().orEmpty()
        if (!account.matches(ACCOUNT)) return invalid("Please enter a valid account number")
        if (user.banks.any { it.accountNumber == account }) return invalid("This account is already added")
        val bank = BackendStore.Bank(store.newId().toString(), account, ifsc, user.name ?: user.userName)
        bank.isDefault = user.banks.isEmpty()
        user.banks += bank
        return Answer(200, "Bank account added successfully", bankJson(bank))
    }

    private fun setDefaultBank(call: Call): Answer {
        val user = auth(call)
        val bank = user.banks.firstOrNull { it.userBankId == call.str("userBankId") } ?: return invalid("Bank account not found")
        user.banks.forEach { it.isDefault = it === bank }
        return Answer(200, "Default bank account updated", bankJson(bank))
    }

    // ---- deposit ----

    private fun initTransaction(call: Call): Answer {
        val user = auth(call)
        val amount = call.json.get("amount")?.takeUnless { it.isJsonNull }?.asLong ?: 0
        if (amount <= 0) return invalid("Please enter a valid amount")
        val order = BackendStore.Order("ORD" + store.digits(12), user.userId, amount, call.json)
        store.orders[order.orderId] = order
        return Answer(200, "Order created", JsonObject().apply {
            add("paymentData", JsonObject().apply {
                addProperty("source", call.str("purchaseFrom"))
                addProperty("key", MERCHANT_KEY)
                addProperty("orderId", order.orderId)
                addProperty("mid", "MID" + user.userId)
                addProperty("txnToken", java.util.UUID.randomUUID().toString())
                addProperty("tokenType", "TXN_TOKEN")
                addProperty("amount", amount.toString())
                addProperty("cf_order_id", store.digits(10))
                addProperty("currency", "INR")
                add("prefill", JsonObject().apply {
                    addProperty("name", user.name ?: user.userName)
                    addProperty("email", user.email)
                    addProperty("contact", user.mobile)
                })
                addProperty("payment_session_id", "session_" + java.util.UUID.randomUUID())
            })
        })
    }

    private fun paymentStatus(call: Call): Answer {
        val user = auth(call)
        val order = store.orders[call.query["order_id"]]?.takeIf { it.userId == user.userId } ?: return invalid("Order not found")
        val data = JsonObject().apply {
            addProperty("amount", order.amount)
            addProperty("status", if (order.paid) "SUCCESS" else "PENDING")
            addProperty("txnRefNumber", order.txnRefNumber)
            addProperty("txnDate", order.paidOn ?: order.createdOn)
            addProperty("currentBalance", user.balance.toString())
        }
        return if (order.paid) Answer(PAYMENT_SUCCESS, "Payment successful", data) else Answer(PAYMENT_PENDING, "Payment pending", data)
    }

    // ---- pages and versions ----

    private fun page(urlName: String): Answer =
        store.pages[urlName]?.let { Answer(200, "Success", it) } ?: invalid("Page not found")

    private fun checkVersion(version: String): Answer {
        val latest = store.latestVersion
        if (latest == null || compareVersions(latest.version, version) <= 0) return Answer(200, "App is up to date")
        return Answer(200, "A new version is available", JsonObject().apply {
            addProperty("url", latest.url)
            addProperty("releaseNote", latest.releaseNotes.joinToString("\n"))
            addProperty("version", latest.version)
            addProperty("isMandatory", latest.mandatory)
            add("releaseNoteJson", JsonArray().apply { latest.releaseNotes.forEach { add(it) } })
        })
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = Regex("\\d+").findAll(a).map { it.value.toLong() }.toList()
        val y = Regex("\\d+").findAll(b).map { it.value.toLong() }.toList()
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    companion object {
        /** The path part of the base URL named in network/NetworkModule.kt. */
        const val BASE_PATH = "/"
        private const val API = "pokerapi/v1/"

        /** Codes the app's screens check. */
        const val INVALID = 1001
        const val WRONG_OTP = 1006
        const val EMAIL_REFUSED = 1007
        const val PASSWORD_ALREADY_SET = 1008
        const val PAYMENT_PENDING = 1018
        const val MOBILE_REFUSED = 1021
        const val USER_NAME_TAKEN = 1022
        const val OTP_LOCKED = 1036
        const val OTP_EXPIRED = 1044
        const val PAYMENT_SUCCESS = 1046

        /** The merchant key the payment server issued this backend (its modes are listed under it). */
        const val MERCHANT_KEY = "CRMERCH01"

        private val gson = GsonBuilder().disableHtmlEscaping().create()
        private val MOBILE = Regex("\\d{10}")
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val USER_NAME = Regex("[A-Za-z0-9_]{3,20}")
        private val PAN = Regex("[A-Z]{5}[0-9]{4}[A-Z]")
        private val ACCOUNT = Regex("\\d{9,18}")
        private val DOCUMENT_TYPES = listOf("aadhaar" to "Aadhaar", "passport" to "Passport", "voter" to "Voter ID", "dl" to "Driving Licence")
    }
}

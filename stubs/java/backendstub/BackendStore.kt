// Stand-in for the app's backend server: the in-memory state that backendstub.BackendStub answers
// from (accounts, OTPs, sessions, KYC documents, bank accounts, deposit orders, pages, files).
// Tests reach it as `stub.store` to read the OTPs issued and to set what only a test may set.
package backendstub

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDateTime
import java.util.UUID

class BackendStore {

    class User(val userId: Long, var mobile: String) {
        var userName = "player$userId"
        /** SHA-256 hex of the password, exactly as the app sent it (null: no password set yet). */
        var passwordDigest: String? = null
        var email: String? = null
        var emailVerified = false
        var mobileVerified = true
        var alternateNumber: String? = null
        var altMobileVerified = false
        var preferredNumber = "1"
        var usernameEditable = true
        var name: String? = null
        var dob: String? = null
        var gender: String? = null
        var address: String? = null
        val registrationDate: String = now()
        var balance = 0L
        var pan: Document? = null
        var kyc: Document? = null
        var selfie: Document? = null
        val banks = mutableListOf<Bank>()
    }

    /** An uploaded document: its form fields, its files (part name to stored file path), its review status. */
    class Document(var status: String, val fields: Map<String, String>, val files: Map<String, String>) {
        val addedOn: String = now()
        var modifiedOn: String = addedOn
    }

    class Bank(val userBankId: String, val accountNumber: String, val ifsc: JsonObject, val accountName: String) {
        var isDefault = false
        /** The review result of the account ("verified" unless a test sets another). */
        var status = "verified"
    }

    class Otp(val code: String, val purpose: String, val target: String, val userId: Long?) {
        var triesLeft = OTP_TRIES
        val expiresAt: Long = System.currentTimeMillis() + OTP_EXPIRE_SECONDS * 1000L
    }

    class Order(val orderId: String, val userId: Long, val amount: Long, val request: JsonObject) {
        val createdOn: String = now()
        var paid = false
        var txnRefNumber: String? = null
        var paidOn: String? = null
    }

    /** A multipart body as received: who sent it, to which path, its content type and bytes. */
    class Upload(val userId: Long, val path: String, val contentType: String, val body: ByteArray)

    class AppVersion(val version: String, val url: String?, val mandatory: Boolean, val releaseNotes: List<String>)

    private val random = SecureRandom()
    private var nextUserId = 1001L
    private var nextId = 1L
    val users = mutableListOf<User>()
    /** Every OTP issued, oldest first; only the newest per purpose and target is accepted. */
    val otps = mutableListOf<Otp>()
    /** How many OTPs were sent per purpose and target since the last successful check. */
    internal val sendCounts = mutableMapOf<String, Int>()
    /** Session tokens to user ids. */
    val tokens = linkedMapOf<String, Long>()
    /** One-time codes handed out by forgot-password/verify-otp, per user id. */
    internal val systemCodes = mutableMapOf<Long, String>()
    val orders = linkedMapOf<String, Order>()
    val uploads = mutableListOf<Upload>()
    val aadhaarProfiles = mutableListOf<JsonObject>()
    /** Files served by path (relative to the base URL), for downloads and uploaded images. */
    val files = mutableMapOf<String, ByteArray>()
    /** CMS pages by url name: page_description and text. */
    val pages = mutableMapOf<String, JsonObject>()
    var latestVersion: AppVersion? = null
    var selfieMandatory = false
    /** Called with each OTP issued (the SMS and e-mail channel); the start command prints them. */
    var otpListener: ((Otp) -> Unit)? = null
    /** What appInitData answers; a test may change it. */
    var appInitData = JsonObject().apply {
        for (flag in listOf("appInfoFlag", "deviceInfoFlag", "networkInfoFlag", "geoLocInfoFlag", "encryption",
            "disableReconnection", "showFreerollTab", "showDiscontinuePopup", "isJuspay", "isDynamic")) addProperty(flag, false)
        add("bgImgs", com.google.gson.JsonArray())
        add("tableImgs", com.google.gson.JsonArray())
        add("finalTable", com.google.gson.JsonArray())
    }
    /** The IFSC table, read from ifsc.csv beside this class. */
    val ifscTable: Map<String, JsonObject> = loadIfsc()

    init {
        putPage("poker/faq", "Help and FAQ", "<p>Questions about your account, deposits and withdrawals.</p>")
        putPage("how-to-play-poker", "How to play", "<p>Each player gets two cards; five shared cards follow.</p>")
        putPage("terms-of-use-5", "Terms of use", "<p>By signing up you accept these terms.</p>")
    }

    // ---- for tests and the start command ----

    /** The newest OTP issued to a mobile number, e-mail, user name or user id. */
    @Synchronized
    fun lastOtp(key: String): String? {
        val user = user(key)
        return otps.lastOrNull { it.target.equals(key, true) || (user != null && it.userId == user.userId) }?.code
    }

    /** Registers a user directly; the password is given in plain text and kept as the app's digest. */
    @Synchronized
    fun addUser(mobile: String, userName: String? = null, password: String? = null, email: String? = null): User {
        val user = User(nextUserId++, mobile)
        userName?.let { user.userName = it }
        password?.let { user.passwordDigest = sha256(it) }
        email?.let { user.email = it; user.emailVerified = true }
        users += user
        return user
    }

    /** The user with this id, user name, mobile number or e-mail. */
    @Synchronized
    fun user(key: String): User? = users.firstOrNull {
        it.userId.toString() == key || it.userName.equals(key, true) || it.mobile == key || it.email.equals(key, true)
    }

    /** The newest session token of a user, or null. */
    @Synchronized
    fun tokenOf(key: String): String? = user(key)?.let { u -> tokens.entries.lastOrNull { it.value == u.userId }?.key }

    /** Signs a user in directly (as a login would) and returns the new session token. */
    @Synchronized
    fun signIn(key: String): String = newToken(user(key) ?: throw IllegalArgumentException("no user $key"))

    @Synchronized
    fun expireToken(token: String) {
        tokens.remove(token)
    }

    /** Tells the stand-in of a newer app version; until then no update exists. */
    @Synchronized
    fun setLatestVersion(version: String, url: String? = null, mandatory: Boolean = false, releaseNotes: List<String> = emptyList()) {
        latestVersion = AppVersion(version, url, mandatory, releaseNotes)
    }

    /** Marks a deposit order paid (the billing side); until then its status is pending. */
    @Synchronized
    fun markPaid(orderId: String) {
        val order = orders[orderId] ?: throw IllegalArgumentException("no order $orderId")
        if (order.paid) return
        order.paid = true
        order.txnRefNumber = "TXN" + digits(10)
        order.paidOn = now()
        users.first { it.userId == order.userId }.balance += order.amount
    }

    @Synchronized
    fun lastOrderId(): String? = orders.keys.lastOrNull()

    /** Puts bytes to serve at path (relative to the base URL, e.g. "files/app.apk"). */
    @Synchronized
    fun putFile(path: String, bytes: ByteArray) {
        files[path.trimStart('/')] = bytes
    }

    /** A CMS page: [description] is its title line, [text] the HTML body the app shows. */
    @Synchronized
    fun putPage(urlName: String, description: String, text: String) {
        pages[urlName] = JsonObject().apply { addProperty("page_description", description); addProperty("text", text) }
    }

    /**
     * The review result of a user's document: [document] is "pan", "kyc" or "selfie", [status] e.g.
     * "verified", "rejected" or "pending". A document not uploaded yet is recorded without files.
     */
    @Synchronized
    fun setDocumentStatus(key: String, document: String, status: String) {
        val user = user(key) ?: throw IllegalArgumentException("no user $key")
        val doc = when (document) {
            "pan" -> user.pan ?: Document(status, emptyMap(), emptyMap()).also { user.pan = it }
            "kyc" -> user.kyc ?: Document(status, mapOf("docType" to "aadhaar"), emptyMap()).also { user.kyc = it }
            "selfie" -> user.selfie ?: Document(status, emptyMap(), emptyMap()).also { user.selfie = it }
            else -> throw IllegalArgumentException("document is pan, kyc or selfie")
        }
        doc.status = status
        doc.modifiedOn = now()
    }

    // ---- used by the server ----

    internal fun newId() = nextId++

    internal fun newToken(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user.userId }

    /** Six random digits, never starting with 0 (the profile sheets send the code as a number). */
    internal fun newCode(): String = (100000 + random.nextInt(900000)).toString()

    internal fun digits(count: Int): String = (1..count).map { random.nextInt(10) }.joinToString("")

    /** Issues an OTP unless the sends for this purpose and target are used up; returns it and the sends left. */
    internal fun issueOtp(purpose: String, target: String, userId: Long?): Pair<Otp, Int>? {
        val key = "$purpose:$target"
        val sent = sendCounts[key] ?: 0
        if (sent >= OTP_SENDS) return null
        sendCounts[key] = sent + 1
        val otp = Otp(newCode(), purpose, target, userId)
        otps += otp
        otpListener?.invoke(otp)
        return otp to OTP_SENDS - sent - 1
    }

    /** Checks a code against the newest OTP for this purpose and target; the OTP is spent when it matches. */
    internal fun checkOtp(purpose: String, target: String, code: String?): OtpResult {
        val otp = otps.lastOrNull { it.purpose == purpose && it.target == target }
        if (otp == null || otp.triesLeft <= 0 || otp.expiresAt < System.currentTimeMillis()) return OtpResult.EXPIRED
        if (otp.code != code?.trim()) {
            otp.triesLeft--
            return if (otp.triesLeft > 0) OtpResult.WRONG else OtpResult.LOCKED
        }
        otp.triesLeft = 0
        sendCounts.remove("$purpose:$target")
        return OtpResult.OK
    }

    internal enum class OtpResult { OK, WRONG, LOCKED, EXPIRED }

    private fun loadIfsc(): Map<String, JsonObject> {
        val text = BackendStore::class.java.getResourceAsStream("ifsc.csv")?.bufferedReader()?.readText() ?: return emptyMap()
        val lines = text.lines().filter { it.isNotBlank() }
        val header = lines.first().split(',')
        return lines.drop(1).associate { line ->
            val row = JsonObject()
            header.zip(line.split(',')).forEach { (name, value) ->
                if (name in INT_COLUMNS) row.addProperty(name, value.trim().toInt()) else row.addProperty(name, value.trim())
            }
            row.get("ifscCode").asString.uppercase() to row
        }
    }

    companion object {
        const val OTP_TRIES = 3
        const val OTP_SENDS = 4
        const val OTP_EXPIRE_SECONDS = 300
        const val OTP_RESEND_SECONDS = 30L
        private val INT_COLUMNS = setOf("ifscId", "upi", "imps", "neft", "rtgs")

        fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        internal fun now(): String = LocalDateTime.now().withNano(0).toString()
    }
}

/*
 * In-memory JCA provider registered as "AndroidKeyStore". It answers KeyStore and AES KeyGenerator
 * requests with two nested engines that share one map from alias to key. AesGenerator makes random
 * AES keys of the size and alias given in a KeyGenParameterSpec and puts them in the map, and
 * Store looks them up, lists them and deletes them there. Call install before anything asks for
 * the provider.
 */
package branotia

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The JVM has no "AndroidKeyStore"; this in-memory provider stands in for it so that the
 * encrypted preferences open under Robolectric.
 */
object FakeAndroidKeyStore {
    /**
     * Lives as long as the object, so keys made in one test remain visible to later tests in the
     * same JVM.
     */
    private val keys = mutableMapOf<String, Key>()

    fun install() {
        // Repeated calls do nothing once a provider of that name is registered.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test key store") {
                init {
                    // The provider instantiates these classes by name through reflection, so they
                    // are nested classes with no-argument constructors.
                    put("KeyStore.AndroidKeyStore", Store::class.java.name)
                    put("KeyGenerator.AES", AesGenerator::class.java.name)
                }
            })
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Always the current time, since no creation date is recorded.
         */
        override fun engineGetCreationDate(alias: String): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The keys are copied into a list first, so later changes to the map do not affect an
         * enumeration already handed out.
         */
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Loading does nothing, so KeyStore.load(null) succeeds on an empty or filled store alike.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any spec other than KeyGenParameterSpec throws ClassCastException; this init must be
            // called before engineGenerateKey, or spec!! throws.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            // The size is in bits: a keySize of 256 gives 32 random bytes.
            val bytes = ByteArray(spec!!.keySize / 8).also { SecureRandom().nextBytes(it) }
            // Stored under the spec's alias, so a later engineGetKey with that alias returns this
            // key.
            return SecretKeySpec(bytes, "AES").also { keys[spec!!.keystoreAlias] = it }
        }
    }
}

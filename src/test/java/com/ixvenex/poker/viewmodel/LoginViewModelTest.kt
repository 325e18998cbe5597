/*
 * Drives LoginViewModel against a BackendStub. login fills the two observable fields, calls
 * doLogin, and runs the main looper until loginResult holds something other than Loading. A
 * registered user signs in, then fails with a wrong password.
 */
package com.ixvenex.poker.viewmodel

import backendstub.BackendStub
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.network.awaitResult
import com.ixvenex.poker.network.stubbedRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private val stub = BackendStub().start()

    @After
    fun stop() = stub.stop()

    private fun login(userName: String, password: String) =
        LoginViewModelFactory { stubbedRepository(stub) }.get().run {
            this.userName.set(userName)
            this.password.set(password)
            doLogin()
            loginResult.awaitResult()
        }

    @Test
    fun registeredUserSignsInAndWrongPasswordGetsTheServersCode() {
        val user = stub.store.addUser("9876543210", "alice", "secret1")

        val ok = login("alice", "secret1")
        assertTrue(ok is Resource.Success)
        assertEquals(200, ok.data!!.code)
        assertEquals(user.userName, ok.data!!.data.userName)
        assertEquals(stub.store.tokenOf("alice"), ok.data!!.data.token)

        val wrong = login("alice", "secret2")
        // A wrong password still yields a body; its code is compared with BackendStub.INVALID.
        assertEquals(BackendStub.INVALID, wrong.data!!.code)
    }
}

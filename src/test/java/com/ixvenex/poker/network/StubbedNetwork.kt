package com.ixvenex.poker.network

import android.os.Looper
import androidx.lifecycle.LiveData
import backendstub.BackendStub
import com.ixvenex.poker.repository.DataRepository
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** The repository as the network module's factories build it, pointed at [stub]. */
fun stubbedRepository(stub: BackendStub): DataRepository {
    System.setProperty("poker.baseUrl", stub.baseUrl)
    val client = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(
        NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor())
    val api = NetworkModule_ProvideApiInterfaceFactory.provideApiInterface(
        NetworkModule_ProvideRetrofitFactory.provideRetrofit(client))
    return NetworkModule_ProvideRepositoryFactory.provideRepository(api, NetworkModule_ProvideUtilsFactory.provideUtils())
}

/** Stops the stand-in while [request] runs, then starts it again on its port. */
fun BackendStub.whileDown(request: () -> Unit) {
    val port = URL(baseUrl).port
    stop()
    request()
    start(port)
}

/** Runs the main looper until the view model posts something other than Loading. */
fun <T> LiveData<Resource<T>>.awaitResult(): Resource<T> = awaitValue { value?.takeIf { it !is Resource.Loading } }

/**
 * Runs the main looper, moving its clock on by [step] each round, until [probe] gives a value
 * (replies come on OkHttp and worker threads); fails naming [what] after 10 s.
 */
fun <T> awaitValue(step: Duration = Duration.ZERO, what: String = "result", probe: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        probe()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no $what within 10 s")
}

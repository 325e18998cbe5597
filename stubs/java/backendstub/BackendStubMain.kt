// Stand-in for the app's backend server, as a process of its own: starts backendstub.BackendStub
// on 127.0.0.1 at the port given as the first argument (default 8080) and runs until stopped.
package backendstub

fun main(args: Array<String>) {
    val stub = BackendStub().start(args.firstOrNull()?.toInt() ?: 8080)
    stub.store.otpListener = { println("OTP ${it.code} sent to ${it.target}") }
    println("Backend stand-in listening at ${stub.baseUrl}")
    Thread.currentThread().join()
}

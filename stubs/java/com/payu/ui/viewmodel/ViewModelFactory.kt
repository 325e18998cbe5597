// Stand-in for the payment SDK's com.payu.ui.viewmodel.ViewModelFactory and Event: builds a
// screen's view model from the application and the screen's arguments.
package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val application: Application, private val params: Map<String, Any?>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(Application::class.java, Map::class.java).newInstance(application, params)
}

/** A value that is handed out once. */
class Event<T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}

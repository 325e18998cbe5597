/*
 * A ViewModel that keeps a private integer LiveData.
 */
package com.ixvenex.poker.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CounterViewModel : ViewModel() {
    private val counterLiveData = MutableLiveData<Int>()
}

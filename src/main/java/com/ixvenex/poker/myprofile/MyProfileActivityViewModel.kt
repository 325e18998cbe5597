/*
 * Holds two integer LiveData values, tab and step, for the profile layout's data binding. Both
 * stay empty until something sets them.
 */
package com.ixvenex.poker.myprofile

import androidx.lifecycle.MutableLiveData

import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.repository.DataRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class MyProfileActivityViewModel @Inject constructor(private val repository: DataRepository) :
    BaseViewModel() {
    private val _tab = MutableLiveData<Int>()
    val tab = _tab
    private val _step = MutableLiveData<Int>()
    val step = _step
}

/*
 * Holds two integer LiveData values, a selected tab and a scroll position, for whoever observes
 * this view model; neither has a value until one is set.
 */
package com.ixvenex.poker.view.fragments

import androidx.lifecycle.MutableLiveData
import com.ixvenex.poker.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ProfileSharedViewModel : BaseViewModel() {
    private val mutableStatus = MutableLiveData<Int>()
    /**
     * Exposes the private holder itself, so callers can set values directly.
     */
    val selectedTab: MutableLiveData<Int> = mutableStatus

    private val mutableProgress = MutableLiveData<Int>()
    val scrollPosition: MutableLiveData<Int> = mutableProgress

}

/*
 * Hilt-injected view model that receives a DataRepository at construction but neither stores it
 * nor exposes any state or actions.
 */
package com.ixvenex.poker.viewmodel

import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppUpdateViewModel @Inject constructor(
    repository: DataRepository
) : BaseViewModel() {

}

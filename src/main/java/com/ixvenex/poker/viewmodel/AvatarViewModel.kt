/*
 * Hilt-injected view model that keeps the repository and holds a private LiveData slot for a list
 * of avatar models, which starts with no value.
 */
package com.ixvenex.poker.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.AvatarModel
import com.ixvenex.poker.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AvatarViewModel @Inject constructor(
    private val repository: DataRepository
): BaseViewModel() {
    private val avatarList = MutableLiveData<List<AvatarModel>>()

}

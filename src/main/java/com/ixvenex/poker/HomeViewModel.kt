/*
 * Holds the signed-in user's profile for observers as a Resource stream. loadUserInfo first
 * publishes Loading, then forwards each value the repository's flow emits into the same LiveData,
 * which getUserInfo exposes.
 */
package com.ixvenex.poker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.UserInfoModel
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(private val repository: DataRepository) : BaseViewModel() {

    private val userInfoSource = MutableLiveData<Resource<BaseResponse<UserInfoModel>>>()
    /**
     * An alias of the same object, not a copy, so writes through either name reach the same
     * observers.
     */
    private val userInfo = userInfoSource

    fun getUserInfo(): MutableLiveData<Resource<BaseResponse<UserInfoModel>>> {
        return userInfo
    }

    /**
     * Loads the signed-in user's profile into getUserInfo(), Loading first.
     */
    fun loadUserInfo(token: String?) {
        // viewModelScope runs on the main dispatcher, which is why assigning .value directly is
        // allowed here. Each call starts its own collection, and earlier calls are not cancelled.
        viewModelScope.launch {
            userInfo.value = Resource.Loading()
            repository.loadUserInfoData(token).collect {
                userInfo.value = it
            }
        }
    }

}

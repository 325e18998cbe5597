package com.ixvenex.poker

import androidx.lifecycle.MutableLiveData
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.UserInfoModel
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the repository when the view model is created.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(private val repository: DataRepository) : BaseViewModel() {

    private val userInfoSource = MutableLiveData<Resource<BaseResponse<UserInfoModel>>>()
    /**
     * Same object as userInfoSource, so anything that holds the getter's result can post values to
     * it.
     */
    private val userInfo = userInfoSource

    fun getUserInfo(): MutableLiveData<Resource<BaseResponse<UserInfoModel>>> {
        return userInfo
    }

}

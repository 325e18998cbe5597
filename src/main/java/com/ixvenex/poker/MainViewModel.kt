/*
 * Runs three repository calls (app-version check, token-expiry check and initial data load) and
 * publishes their results as LiveData. Each trigger launches a coroutine in viewModelScope that
 * collects the repository flow and copies every emission into a private mutable holder, which a
 * getter exposes read-only.
 */
package com.ixvenex.poker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.base.BaseViewModel
import com.ixvenex.poker.model.AppUpdateModel
import com.ixvenex.poker.model.DataModel
import com.ixvenex.poker.model.LoginResponse
import com.ixvenex.poker.model.TokenExpireModel
import com.ixvenex.poker.network.Resource
import com.ixvenex.poker.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Response

@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: DataRepository
) : BaseViewModel() {

    private val appUpdateResult = MutableLiveData<Resource<BaseResponse<AppUpdateModel>>>()
    private val tokenExpireResult = MutableLiveData<Response<TokenExpireModel>>()
    private val dataResult = MutableLiveData<Resource<BaseResponse<DataModel>>>()
    private val loginResult = MutableLiveData<Resource<BaseResponse<LoginResponse>>>()

    fun checkAppVersion(version: String, platform: String) {
        viewModelScope.launch {
            // Loading is published before collection, so observers can show progress even if the
            // first emission is slow.
            appUpdateResult.value = Resource.Loading()
            // Collection lasts until the flow ends or the ViewModel is cleared, and a repeat call
            // starts a second collector writing the same holder.
            repository.checkAppVersion(version, platform).collect {
                appUpdateResult.value = it
            }
        }
    }

    /**
     * Typed as LiveData so observers cannot write to the holder.
     */
    fun getAppUpdateResult(): LiveData<Resource<BaseResponse<AppUpdateModel>>> {
        return appUpdateResult
    }


    fun getDataResult(): LiveData<Resource<BaseResponse<DataModel>>> {
        return dataResult
    }

    fun getTokenExpireResult(): LiveData<Response<TokenExpireModel>> {
        return tokenExpireResult
    }

    fun isTokenExpired(token: String) {
        viewModelScope.launch {
            // No Loading state here, and the raw Retrofit Response is forwarded, so observers must
            // check its success and body.
            repository.isTokenExpired(token).collect {
                tokenExpireResult.value = it
            }
        }
    }

    fun loadAppInitialData() {
        viewModelScope.launch {
            dataResult.value = Resource.Loading()
            repository.loadAppInitialData().collect {
                dataResult.value = it
            }
        }
    }
}

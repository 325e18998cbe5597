/*
 * Passes each user-info result, a Resource wrapping a UserInfoModel, to PersonalDetailsFragment's
 * handler along with the fragment captured at construction.
 */
package com.ixvenex.poker.view.fragments

import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.UserInfoModel
import com.ixvenex.poker.network.Resource

class ProfileDetailsResultHandler(
    private val receiver: PersonalDetailsFragment
) : Function1<Resource<BaseResponse<UserInfoModel>>, Unit> {
    /**
     * invoke only delegates to handleResult, so the object works as a plain callback function.
     */
    override fun invoke(p1: Resource<BaseResponse<UserInfoModel>>) {
        handleResult(p1)
    }

    fun handleResult(result: Resource<BaseResponse<UserInfoModel>>) {
        PersonalDetailsFragment.onUserInfoResponse(receiver, result)
    }
}

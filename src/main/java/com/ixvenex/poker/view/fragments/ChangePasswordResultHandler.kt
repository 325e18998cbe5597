/*
 * Passes each password-change result, a Resource wrapping a BaseResponse, to
 * PersonalDetailsFragment's handler together with the fragment given at construction.
 */
package com.ixvenex.poker.view.fragments

import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.network.Resource

class ChangePasswordResultHandler(
    private val receiver: PersonalDetailsFragment
) : Function1<Resource<BaseResponse<Any>>, Unit> {
    override fun invoke(p1: Resource<BaseResponse<Any>>) {
        // invoke and handleResult do the same thing, so the object can be passed anywhere a plain
        // function is expected.
        handleResult(p1)
    }

    fun handleResult(result: Resource<BaseResponse<Any>>) {
        PersonalDetailsFragment.onPasswordResponse(receiver, result)
    }
}

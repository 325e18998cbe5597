/*
 * Passes each email verification result, a Resource wrapping a VerifyEmailResponse, to
 * PersonalDetailsFragment's handler along with the fragment captured at construction.
 */
package com.ixvenex.poker.view.fragments

import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.VerifyEmailResponse
import com.ixvenex.poker.network.Resource

class VerifyEmailResultHandler(
    private val receiver: PersonalDetailsFragment
) : Function1<Resource<BaseResponse<VerifyEmailResponse>>, Unit> {
    /**
     * invoke only delegates to handleResult, so the object works as a plain callback function.
     */
    override fun invoke(p1: Resource<BaseResponse<VerifyEmailResponse>>) {
        handleResult(p1)
    }

    fun handleResult(result: Resource<BaseResponse<VerifyEmailResponse>>) {
        PersonalDetailsFragment.onEmailOtpResponse(receiver, result)
    }
}

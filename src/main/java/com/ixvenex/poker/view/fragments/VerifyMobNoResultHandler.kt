/*
 * Passes each mobile-number verification result, a Resource wrapping a VerifyProMobNoResponse, to
 * PersonalDetailsFragment's handler along with the fragment captured at construction.
 */
package com.ixvenex.poker.view.fragments

import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.VerifyProMobNoResponse
import com.ixvenex.poker.network.Resource

class VerifyMobNoResultHandler(
    private val receiver: PersonalDetailsFragment
) : Function1<Resource<BaseResponse<VerifyProMobNoResponse>>, Unit> {
    /**
     * invoke only delegates to handleResult, so the object works as a plain callback function.
     */
    override fun invoke(p1: Resource<BaseResponse<VerifyProMobNoResponse>>) {
        handleResult(p1)
    }

    fun handleResult(result: Resource<BaseResponse<VerifyProMobNoResponse>>) {
        PersonalDetailsFragment.onMobileOtpResponse(receiver, result)
    }
}

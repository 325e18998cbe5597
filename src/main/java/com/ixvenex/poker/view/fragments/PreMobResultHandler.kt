/*
 * Passes each preferred-number result, a Resource wrapping a PreferNumCallResponse, to
 * PersonalDetailsFragment's handler along with the fragment captured at construction.
 */
package com.ixvenex.poker.view.fragments

import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.PreferNumCallResponse
import com.ixvenex.poker.network.Resource

class PreMobResultHandler(
    private val receiver: PersonalDetailsFragment
) : Function1<Resource<BaseResponse<PreferNumCallResponse>>, Unit> {
    /**
     * invoke only delegates to handleResult, so the object works as a plain callback function.
     */
    override fun invoke(p1: Resource<BaseResponse<PreferNumCallResponse>>) {
        handleResult(p1)
    }

    fun handleResult(result: Resource<BaseResponse<PreferNumCallResponse>>) {
        PersonalDetailsFragment.onPreferredNumberResponse(receiver, result)
    }
}

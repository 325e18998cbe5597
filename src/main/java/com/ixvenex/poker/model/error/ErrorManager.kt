/*
 * Builds an Error for a code, taking the text from the mapper, whose default covers codes it does
 * not list.
 */
package com.ixvenex.poker.model.error

class ErrorManager(
    private val errorMapper: ErrorMapper
): ErrorUseCase {

    override fun getError(code: Int): Error = Error(
        code = code,
        description = errorMapper.errorsMap.getValue(code)
    )

}

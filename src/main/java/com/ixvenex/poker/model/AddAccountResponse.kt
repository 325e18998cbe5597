package com.ixvenex.poker.model

/**
 * Reply to adding a bank account; callers read only the envelope's code and message.
 */
class AddAccountResponse

package com.ixvenex.poker.utils

/**
 * Handed to DataRepository and the splash screen by the network module; nothing reads from it yet.
 */
class SignalHolder

package com.ixvenex.poker.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens and of the hand-written Hilt_ activities. AppCompatActivity gives them
 * what they call: addOnContextAvailableListener, getDefaultViewModelProviderFactory and the support
 * action bar.
 */
abstract class BaseActivity : AppCompatActivity()

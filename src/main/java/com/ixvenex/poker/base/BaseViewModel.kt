/*
 * ViewModel base whose errorManager is lateinit, so reading it before assignment throws.
 */
package com.ixvenex.poker.base

import androidx.lifecycle.ViewModel
import com.ixvenex.poker.model.error.ErrorManager

abstract class BaseViewModel : ViewModel() {
    lateinit var errorManager: ErrorManager
}

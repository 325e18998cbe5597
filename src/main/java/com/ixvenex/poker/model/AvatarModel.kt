/*
 * Holds one Int, drawerIcon, with data-class equality and copy support.
 */
package com.ixvenex.poker.model

data class AvatarModel(
    val drawerIcon: Int
)

/*
 * Builds a fused location client from the given context through the Play services LocationServices
 * factory; the parameter carries Hilt's application-context qualifier.
 */
package com.ixvenex.poker.location

import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import dagger.hilt.android.qualifiers.ApplicationContext

object LocationClientProvider {
    fun getFusedLocationClient(
        @ApplicationContext context: Context
    ): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(context)
    }
}

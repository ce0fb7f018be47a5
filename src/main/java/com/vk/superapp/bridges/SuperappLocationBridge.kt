/*
 * Location access: an enabled check plus three RxJava Observable sources of Location, two of which
 * also take a Long millis argument.
 */
package com.vk.superapp.bridges

import android.content.Context
import android.location.Location
import io.reactivex.rxjava3.core.Observable

interface SuperappLocationBridge {
    fun isLocationEnabled(context: Context): Boolean
    fun watchLocation(ctx: Context, millis: Long): Observable<Location>
    fun getLastLocation(context: Context): Observable<Location>
    fun requestLocation(ctx: Context, millis: Long): Observable<Location>
}

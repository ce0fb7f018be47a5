/*
 * Helpers linking registration screens to funnel statistics. The Rx extensions report API failures
 * to RegistrationFunnelsTracker as a side effect. The field converter pairs each element's first
 * and last interaction times from RegistrationElementsTracker with its current value. viewToFlag
 * and booleanToFlag reduce state to a "1" or "0" string.
 */
package com.vk.registration.funnels

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.registrationfunnels.R
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * doOnError only observes, so the error still reaches the subscriber unchanged.
 */
fun <T : Any> Observable<T>.trackApiErrors(): Observable<T> {
    return doOnError { reportApiError(it) }
}

fun <T : Any> Single<T>.trackApiErrorsSingle(): Single<T> {
    return doOnError { reportApiErrorSingle(it) }
}

/**
 * A null list yields null rather than an empty list. Each value lambda is invoked here, so the
 * field is read at conversion time.
 */
fun List<Pair<TrackingElement.Registration, () -> String>>?.toRegistrationFields(): ArrayList<RegistrationFieldItem>? {
    return this?.map {
        RegistrationFieldItem(
            it.first.toFieldName(),
            RegistrationElementsTracker.getFirstTimeText(it.first),
            RegistrationElementsTracker.getLastTimeText(it.first),
            it.second.invoke(),
        )
    }?.let { ArrayList(it) }
}

fun View.viewToFlag(): String {
    return when {
        this is CheckBox -> isChecked.booleanToFlag()
        // A TextView counts as filled when its text is non-empty; null text gives "0".
        this is TextView -> text?.toString()?.isNotEmpty().booleanToFlag()
        else -> getTag(R.id.registration_funnel_view_filled).let { (it as? Boolean?).booleanToFlag() }
    }
}

private fun reportApiError(throwable: Throwable) {
    // Non-API errors, and API errors whose n() is -1, are not reported.
    if (throwable is VKApiExecutionException && throwable.n() != -1) {
        RegistrationFunnelsTracker.trackApiError(throwable.n())
    }
}

private fun reportApiErrorSingle(throwable: Throwable) {
    if (throwable is VKApiExecutionException && throwable.n() != -1) {
        RegistrationFunnelsTracker.trackApiError(throwable.n())
    }
}

fun Boolean?.booleanToFlag(): String = if (this == true) "1" else "0"

/*
 * Base auth model that supplies the auth flow with countries, phone validation and
 * verification-code rules. Country lookups and API commands become Observables that subscribe on a
 * chosen scheduler, deliver on an Android scheduler and then pass through API error tracking.
 * Phone validation goes through the superapp API bridge. Code lengths and patterns are fixed
 * values shared by all subclasses.
 */
package com.vk.auth

import android.content.Context
import com.vk.api.sdk.internal.ApiCommand
import com.vk.auth.countries.CountriesHelper
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.AuthModel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.registration.funnels.trackApiErrors
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.bridges.apiBridge
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.regex.Pattern

internal abstract class DefaultAuthModel(context: Context) : AuthModel {

    protected val appContext: Context = context.applicationContext
    private val supportEmail = "support@mail.example"
    /**
     * A search tries eight digits first, so in 12345678 it takes all eight digits rather than
     * stopping at the first four.
     */
    private val codePattern = Pattern.compile("\\d{8}|\\d{6}|\\d{4}")
    private val eightDigitCodePattern = Pattern.compile("\\d{8}")
    private val shortCodeLength = 4
    private val codeLength = 6
    private val phoneLength = 14
    private val maxAgeYears = 116
    private var emailAdsAcceptance = AuthModel.EmailAdsAcceptance.UNKNOWN

    /**
     * fromCallable defers the command, so it executes on each subscription, not when this is
     * called.
     */
    protected fun <T : Any> ApiCommand<T>.toUiObservable(): Observable<T> =
        Observable.fromCallable { this.b(SuperappApiCore.apiManager) }
            .applySchedulers(Schedulers.c())

    /**
     * Error tracking is added last, so it sees errors from both the source and the thread switch.
     */
    protected fun <T : Any> Observable<T>.applySchedulers(subscribeScheduler: Scheduler): Observable<T> =
        this.subscribeOn(subscribeScheduler)
            .observeOn(AndroidSchedulers.e())
            .trackApiErrors()

    override fun q(): Observable<List<Country>> =
            Observable.fromCallable { CountriesHelper.b(appContext) }
                    .applySchedulers(Schedulers.a())

    override fun b(): Country = CountriesHelper.c(appContext)

    /**
     * Final, so subclasses cannot change how phone validation is routed or tracked.
     */
    final override fun a(
        sid: String?,
        phone: String?,
        voice: Boolean,
        libverifySupport: Boolean,
        forceRemoveAccessToken: Boolean,
        disablePartial: Boolean
    ): Observable<VkAuthValidatePhoneResult> {
        return apiBridge.m()
            .a(sid, phone, voice, libverifySupport, forceRemoveAccessToken, disablePartial)
            .v { result ->
                RegistrationFunnelsTracker.x(result.f())
            }
            .trackApiErrors()
    }

    override fun r(): Int = codeLength

    override fun h(): String? = null

    override fun g(): String? = null

    override fun n(): Pattern = codePattern

    /**
     * Accepts only eight-digit runs, one of the three lengths the combined pattern allows.
     */
    override fun o(): Pattern = eightDigitCodePattern

    override fun e(): Int = shortCodeLength

    private companion object HashCombiner
}

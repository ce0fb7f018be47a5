/*
 * Keeps a shared ProfileGlobal up to date by polling the profile API every three minutes while the
 * user is logged in. A preference listener registered at construction starts or cancels the
 * polling loop when the logged-in flag changes, and observeProfile also starts it. Each fetch runs
 * in its own coroutine: it stores the phone, updates the shared profile, emits a copy, sends
 * analytics and the push token, then emits null on the signal flow. Failures reach the exception
 * handler, which emits the throwable on that same flow.
 */
package ru.telbevia.app.data

import android.content.Context
import android.content.SharedPreferences

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.rx2.await

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.rubbles.Rubbles
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.presentation.utills.extension.sendPushToken
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.services.push.PushParamsHolder

import timber.log.Timber

class ProfileGlobalFetcher(
	private val profileGlobal: ProfileGlobal,
	private val apiService: ApiService,
	private val prefs: SharedPreferenceStorage,
	private val analytics: Analytics,
	private val pushParamsHolder: PushParamsHolder,
	private val context: Context,
	dispatchers: DispatcherProvider
) {
	
	
	private var fetchJob: Job? = null
	
	private val preferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPrefs, key ->
		onPreferenceChanged(sharedPrefs, key)
	}
	
	/**
	 * With no replay and no buffer, emit suspends until current subscribers take the value, and
	 * the handler's tryEmit can drop a failure that a subscriber is not ready to receive.
	 */
	private val signalFlow = MutableSharedFlow<Throwable?>(
		replay = 0,
		extraBufferCapacity = 0
	)
	
	/**
	 * Replay of one lets a new collector get the latest profile copy at once.
	 */
	private val profileFlow = MutableSharedFlow<ProfileGlobal>(replay = 1)
	
	private val exceptionHandler = object :
		AbstractCoroutineContextElement(CoroutineExceptionHandler),
		CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			exception.printStackTrace()
			Timber.tag("PROFILE_FETCHER").e(exception)
			signalFlow.tryEmit(exception)
		}
		
	}
	
	init {
		prefs.registerPreferenceListener(preferencesListener)
	}
	
	/**
	 * The SupervisorJob keeps one failed fetch from cancelling the scope or the polling loop.
	 */
	private val scope = CoroutineScope(SupervisorJob() + dispatchers.io + exceptionHandler)
	
	private fun onPreferenceChanged(
		sharedPrefs: SharedPreferences,
		key: String?
	) {
		when (key) {
			PREF_IS_LOGGED -> {
				val isLoggedIn = prefs.isLogged
				Timber.tag("PROFILE_FETCHER")
					.d("${if (isLoggedIn) "start" else "stop"} fetching profile")
				if (isLoggedIn) startProfileFetcher() else cancelProfileFetcher()
			}
		}
	}
	
	private fun startProfileFetcher(type: String = "cards") {
		// Cancelling first keeps only one polling loop running, even when observeProfile and a
		// login change both start it.
		cancelProfileFetcher()
		fetchJob = scope.launch {
			// fetchProfile returns as soon as its coroutine is launched, so the three minutes
			// count from each launch, not from each finish.
			while (isActive) {
				fetchProfile(type)
				delay(3.minutes)
			}
		}
	}
	
	private fun cancelProfileFetcher() {
		// Fetches already launched belong to the scope, not to this job, so they run to
		// completion.
		fetchJob?.cancel()
		fetchJob = null
	}
	
	fun fetchPushToken() {
		pushParamsHolder.fetchParams(context) { result ->
			result.getOrNull()?.let { (token, pushService) ->
				Rubbles.sendPushToken(token, pushService)
			}
		}
	}
	
	fun observeProfile(): SharedFlow<Throwable?> {
		startProfileFetcher()
		return signalFlow.asSharedFlow()
	}
	
	suspend fun refreshCards() {
		// Returns once the fetch is launched, before it finishes.
		fetchProfile()
	}
	
	// Runs in its own coroutine on the fetcher scope; failures go to the exception handler.
	private suspend fun fetchProfile(type: String = "cards") = scope.launch {
		Timber.tag("PROFILE_FETCHER")
			.d("fetch profile")
		val profile = apiService.getProfile(type).await()
		prefs.userPhone = profile.phone
		profileGlobal.apply { map(profile) }
		profileFlow.emit(ProfileGlobal().apply { map(profile) })
		analytics.trackProfile(profileGlobal)
		// A missing status is reported as the not-logged value.
		val prefIsLogged = prefs.userLoggedStatus ?: UserLoggedEnum.NOT_LOGIN.value
		analytics.trackStatusType(prefIsLogged)
		fetchPushToken()
		signalFlow.emit(null)
	}
	
	fun getProfileFlow(): Flow<ProfileGlobal> {
		return profileFlow
	}
	
	companion object {
		private const val PREF_IS_LOGGED = "PREF_IS_LOGGED"
	}
}

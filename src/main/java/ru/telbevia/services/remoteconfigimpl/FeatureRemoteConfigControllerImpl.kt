/*
 * Polls Firebase Remote Config every five seconds, works out an enabled flag for each Feature, and
 * pushes the whole list to subscribers through a subject that replays the latest list. activate
 * starts the polling loop; each tick applies the fetch settings, fetches and activates, then loads
 * every feature unless nothing has ever been fetched. On the first load the raw configs are
 * reduced to A/B variants and reported to analytics once, guarded by a flag. configure stores the
 * app version in the params holder, and the version check for JSON values reads it from there.
 */
package ru.telbevia.services.remoteconfigimpl

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.services.remoteconfig.Feature
import ru.telbevia.services.remoteconfig.FeatureData
import ru.telbevia.services.remoteconfig.FeatureParamsHolder
import ru.telbevia.services.remoteconfig.FeatureRemoteConfigController
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class FeatureRemoteConfigControllerImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val paramsHolder: FeatureParamsHolder,
    private val analytics: Analytics,
) : FeatureRemoteConfigController {

    private val remoteConfigDisposables = CompositeDisposable()
    /**
     * Holds nothing until the first successful load, which is what isEmpty reports; after that,
     * new subscribers get the latest list at once.
     */
    private val featuresSubject = BehaviorSubject.create<List<FeatureData>>()
    /**
     * The five-second minimum fetch interval matches the polling period in activate.
     */
    private val configSettings by lazy {
        FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(5L)
            .build()
    }
    /**
     * Set by the first analytics report so that later loads skip it.
     */
    private var initialized = false

    override fun getConfigs(): Map<String, String> {
        val result = HashMap<String, String>()
        val remote = remoteConfig.all
        remote.forEach {
            val raw = it.value.asString()
            // JSON values with an "isEnabled" flag map to variant "B"/"A", anything else is kept raw
            val variant =
                try {
                    // Example: {"isEnabled":true} gives "B" and {"isEnabled":false} gives "A"; a
                    // value such as "42" fails to parse, and an object without "isEnabled" makes
                    // getBoolean throw, so both are kept as they are.
                    val obj = JSONObject(raw)
                    val isEnabled = obj.getBoolean("isEnabled")
                    if (isEnabled) "B" else "A"
                } catch (e: Throwable) {
                    raw
                }
            result[it.key] = variant
        }
        return result
    }

    override fun observeFeatures(): Observable<List<FeatureData>> = featuresSubject

    override fun configure(appVersion: String, flavorChannel: String) {
        paramsHolder.update(flavorChannel, appVersion)
    }

    override fun activate() {
        // Disposes any earlier loop first, so calling activate again does not leave two loops
        // polling.
        stopFetching()

        val periodic =
            Observable.interval(0, 5, TimeUnit.SECONDS)
                .flatMapCompletable {
                    // Each tick's error is logged and dropped so that one failed fetch does not
                    // end the interval; flatMapCompletable also lets a slow fetch overlap with the
                    // next tick.
                    fetchConfig()
                        .doOnError { Timber.d("fetchConfig error - $it") }
                        .onErrorComplete()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe()

        remoteConfigDisposables.add(periodic)
    }

    override fun stopFetching() {
        // clear disposes the loop but keeps the container usable, so activate can start a new one.
        remoteConfigDisposables.clear()
    }

    override fun isEmpty(): Boolean {
        return !featuresSubject.hasValue()
    }

    private fun loadFeatureData(id: Feature): FeatureData {
        val value = remoteConfig.getString(id.featureKey)

        // The value is either a plain boolean or a JSON object with "isEnabled" and "sinceVersion"
        val isEnabled: Boolean =
            try {
                // Only the exact strings "true" and "false" take the short path; anything else is
                // parsed as JSON, and a parse failure, a non-object value or a failed version
                // check all leave the feature disabled.
                value.toBooleanStrictOrNull()
                    ?: run {
                        val data = Json.parseToJsonElement(value).jsonObject

                        val isEnabled = data["isEnabled"]?.jsonPrimitive?.booleanOrNull ?: false
                        val sinceVersion = data["sinceVersion"]?.jsonPrimitive?.content ?: ""
                        isVersionSupported(
                            FeatureDataRemote(
                                isEnabled = isEnabled,
                                sinceVersion = sinceVersion,
                            ),
                        )
                    }
            } catch (throwable: Throwable) {
                false
            }

        // The raw string is kept next to the flag so consumers can still read the full value.
        return FeatureData(id, isEnabled, value)
    }

    private fun publishFeatures(data: List<FeatureData>): Completable =
        Completable.fromAction {
            featuresSubject.onNext(data)
        }

    private fun loadAllFeatures(): Single<List<FeatureData>> {
        // Runs when fetchConfig's flatMap builds the Single, before the features are read.
        if (!initialized) {
            applyConfigToAnalytics()
        }
        return Single.create { emitter ->
            val features = Feature.values().map { loadFeatureData(it) }
            Timber.d("features is $features")
            emitter.onSuccess(features)
        }
    }

    private fun applyConfigToAnalytics() {
        analytics.trackAbTests(getConfigs())
        initialized = true
    }

    private fun reportCompletableError(
        emitter: CompletableEmitter,
        t: Throwable,
    ) {
        // tryOnError returns false once the emitter is disposed or finished; the error is then
        // only logged.
        if (!emitter.tryOnError(t)) {
            Timber.d(t)
        }
    }

    private fun reportSingleError(
        emitter: SingleEmitter<*>,
        t: Throwable,
    ) {
        if (!emitter.tryOnError(t)) {
            Timber.d(t)
        }
    }

    private fun isVersionSupported(data: FeatureDataRemote): Boolean {
        return when {
            !data.isEnabled -> false
            else -> {
                // A part that is empty or not a number makes toInt throw, and loadFeatureData
                // turns that into false. Example: since "2.10.0" and current "2.9.5" differ at the
                // second part, and 9 < 10, so the result is false.
                val since = data.sinceVersion.split(".").map(String::toInt)
                val current = paramsHolder.appVersion.split(".").map(String::toInt)
                // "2.3" against "2.3.0" is rejected here because the part counts differ.
                if (since.size != current.size) {
                    return false
                }

                for (index in since.indices) {
                    val s = since[index]
                    val c = current[index]
                    if (c != s) {
                        return c > s
                    }
                }
                // Equal versions count as supported.
                true
            }
        }
    }

    private fun fetchConfig(): Completable {
        // The settings are applied before every fetch; if this task fails, the error is not caught
        // by the onErrorReturn below.
        val fetchCompletable = remoteConfig.setConfigSettingsAsync(configSettings).toCompletable()
        val fetchSingle =
            remoteConfig.fetchAndActivate()
                .toSingle()
                .onErrorReturn { onFetchError(it) }

        return fetchCompletable.andThen(fetchSingle)
            .flatMap { status ->
                val lastFetchStatus = remoteConfig.info.lastFetchStatus
                // Features are still loaded from the active values when this fetch failed, as long
                // as some fetch has been recorded before.
                if (status || lastFetchStatus != FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET) {
                    loadAllFeatures()
                } else {
                    Timber.w("Fetch was not succeed! lastFetchStatus is ${remoteConfig.info.lastFetchStatus} ")
                    // activate logs this error and then drops it.
                    Single.error(Exception("Fetch was not succeed!"))
                }
            }
            .flatMapCompletable(::publishFeatures)
    }

    /**
     * Returning false makes fetchConfig fall back to the last-fetch-status check.
     */
    private fun onFetchError(error: Throwable): Boolean {
        Timber.d(error)
        return false
    }

    /**
     * Listeners are added straight to the Task, and whichever of cancel, success or failure
     * arrives first ends the Completable.
     */
    private fun <T> Task<T>.toCompletable(): Completable {
        return Completable.create { emitter ->
            addOnCanceledListener {
                reportCompletableError(emitter, CancellationException("FirebaseRemoteConfig config task cancelled"))
            }
            addOnSuccessListener {
                emitter.onComplete()
            }
            addOnFailureListener {
                reportCompletableError(emitter, it)
            }
        }
    }

    private fun <T : Any> Task<T>.toSingle(): Single<T> {
        return Single.create { emitter ->
            addOnCanceledListener {
                reportSingleError(emitter, CancellationException("FirebaseRemoteConfig config task cancelled"))
            }
            addOnSuccessListener {
                emitter.onSuccess(it)
            }
            addOnFailureListener {
                reportSingleError(emitter, it)
            }
        }
    }

    /**
     * Holds the parsed JSON value until isVersionSupported checks it.
     */
    private data class FeatureDataRemote(
        val isEnabled: Boolean,
        val sinceVersion: String,
    )

    companion object
}

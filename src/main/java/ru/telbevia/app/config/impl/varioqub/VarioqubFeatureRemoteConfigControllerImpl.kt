/*
 * Bridges Varioqub experiments to the app's remote-config interfaces. getConfigs reads every
 * Varioqub key on demand and turns flag-style JSON values into variant letters. A BehaviorSubject
 * carries the feature list to observers. configure hands the app version and channel to the params
 * holder. activate starts a repeating job on the io scheduler that republishes the list, and
 * stopFetching cancels it.
 */
package ru.telbevia.app.config.impl.varioqub

import android.content.Context
import com.yandex.varioqub.config.Varioqub
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject
import ru.telbevia.services.remoteconfig.FeatureData
import ru.telbevia.services.remoteconfig.FeatureParamsHolder
import ru.telbevia.services.remoteconfig.VarioqubFeatureRemoteConfigController
import timber.log.Timber
import java.util.HashMap
import java.util.concurrent.TimeUnit

internal class VarioqubFeatureRemoteConfigControllerImpl(
    private val context: Context,
    private val paramsHolder: FeatureParamsHolder,
) : VarioqubFeatureRemoteConfigController {
    private companion object

    private val disposables = CompositeDisposable()
    /**
     * Keeps the last published list and replays it to each new subscriber; it has no value until
     * the first publish, which isEmpty relies on.
     */
    private val featuresSubject = BehaviorSubject.create<List<FeatureData>>()
    override fun getConfigs(): Map<String, String> {
        val configs = HashMap<String, String>()

        val expKeys = Varioqub.getAllKeys()
        expKeys.forEach { key ->
            val config = Varioqub.getValue(key)
            val configValue = config?.value
            // Keys whose value is null are skipped, so they are absent from the returned map.
            if (configValue != null)
                // Flag-style values report their variant as "B" (enabled) or "A" (disabled); others are passed as is
                runCatching {
                    // A value that is not a JSON object, or lacks a boolean isEnabled, makes
                    // JSONObject throw, so the raw string is stored instead; e.g.
                    // {"isEnabled":true} becomes "B", while "42" stays "42".
                    val json = JSONObject(configValue)
                    val isEnabled = json.getBoolean("isEnabled")
                    configs[key] = if (isEnabled) "B" else "A"
                }.onFailure {
                    configs[key] = configValue
                }
        }

        return configs
    }

    override fun observeFeatures(): Observable<List<FeatureData>> {
        Timber.tag("VARIOQUB").d("observeFeatures called")
        return featuresSubject
    }

    override fun configure(appVersion: String, flavorChannel: String) {
        Timber.tag("VARIOQUB").d("init feature params holder, appVersion=$appVersion, flavorChannel=$flavorChannel")
        paramsHolder.update(flavorChannel, appVersion)
    }

    override fun activate() {
        Timber.tag("VARIOQUB").d("startFetching called")
        // Clearing first keeps a repeated activate from running two schedules at once.
        stopFetching()
        disposables.add(
            Observable.interval(0, 60, TimeUnit.MINUTES)
                .flatMapCompletable {
                    Timber.tag("VARIOQUB").d("start new fetching")
                    // The first tick fires at once, then every 60 minutes; each tick publishes an
                    // empty list, and errors are logged and swallowed so one failure does not end
                    // the interval.
                    resetFeatures()
                        .doOnError { Timber.tag("VARIOQUB").d(it) }
                        .onErrorComplete()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(),
        )
    }

    override fun stopFetching() {
        Timber.tag("VARIOQUB").d("stopFetching called")
        // clear() disposes the running job but leaves the container usable, so activate can start
        // a new one later.
        disposables.clear()
    }

    override fun isEmpty(): Boolean {
        // Stays true until the first tick started by activate has published.
        return !featuresSubject.hasValue().also { Timber.tag("VARIOQUB").d("isEmpty called") }
    }

    private fun resetFeatures(): Completable {
        return publishFeatures(listOf())
    }

    private fun publishFeatures(items: List<FeatureData>) =
        Completable.fromAction {
            featuresSubject.onNext(items)
        }
}

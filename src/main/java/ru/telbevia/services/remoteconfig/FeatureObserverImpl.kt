/*
 * Narrows the manager's merged flag list to one feature, falls back to createFeatureData with the
 * flavor channel when that feature is absent, and drops repeated equal values.
 */
package ru.telbevia.services.remoteconfig

import io.reactivex.Observable

class FeatureObserverImpl(
    private val featuresManager: FeaturesManager,
    private val paramsHolder: FeatureParamsHolder
) : FeatureObserver {

    override fun observeFeatureConfig(feature: Feature): Observable<FeatureData> {
        val predicate = featurePredicate(feature)
        return featuresManager.observeFeatures()
            .map { features -> features.firstOrNull(predicate) ?: createFeatureData(feature, paramsHolder.flavorChannel) }
            .distinctUntilChanged()
    }
}

/*
 * Exposes a stream of one feature flag's current data.
 */
package ru.telbevia.services.remoteconfig

import io.reactivex.Observable

interface FeatureObserver {

    fun observeFeatureConfig(feature: Feature): Observable<FeatureData>
}

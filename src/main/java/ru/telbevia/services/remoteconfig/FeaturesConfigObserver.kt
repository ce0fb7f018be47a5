/*
 * Common contract for feature sources: an emptiness check plus a stream of flag lists.
 */
package ru.telbevia.services.remoteconfig

import io.reactivex.Observable

interface FeaturesConfigObserver {

    fun isEmpty(): Boolean

    fun observeFeatures(): Observable<List<FeatureData>>
}

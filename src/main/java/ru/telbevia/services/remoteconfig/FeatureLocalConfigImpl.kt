/*
 * Local feature source backed by an ObservableList; it counts as empty until that list holds a
 * value.
 */
package ru.telbevia.services.remoteconfig

import io.reactivex.Observable

class FeatureLocalConfigImpl(
    private val paramsHolder: FeatureParamsHolder
) : FeatureLocalConfig {

    private val observableList: ObservableList<FeatureData> = ObservableList()

    override fun observeFeatures(): Observable<List<FeatureData>> = observableList.observable

    override fun isEmpty(): Boolean = !observableList.hasValue
}

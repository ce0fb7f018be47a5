package ru.telbevia.services.remoteconfig

import io.reactivex.Observable

class FeatureLocalConfigImpl(
    private val paramsHolder: FeatureParamsHolder
) : FeatureLocalConfig {

    private val observableList: ObservableList<List<FeatureData>> = ObservableList()

    override fun observeFeatures(): Observable<List<FeatureData>> = observableList.observeSkipNull()

    /**
     * Reported empty until observableList holds a value.
     */
    override fun isEmpty(): Boolean = !observableList.hasValue()
}

package ru.telbevia.services.remoteconfig

import io.reactivex.Observable

/**
 * Реализация слоя для управления фича-флагами разных источников
 */
internal class FeatureManagerImpl(
    private val featureRemoteConfig: FeatureRemoteConfig,
    private val featureVarioqubRemoteConfig: VarioqubFeatureRemoteConfigController,
    private val featureLocalConfig: FeatureLocalConfig
) : FeaturesManager {

    override fun observeFeatures(): Observable<List<FeatureData>> {
        // Emits only after every source has emitted at least once, so one silent source holds
        // back all output.
        val merged: Observable<List<FeatureData>> = Observable.combineLatest(
            featureRemoteConfig.observeFeatures(),
            featureVarioqubRemoteConfig.observeFeatures(),
            featureLocalConfig.observeFeatures(),
        ) { remote: List<FeatureData>, varioqubRemote: List<FeatureData>, local: List<FeatureData> ->
            val mergedFeaturesSet: MutableList<FeatureData> = mutableListOf()
            val localFeatureKeys = local.map { it.id }

            // Local flags win, and remote or Varioqub entries with a local id are dropped.
            // Remote entries come before Varioqub ones, so a firstOrNull lookup prefers remote
            // for a shared id.
            mergedFeaturesSet.addAll(local)
            mergedFeaturesSet.addAll(remote.filter { it.id !in localFeatureKeys })
            mergedFeaturesSet.addAll(varioqubRemote.filter { it.id !in localFeatureKeys })

            mergedFeaturesSet
        }
        // When all three sources are empty, emit one empty list first, because combineLatest would
        // wait for every source, and then continue with the merged lists.
        return if (isEmpty()) {
            Observable.fromCallable { emptyList<FeatureData>() }
                .concatWith(merged)
        } else {
            merged
        }
    }

    override fun isEmpty(): Boolean =
        featureLocalConfig.isEmpty() &&
            featureRemoteConfig.isEmpty() &&
            featureVarioqubRemoteConfig.isEmpty()
}

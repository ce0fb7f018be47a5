/*
 * Remote feature source type that adds nothing to FeaturesConfigObserver.
 */
package ru.telbevia.services.remoteconfig

interface FeatureRemoteConfig : FeaturesConfigObserver

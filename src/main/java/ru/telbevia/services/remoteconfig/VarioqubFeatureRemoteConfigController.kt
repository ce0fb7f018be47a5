/*
 * Adds no members to FeatureRemoteConfigController; it only gives that contract a distinct type.
 */
package ru.telbevia.services.remoteconfig

public interface VarioqubFeatureRemoteConfigController : FeatureRemoteConfigController

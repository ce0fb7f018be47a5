/*
 * Default behaviour for a named set of feature keys.
 */
package com.vk.toggle.garbage

import com.vk.toggle.FeatureManager

interface FeatureSet {
    fun refresh() {}

    /**
     * Builds a new map holding a disabled, valueless toggle for each key; duplicate keys collapse
     * into one entry.
     */
    fun getToggles(): Map<String, FeatureManager.Toggle> {
        val map = HashMap<String, FeatureManager.Toggle>()
        featureKeys.forEach {
            map[it] = FeatureManager.Toggle(it)
        }
        return map
    }

    val featureKeys: List<String>

    /**
     * Returns a new copy of the keys, so callers can modify it freely.
     */
    fun getSupportedFeatures(): List<String> = ArrayList<String>().apply {
        featureKeys.forEach {
            add(it)
        }
    }
}

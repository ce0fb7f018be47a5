/*
 * Singleton toggle manager that also holds the shared model: a versioned list of toggles, a source
 * that turns the current set into a stream of updated sets, and a keyed feature type.
 */
package com.vk.toggle

import com.vk.toggle.internal.ToggleManager
import io.reactivex.rxjava3.core.Observable

object FeatureManager : ToggleManager() {

    fun interface FeatureUpdateSource {
        fun fetchUpdates(features: SupportedToggles): Observable<SupportedToggles>
    }

    interface FeatureType {
        val key: String
    }

    data class SupportedToggles(
        val version: Int,
        val toggles: List<Toggle>
    )

    /**
     * Open so that subclasses such as the debug user toggle can extend it; by default a toggle is
     * disabled and has no value.
     */
    open class Toggle(
        val key: String,
        val enable: Boolean = false,
        val value: String? = null
    ) {
        override fun toString(): String {
            return "Toggle(key='$key', enable=$enable, value=$value)"
        }
    }
}

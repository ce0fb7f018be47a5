/*
 * Wraps a flag name string in a data class, so flags compare by value; four flags are predefined.
 */
package com.yandex.pay.core.network.models.features

data class FeatureFlag(val value: String) {

    companion object {
        val sbp = FeatureFlag("SBP")
        val dsc = FeatureFlag("DSC")
        val pre2 = FeatureFlag("PRE2")
        val web = FeatureFlag("WEB")

        /**
         * Joins flag values with commas and no spaces, in set iteration order, e.g. a set of sbp
         * then web gives SBP,WEB.
         */
        fun joinValues(set: Set<FeatureFlag>): String {
            return set.joinToString(",") { it.value }
        }
    }
}

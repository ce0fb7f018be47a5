/*
 * Maps a store name string to a store value, with GOOGLE as the fallback.
 */
package com.vk.core.apps

enum class VkBuildAppStore(val serializeName: String) {

    GOOGLE("google"),

    HUAWEI("huawei"),

    SMALL_STORE("small");

    companion object {
        private val DEFAULT = GOOGLE
        fun getDefault(): VkBuildAppStore {
            return DEFAULT
        }

        /**
         * Matching is exact and case-sensitive, so "Huawei" or an unknown name such as "other"
         * resolves to GOOGLE.
         */
        fun fromSerializeName(serializeName: String): VkBuildAppStore {
            return when (serializeName) {
                GOOGLE.serializeName -> GOOGLE
                HUAWEI.serializeName -> HUAWEI
                SMALL_STORE.serializeName -> SMALL_STORE
                else -> getDefault()
            }
        }
    }
}

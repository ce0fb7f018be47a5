/*
 * Contract for storing toggle data by key, alongside a version number and a hash, plus one shared
 * no-op instance. Most calls take a userValue flag that selects which entries they address. The
 * empty instance drops every write and reports nothing as stored.
 */
package com.vk.toggle

import com.vk.toggle.internal.storage.StorageHelper
import com.vk.toggle.internal.storage.ToggleStorageHelper

interface FeatureStorage {

    data class StorageEntry(val key: String, val value: String)

    var version: Int
    val hash: Long

    fun updateHash(hash: Long)

    val helper: StorageHelper

    fun read(key: String, userValue: Boolean): String
    fun write(key: String, data: String, userValue: Boolean)
    fun reset(key: String)
    fun contains(key: String, userValue: Boolean = false): Boolean

    fun readForEach(userValue: Boolean = false, action: (StorageEntry) -> Unit)
    fun remove(key: String, userValue: Boolean = false)

    companion object {

        // The getter returns the same single instance on every access.
        val empty: FeatureStorage get() = EMPTY

        private val EMPTY = object : FeatureStorage {

            // The version always reads 0 and assignments to it are ignored; the hash is likewise
            // fixed at 0.
            override var version: Int
                get() = 0
                set(value) {}

            override val hash: Long = 0

            override fun updateHash(hash: Long) {}

            // The helper is built around this no-op storage itself.
            override val helper: StorageHelper = ToggleStorageHelper(this)

            // Reads never fail, and contains below reports false for every key.
            override fun read(key: String, userValue: Boolean): String = ""

            override fun write(key: String, data: String, userValue: Boolean) {}
            override fun reset(key: String) {}

            override fun contains(key: String, userValue: Boolean): Boolean = false

            override fun readForEach(userValue: Boolean, action: (StorageEntry) -> Unit) {}

            override fun remove(key: String, userValue: Boolean) {}
        }
    }
}

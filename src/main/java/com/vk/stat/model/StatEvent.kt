/*
 * Marks a statistics event with importance and immediate-storage flags.
 */
package com.vk.stat.model

interface StatEvent {
    val isImportant: Boolean
    val isStoreImmediately: Boolean
}

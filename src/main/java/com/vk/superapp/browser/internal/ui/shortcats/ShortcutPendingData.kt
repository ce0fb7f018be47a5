/*
 * Holds an id waiting for a shortcut and the source that asked for it. Equality, hash and text
 * form cover both fields, as a data class would generate them.
 */
package com.vk.superapp.browser.internal.ui.shortcats

class ShortcutPendingData(
    var pendingIdForShortcut: String?,
    val source: ShortcutSource
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortcutPendingData) return false

        if (pendingIdForShortcut != other.pendingIdForShortcut) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        // pendingIdForShortcut is mutable, and changing it changes the hash, so an instance must
        // not be changed while a hash set or map holds it.
        var result = pendingIdForShortcut?.hashCode() ?: 0
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShortcutPendingData(pendingIdForShortcut=$pendingIdForShortcut, source=$source)"
    }

    enum class ShortcutSource {
        BRIDGE,
        ACTION_MENU,
        REQUEST
    }

}

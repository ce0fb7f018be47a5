/*
 * Sealed model of alerts that share a title. It is either a Dialog with a message and up to three
 * optional actions, or a Sheet with a list of actions.
 */
package com.vk.superapp.bridges.dto

sealed class VkAlertData(open val title: String) {

    /**
     * Type defaults to NOWHERE, and each action button is absent unless given.
     */
    data class Dialog(
        override val title: String,
        val message: String,
        val type: DialogType = DialogType.NOWHERE,
        val positive: Action? = null,
        val negative: Action? = null,
        val neutral: Action? = null
    ) : VkAlertData(title) {
        companion object
    }

    /**
     * The constructor is protected, so code outside this class and its companion cannot call it
     * directly.
     */
    data class Sheet protected constructor(
        override var title: String,
        var actions: List<Action>
    ) : VkAlertData(title) {
        companion object
    }

    /**
     * Payload is untyped, so any value may be attached to the action.
     */
    data class Action(
        val title: String,
        val payload: Any? = null
    )

    enum class DialogType {
        NOWHERE,
        CONFIRMATION
    }
}

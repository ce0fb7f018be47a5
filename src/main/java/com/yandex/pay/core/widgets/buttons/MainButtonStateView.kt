/*
 * Holds everything MainButton needs to style itself: interaction state, size, texts and colour
 * variant. The default is an enabled, full-size button with an empty title, no subline and normal
 * colours.
 */
package com.yandex.pay.core.widgets.buttons

data class MainButtonStateView(
    val buttonState: State,
    val size: Size,
    val titleText: String,
    val sublineText: String?,
    val isInverseColors: Boolean = false,
) {

    enum class State {
        ENABLED,
        DISABLED,
        LOADING
    }

    enum class Size {
        FULL,
        SMALL
    }

    companion object {
        val default: MainButtonStateView = MainButtonStateView(
            buttonState = State.ENABLED,
            size = Size.FULL,
            titleText = "",
            sublineText = null,
        )
    }
}

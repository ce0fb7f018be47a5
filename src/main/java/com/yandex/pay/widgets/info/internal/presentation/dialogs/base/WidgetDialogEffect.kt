package com.yandex.pay.widgets.info.internal.presentation.dialogs.base

/**
 * Side effects the widgets dialogs' view models send to their fragments.
 */
internal sealed interface WidgetDialogEffect {

    data class OpenLink(val url: String) : WidgetDialogEffect
}

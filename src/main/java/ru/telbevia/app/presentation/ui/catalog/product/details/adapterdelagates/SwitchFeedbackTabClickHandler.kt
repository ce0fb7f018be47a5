/*
 * Forwards the selected tab index unchanged as OnSwitchFeedbackTabClick to the wrapped handler.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwitchFeedbackTabClick

internal class SwitchFeedbackTabClickHandler(handler: (Any) -> Unit) :
    (Int) -> Unit by { handler(OnSwitchFeedbackTabClick(it)) }

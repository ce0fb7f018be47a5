/*
 * Forwards a click to the callback with the button's link and the prebuilt Black click item,
 * ignoring which view was clicked.
 */
package ru.telbevia.landing.view

import android.view.View

import ru.telbevia.landing.model.ButtonItem
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.UrlClickItem

class BlackButtonClickListener(
    private val function: (LinkItem, UrlClickItem.Button) -> Unit,
    private val item: ButtonItem,
    private val black: UrlClickItem.Button.Black
) : View.OnClickListener {
    override fun onClick(view: View?) {
        function(item.link, black)
    }
}

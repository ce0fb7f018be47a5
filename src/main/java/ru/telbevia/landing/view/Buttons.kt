/*
 * Lays out a list of button items as chip rows in a RecyclerView, with ButtonsAdapter binding each
 * one and reporting clicks through the given callback.
 */
package ru.telbevia.landing.view

import android.content.Context
import android.widget.FrameLayout

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager

import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.databinding.ViewButtonsBinding
import ru.telbevia.landing.model.ButtonItem
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.UrlClickItem

class Buttons(context: Context) : FrameLayout(context) {
    private val binding: ViewButtonsBinding = ViewButtonsBinding.inflate(context.inflater(), this, true)

    fun bind(
        itemList: List<ButtonItem>,
        onUrlClick: (LinkItem, UrlClickItem.Button) -> Unit
    ): Buttons {
        // Each bind builds a new layout manager and adapter, replacing earlier ones; nested
        // scrolling is off so the list moves with its scrolling parent, and bind returns this for
        // chaining.
        binding.buttonsList.apply {
            layoutManager = ChipsLayoutManager.newBuilder(context)
                .setRowStrategy(2)
                .setOrientation(1)
                .withLastRow(true)
                .build()
            adapter = ButtonsAdapter(itemList, onUrlClick)
            isNestedScrollingEnabled = false
        }
        return this
    }

    companion object
}

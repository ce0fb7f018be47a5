/*
 * Binds one button item into an inflated view and routes its clicks through RedButtonClickListener
 * to the caller's callback.
 */
package ru.telbevia.landing.view

import android.content.Context
import android.widget.FrameLayout

import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.databinding.ViewButtonBinding
import ru.telbevia.landing.model.ButtonItem
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.UrlClickItem

/**
 * A single red button; init sets its text and reports clicks as UrlClickItem.Button.Red.
 */
class Button(context: Context) : FrameLayout(context) {
    private val binding: ViewButtonBinding = ViewButtonBinding.inflate(context.inflater(), this, true)

    /**
     * The Red click item is built once here from the link value and text, so calling init again
     * replaces both the label and the listener.
     */
    fun init(item: ButtonItem, onUrlClick: (LinkItem, UrlClickItem.Button) -> Unit) {
        binding.button.text = item.text
        binding.button.setOnClickListener(
            RedButtonClickListener(onUrlClick, item, UrlClickItem.Button.Red(item.link.value, item.text))
        )
    }
}

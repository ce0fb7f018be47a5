package ru.telbevia.landing.view

import android.content.Context
import android.widget.FrameLayout

import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.databinding.ViewButtonBinding

/**
 * Only inflates the button layout; it has no bind method or click handling.
 */
class Button(context: Context) : FrameLayout(context) {
    private val binding: ViewButtonBinding = ViewButtonBinding.inflate(context.inflater(), this, true)
}

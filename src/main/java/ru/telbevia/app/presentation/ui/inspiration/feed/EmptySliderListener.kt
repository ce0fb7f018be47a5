/*
 * Slider callback that does nothing when invoked.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

object EmptySliderListener : () -> Unit {

    override fun invoke() = Unit
}

/*
 * Animator callback that calls the core UI show extension on the home screen's geo popup root
 * view; the animator argument itself is ignored.
 */
package ru.telbevia.app.presentation.ui.home.main

import android.animation.Animator

import ru.telbevia.app.databinding.FragmentHomeBinding
import ru.telbevia.core_ui.show

class GeoPopupShowListener(private val binding: FragmentHomeBinding) : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        with(binding.popupGeo.root) {
            show()
        }
    }
}

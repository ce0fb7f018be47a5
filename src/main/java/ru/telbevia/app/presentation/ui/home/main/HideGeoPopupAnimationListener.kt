/*
 * Animator callback that hides the geo popup's root view with hideGone; the animator argument
 * itself is not read.
 */
package ru.telbevia.app.presentation.ui.home.main

import android.animation.Animator
import ru.telbevia.app.databinding.FragmentHomeBinding
import ru.telbevia.core_ui.hideGone

private class HideGeoPopupAnimationListener(
    private val binding: FragmentHomeBinding
) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        binding.popupGeo.root.hideGone()
    }
}

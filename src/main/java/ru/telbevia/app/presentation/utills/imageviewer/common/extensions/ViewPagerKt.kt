/*
 * Builds a page-change listener from optional lambdas, so callers pass only the callbacks they
 * need and unset ones are ignored. The listener is returned so it can later be passed to
 * removeOnPageChangeListener.
 */
package ru.telbevia.app.presentation.utills.imageviewer.common.extensions

import androidx.viewpager.widget.ViewPager

fun ViewPager.addPageChangeListener(
        onPageScrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null,
        onPageSelected: ((position: Int) -> Unit)? = null,
        onPageScrollStateChanged: ((state: Int) -> Unit)? = null): ViewPager.OnPageChangeListener {
    val listener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged?.invoke(state)
        }
        override fun onPageScrolled(position: Int, offset: Float, pixels: Int) {
            onPageScrolled?.invoke(position, offset, pixels)
        }
        override fun onPageSelected(position: Int) {
            onPageSelected?.invoke(position)
        }
    }
    // The listener is already attached on return, so the returned object is needed only for
    // removal.
    addOnPageChangeListener(listener)
    return listener
}

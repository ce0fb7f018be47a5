/*
 * Uses reflection on private fields to multiply the drag distance a ViewPager2 needs before it
 * starts paging. A multiplier of 2 doubles it, and calling this again compounds the change.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.scaleTouchSlop(touchSlopMultiplier: Int) {
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    touchSlopField.set(recyclerView, touchSlop * touchSlopMultiplier)
}

/*
 * Groups a position, a RecyclerView, a string-list-and-flag pair and an isUsersImages flag.
 */
package ru.telbevia.app.domain.global.models.analytics

import androidx.recyclerview.widget.RecyclerView

data class TrackImageSlider(
    val pos: Int,
    val view: RecyclerView,
    val pair: Pair<List<String>, Boolean>,
    val isUsersImages: Boolean
)

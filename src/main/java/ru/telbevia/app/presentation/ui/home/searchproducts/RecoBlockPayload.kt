/*
 * Pairs an adapter position with a change payload for a recommendation block.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

data class RecoBlockPayload(
    private val position: Int,
    private val payload: RecoProductPayload
)

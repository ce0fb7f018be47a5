/*
 * Enumerates five kinds of main block, from HITS to BANNER_WITH_PINS.
 */
package ru.telbevia.domain.models.presentation

enum class MainBlock {
    HITS, LISTING, RECO_BLOCK, RECO_BLOCK_CTM, BANNER_WITH_PINS
}

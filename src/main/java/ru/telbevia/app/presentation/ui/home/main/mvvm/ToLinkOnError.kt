package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.domain.models.domain.LandingOpenBlock

/**
 * Ignores the error and falls back to opening the link as a landing block.
 */
internal fun MainViewModel.toLinkOnError(
    error: Throwable,
    link: String,
    block: LandingOpenBlock?
) = openLandingBlock(link, block)

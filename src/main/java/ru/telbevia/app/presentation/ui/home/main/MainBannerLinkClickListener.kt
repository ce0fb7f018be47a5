/*
 * Turns a banner link click into an OnClickBannerLink event on the main view model, always tagged
 * with the SLIDER open block.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.LandingOpenBlock

internal class MainBannerLinkClickListener(
    private val fragment: MainFragment
) : (String?) -> Unit {

    override fun invoke(url: String?) {
        fragment.mainViewModel.onEvent(MainEvents.OnClickBannerLink(link = url, openBlock = LandingOpenBlock.SLIDER))
    }
}

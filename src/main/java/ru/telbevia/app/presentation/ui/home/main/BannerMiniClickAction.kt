/*
 * Forwards a tapped mini banner unchanged to the main view model as a mini-banner click event.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.BannerMini

private class BannerMiniClickAction(
    private val fragment: MainFragment
) : Function1<BannerMini, Unit> {
    override fun invoke(bannerMini: BannerMini) {
        fragment.mainViewModel.onEvent(MainEvents.OnClickBannerMini(bannerMini))
    }
}

package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.Page

/**
 * The pages of one campaign and the one on screen; the first page is shown first.
 */
class CampaignPages(val pages: List<Page>) {
    private var currentIndex = 0

    fun currentPage(): Page = pages[currentIndex]
}

package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.Page

/**
 * One page of a campaign as the dialog draws it: titled by the page id, with its fields.
 */
class PageSectionItems(val page: Page) {
    val title: String
        get() = page.id

    val items: List<ScreenContent> = page.fields.map { FieldAdapter(it) }
}

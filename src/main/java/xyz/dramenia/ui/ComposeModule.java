package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.PageResult;

/**
 * The screen's events of one campaign dialog, handed to its view model ({@link CampaignFlow}) as the
 * page callbacks. Moving to another page and sending a page's answers are not built yet
 * ({@link CampaignPages} keeps the first page on screen), so the events end here.
 */
public final class ComposeModule implements PagesCallback {
    @Override
    public void onPageLoaded(String pageId, PageResult result) {
    }

    @Override
    public void onPageChanged(FieldComposable composable) {
    }

    @Override
    public void onError() {
    }
}

package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.PageResult;

/** Callbacks emitted by the pages source during navigation. */
public interface PagesCallback {
    /** Called when a page was loaded. */
    void onPageLoaded(String pageId, PageResult result);

    void onPageChanged(FieldComposable composable);

    /**
     * Carries no cause, so implementers cannot tell what failed.
     */
    void onError();
}

package xyz.dramenia.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultScreenInfo implements ScreenInfo {
    @Override
    public final int getPageCount() {
        // Fixed values: two pages, the page counter always shown, and a null footer that callers
        // must handle.
        return 2;
    }

    @Override
    public final boolean isProgressShown() {
        return true;
    }

    @Override
    public final ScreenContent getFooter() {
        return null;
    }

    @Override
    public final List getItems() {
        return CollectionsKt.emptyList();
    }
}

package xyz.dramenia.ui;

import java.util.List;

public interface ScreenInfo {
    /** Number of available pages. */
    int getPageCount();

    /** Whether the page counter is shown. */
    boolean isProgressShown();

    /** Generic screen items to render. */
    List<PageSectionItems> getItems();

    /** Optional footer item. **/
    ScreenContent getFooter();
}

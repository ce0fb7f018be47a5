package xyz.dramenia.ui;

public interface RouterHost {
    void setCallbacks(ScreenshotField callbacks);

    /**
     * Returns the PresenterFactory that builds ImagePreviewDialog instances from text.
     */
    PresenterFactory getRouter();
}

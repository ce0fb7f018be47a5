package xyz.dramenia.ui;

public interface RouterHost {
    void setCallbacks(ScreenshotField callbacks);

    /**
     * Returns the PresenterFactory that builds ImagePreviewDialog instances from an image URL.
     */
    PresenterFactory getRouter();
}

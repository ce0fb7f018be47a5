package xyz.dramenia.ui;

public interface PresenterFactory {
    /**
     * Takes only the image URL; the implementation supplies the other dialog inputs.
     */
    ImagePreviewDialog create(String url);
}

package xyz.dramenia.ui;

public interface PresenterFactory {
    /**
     * Takes only the text; the implementation supplies the other dialog inputs.
     */
    ImagePreviewDialog create(String text);
}

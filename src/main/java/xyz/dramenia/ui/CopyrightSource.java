package xyz.dramenia.ui;

public interface CopyrightSource {
    /**
     * Both the image and the href may be null. isShow is independent of them.
     */
    FeedbackFieldImage getImage();

    String getHref();

    boolean isShow();
}

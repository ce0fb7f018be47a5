package xyz.dramenia.ui;

import java.util.List;

public interface ScreenFactory {
    /**
     * Builds a ThemedScreen from an image and the list of screenshots.
     */
    ThemedScreen create(ImageData imageData, List screenshots);
}

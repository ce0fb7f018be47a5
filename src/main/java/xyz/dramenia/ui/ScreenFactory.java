package xyz.dramenia.ui;

import java.util.List;

public interface ScreenFactory {
    /**
     * Builds a ThemedScreen from an image and a list of fields.
     */
    ThemedScreen create(ImageData imageData2, List list);
}

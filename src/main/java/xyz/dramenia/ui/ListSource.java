package xyz.dramenia.ui;

import java.util.List;

/**
 * Declares a titled source of an untyped item list.
 */
public interface ListSource {
    String getTitle();

    List getItems();
}

/*
 * Creates one Popup for each ApiEndpoint passed in.
 */
package xyz.dramenia.ui;

public interface PopupFactory {
    Popup create(ApiEndpoint imageData);
}

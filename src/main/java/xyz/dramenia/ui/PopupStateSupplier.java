/*
 * Supplies a PopupState each time get is called.
 */
package xyz.dramenia.ui;

public interface PopupStateSupplier {
    PopupState get();
}

/*
 * Supplies one int; every color in DefaultTheme is returned through this type.
 */
package xyz.dramenia.ui;

public interface IntValueSource {
    int getIntValue();
}

/*
 * Two modes, Single and Multi, with no behavior of their own.
 */
package xyz.dramenia.ui;

public enum SelectionMode {
    Single,
    Multi
}

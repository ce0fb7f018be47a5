/*
 * Two modes, ATTACH and TAKE, with no data attached.
 */
package xyz.dramenia.ui;

public enum AttachMode {
    ATTACH,
    TAKE
}

package xyz.dramenia.ui;

/**
 * Code using this enum must handle TopHeader and BottomHeader.
 */
public enum HeaderPosition {
    TopHeader,
    BottomHeader
}

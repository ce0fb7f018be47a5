/*
 * Three size levels: Small, Normal and Large.
 */
package xyz.dramenia.ui;

public enum SizeMode {
    Small,
    Normal,
    Large
}

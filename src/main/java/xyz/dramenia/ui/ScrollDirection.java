/*
 * Three scroll directions, UP, DOWN and NONE, with no data attached.
 */
package xyz.dramenia.ui;

public enum ScrollDirection {
    UP,
    DOWN,
    NONE
}

/*
 * Three alignment values, Center, Left and Right, with ordinals 0, 1 and 2.
 */
package xyz.dramenia.ui;

public enum Alignment2 {
  Center,
  Left,
  Right;

}

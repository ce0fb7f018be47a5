/*
 * previousIndex returns n - 1, so 5 gives 4; an n of 0 throws NullPointerException.
 */
package xyz.dramenia.ui;

public abstract class IndexMath {
  public static int previousIndex(int n) {
    if (n == 0) {
      throw null;
    }
    return n - 1;
  }
}

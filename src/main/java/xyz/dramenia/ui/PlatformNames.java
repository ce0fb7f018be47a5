/*
 * Maps 1, 2 and 3 to Native, RN and Flutter; any other value throws NullPointerException.
 */
package xyz.dramenia.ui;

public abstract class PlatformNames {
  public static String platformName(int n) {
    if (n == 1) {
      return "Native";
    }
    if (n == 2) {
      return "RN";
    }
    if (n != 3) {
      throw null;
    }
    return "Flutter";
  }
}

/*
 * hashColor returns (color.hashCode() + seed) * multiplier; an int overflow wraps around silently.
 */
package xyz.dramenia.ui;

import ru.ixrenia.pub.sdk.UxFbColor;

public abstract class ColorHashes {
  public static int hashColor(final UxFbColor color, final int seed, final int multiplier) {
    return (color.hashCode() + seed) * multiplier;
  }
}

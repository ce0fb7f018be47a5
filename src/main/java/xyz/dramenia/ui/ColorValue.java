/*
 * getIntValue parses the stored string with Color.parseColor on every call; text it cannot parse
 * throws IllegalArgumentException.
 */
package xyz.dramenia.ui;

import android.graphics.Color;

public final class ColorValue implements IntValueSource {
  public final String colorString;

  public ColorValue(String colorString) {
    this.colorString = colorString;
  }

  @Override
  public int getIntValue() {
    return Color.parseColor(colorString);
  }
}

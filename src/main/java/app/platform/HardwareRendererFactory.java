/*
 * Returns a new Android HardwareRenderer on each call to its static method.
 */
package app.platform;

import android.graphics.HardwareRenderer;

public abstract class HardwareRendererFactory {
  public static HardwareRenderer createHardwareRenderer() {
    return new HardwareRenderer();
  }
}

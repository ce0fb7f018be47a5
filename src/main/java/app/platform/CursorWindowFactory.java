/*
 * Builds an Android CursorWindow from a caller-chosen name and size in bytes through one static
 * call.
 */
package app.platform;

import android.database.CursorWindow;

public abstract class CursorWindowFactory {
  public static CursorWindow createCursorWindow(String winName, long windowSizeBytes) {
    return new CursorWindow(winName, windowSizeBytes);
  }
}

/*
 * Provides a static method with an empty body, so calling it has no effect.
 */
package app.platform;

public abstract class NoOpHelper {
  public static void doNothing() {
    // Intentionally empty.
  }
}

/*
 * Starts a Compose vector PathBuilder whose first command moves to x, y, so callers can add
 * segments from that point.
 */
package xyz.dramenia.ui;

import androidx.compose.ui.graphics.vector.PathBuilder;

public abstract class PathBuilders {
    public static PathBuilder createPath(float x, float y) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        return pathBuilder;
    }
}

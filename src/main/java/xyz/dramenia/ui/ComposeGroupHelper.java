package xyz.dramenia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public abstract class ComposeGroupHelper {
    /** Invokes {@code content} with the updater and composer, then starts a replaceable group. */
    public static void invokeAndStartGroup(int changed, Function3 content, SkippableUpdater updater, Composer composer, int groupKey) {
        // content runs before the group opens, so its output falls outside groupKey. The group is
        // left open for the caller to end.
        content.invoke(updater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(groupKey);
    }
}

/*
 * ValuesProvider whose getValues returns the same empty, read-only Kotlin map on every call.
 */
package xyz.dramenia.ui;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class DefaultValues implements ValuesProvider {
    public final Map values = MapsKt.emptyMap();

    @Override
    public final Map getValues() {
        return this.values;
    }
}

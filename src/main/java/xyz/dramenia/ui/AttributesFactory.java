/*
 * Supplies a new, empty LinkedHashMap on each get, so keys that callers add later keep their
 * insertion order.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;

/** Dagger factory providing a new, empty attributes map. */
public final class AttributesFactory implements Factory<Map<String, String>> {
    @Override
    public final Map<String, String> get() {
        // checkNotNullFromProvides keeps the provides contract, and the raw cast makes the map fit
        // Map<String, String>.
        return (Map) Preconditions.checkNotNullFromProvides(new LinkedHashMap());
    }

    public final AttributesModule module;


    public AttributesFactory(AttributesModule module) {
        this.module = module;
    }

}

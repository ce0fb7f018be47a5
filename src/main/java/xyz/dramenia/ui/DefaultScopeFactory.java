/*
 * Dagger provider that creates a new CoroutineScope on the Default dispatcher on every get.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class DefaultScopeFactory implements Factory<CoroutineScope> {
    public final AttributesModule module;

    public DefaultScopeFactory(AttributesModule module) {
        this.module = module;
    }

    @Override
    public final CoroutineScope get() {
        // getClass throws if module is null, so a missing module fails here. The module
        // contributes nothing else.
        this.module.getClass();
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        Preconditions.checkNotNullFromProvides(coroutineScope);
        return coroutineScope;
    }
}

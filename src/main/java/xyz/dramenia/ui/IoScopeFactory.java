/*
 * Dagger provider that creates a new CoroutineScope on the IO dispatcher on every get, matching
 * DefaultScopeFactory apart from the dispatcher.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class IoScopeFactory implements Factory<CoroutineScope> {
    public final AttributesModule module;

    public IoScopeFactory(AttributesModule module) {
        this.module = module;
    }

    @Override
    public final CoroutineScope get() {
        // getClass throws if module is null; the module is not used otherwise.
        this.module.getClass();
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        Preconditions.checkNotNullFromProvides(coroutineScope);
        return coroutineScope;
    }
}

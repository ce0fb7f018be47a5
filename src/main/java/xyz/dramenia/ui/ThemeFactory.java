/*
 * Supplies a new UxFbThemeAdapter on each get, built through UxFbTheme.Companion.fromStyle from
 * the UXFBLightTheme style resource. checkNotNullFromProvides rejects a null adapter.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ixrenia.pub.sdk.UxFbTheme;
import ru.ixrenia.sdk.R;

public final class ThemeFactory implements Factory<UxFbThemeAdapter> {
    public final ThemeModule module;

    public ThemeFactory(ThemeModule module) {
        this.module = module;
    }

    /** Provides the default IxreNia light theme adapter. */
    @Override
    public UxFbThemeAdapter get() {
        return (UxFbThemeAdapter) Preconditions.checkNotNullFromProvides(new UxFbThemeAdapter(UxFbTheme.Companion.fromStyle(R.style.UXFBLightTheme)));
    }
}

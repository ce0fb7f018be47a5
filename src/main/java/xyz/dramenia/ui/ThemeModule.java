package xyz.dramenia.ui;

/**
 * Module instance used by {@link ThemeFactory}.
 */
public final class ThemeModule {
}

package xyz.dramenia.ui;

/**
 * Per-campaign DI module.
 */
public final class ComponentModule {
}

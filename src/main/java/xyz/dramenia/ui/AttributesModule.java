package xyz.dramenia.ui;

/** Module instance used by {@link AttributesFactory}. */
public final class AttributesModule {
}

package xyz.dramenia.ui;

public final class ComposeModule {
}

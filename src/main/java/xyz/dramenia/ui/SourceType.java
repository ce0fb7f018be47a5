package xyz.dramenia.ui;

public enum SourceType {
    Default,
    Imported
}

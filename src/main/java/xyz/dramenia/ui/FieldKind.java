package xyz.dramenia.ui;

/** Represents the UI "kind" of a field. */
public enum FieldKind {
    /**
     * The checkbox state is part of the kind, not a separate flag.
     */
    CheckboxEnabled,
    CheckboxDisabled,
    Text
}

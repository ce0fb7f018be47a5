package xyz.dramenia.ui;

import java.util.Map;

/** Supplies a map of key/value pairs. */
public interface ValuesProvider {
    /** Returns the key/value map. */
    Map<String, Object> getValues();
}

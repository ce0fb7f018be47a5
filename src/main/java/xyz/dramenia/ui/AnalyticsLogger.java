/*
 * Declares the reporting calls the SDK logs through: metrics, errors, warnings and events, each
 * keyed by name, label id and field, plus exceptions, tags and a flush.
 */
package xyz.dramenia.ui;

import java.util.LinkedHashMap;

/**
 * Analytics abstraction used by the SDK.
 */
public interface AnalyticsLogger {
    void logMetric(String name, int labelId, String field, int subindex, int fieldIndex);

    void logError(String name, int labelId, String field);

    void logEvent(String name, int labelId, String field, LinkedHashMap<String, String[]> payload);

    void logException(String name, Throwable throwable);

    void logTag(String field, String name);

    void logWarning(String name, int labelId, String field);

    void flush();
}

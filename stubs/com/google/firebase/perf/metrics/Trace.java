// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf): measures the time between start and stop and keeps its metrics in memory.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private long startTime = -1;
    private long stopTime = -1;

    public Trace(@NonNull String name) {
        this.name = name;
    }

    /** Starts the trace once; a second start, or a start after stop, changes nothing. */
    public void start() {
        if (startTime < 0 && stopTime < 0) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    /** Stops a started trace once; stopping one that never started changes nothing. */
    public void stop() {
        if (startTime >= 0 && stopTime < 0) {
            stopTime = SystemClock.elapsedRealtime();
        }
    }

    public void putMetric(@NonNull String metricName, long value) {
        if (stopTime < 0) {
            metrics.put(metricName, value);
        }
    }
}

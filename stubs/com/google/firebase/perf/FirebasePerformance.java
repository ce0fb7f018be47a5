// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry serves: traces are kept locally and sent nowhere.
package com.google.firebase.perf;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    @NonNull
    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    /** A new trace with the given name, not yet started. */
    @NonNull
    public Trace newTrace(@NonNull String traceName) {
        return new Trace(traceName);
    }

    /** A new trace with the given name, already started. */
    @NonNull
    public static Trace startTrace(@NonNull String traceName) {
        Trace trace = getInstance().newTrace(traceName);
        trace.start();
        return trace;
    }
}

/*
 * Holds one lazily created Singletons instance through its nested holder class.
 */
package xyz.dramenia.ui;

public final class Singletons {

    public static abstract class InstanceHolder {
        public static final Singletons instance = new Singletons();
    }
}

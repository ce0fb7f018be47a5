/*
 * Accepts one piece of text. StoreFactory hands an implementation to each EventLogger.
 */
package xyz.dramenia.ui;

public interface TextSubmitter {
    void submit(String text);
}

/*
 * Reply channel choice, either None or Email, with no data attached.
 */
package xyz.dramenia.ui;

public enum ReplyChannel {
    None,
    Email
}

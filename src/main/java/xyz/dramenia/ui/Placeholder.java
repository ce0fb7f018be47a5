/*
 * Empty class. ScreenComponentBuilder passes a new instance into each FeedbackActivityComponent it
 * builds.
 */
package xyz.dramenia.ui;

public final class Placeholder {
}

package xyz.dramenia.ui;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The dismiss, confirm and back handlers each take a no-argument action; setContent takes a
 * one-argument function.
 */
public interface ComposeScreen {
    MutableStateHolder getState();

    ViewSettings getTheme();

    View createComposeView(ComposableLambda composeView);

    void setAlpha(int alpha);

    void setContent(Function1 content);

    void onDismiss(Function0 action);

    void onConfirm(Function0 action);

    void onBack(Function0 action);

    /**
     * Draws the content into the given Composer, using the flags passed in.
     */
    void renderContent(Composer composer, int flags);
}

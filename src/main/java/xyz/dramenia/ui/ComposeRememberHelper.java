package xyz.dramenia.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Compose-related helpers.
 */
public abstract class ComposeRememberHelper {
    /** Updates the remembered value and then applies {@code block} with {@code applyValue}. */
    public static void rememberAndApply(int rememberedValue, Composer composer, int applyValue, Function2 block) {
        // Stores rememberedValue first, then applies block with applyValue. Both ints are boxed to
        // Integer.
        composer.updateRememberedValue(Integer.valueOf(rememberedValue));
        composer.apply(Integer.valueOf(applyValue), block);
    }
}

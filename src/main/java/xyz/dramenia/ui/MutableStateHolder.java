/*
 * Exposes a Compose MutableState plus an update method taking two ints and an IntValueSource.
 */
package xyz.dramenia.ui;

import androidx.compose.runtime.MutableState;

public interface MutableStateHolder {
    MutableState getState();

    void update(int i, int i2, IntValueSource intValueSource);
}

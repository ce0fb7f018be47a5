/*
 * Pairs the host and theme providers. ConfirmationFactoryProvider reads both again on every create
 * call.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmationInputs {
    public final Provider host;
    public final Provider theme;

    public ConfirmationInputs(Factory host, Factory theme) {
        this.host = host;
        this.theme = theme;
    }
}

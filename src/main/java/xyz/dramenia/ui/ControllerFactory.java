/*
 * Dagger factory that builds a new FeedbackController on every get, casting the host provider's
 * result to ActivityHost.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ControllerFactory implements Factory<FeedbackController> {
    public final Provider host;

    public ControllerFactory(Factory host) {
        this.host = host;
    }

    @Override
    public FeedbackController get() {
        return new FeedbackController((ActivityHost) this.host.get());
    }
}

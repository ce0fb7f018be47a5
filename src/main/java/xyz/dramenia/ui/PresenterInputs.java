package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresenterInputs {
    public final Provider activity;
    public final Provider tracker;

    /**
     * Takes Factory arguments and stores them as Provider fields.
     */
    public PresenterInputs(Factory activity, Factory tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }
}

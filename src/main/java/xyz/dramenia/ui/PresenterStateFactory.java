/*
 * Builds a new ImageBitmapRepository on each get, passing the FeedbackApiClient from the
 * interactor provider. A provider of any other type throws ClassCastException at the cast.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for {@link ImageBitmapRepository}.
 */
public final class PresenterStateFactory implements Factory<ImageBitmapRepository> {
    public final Provider interactor;

    public PresenterStateFactory(Provider interactor) {
        this.interactor = interactor;
    }

    @Override
    public ImageBitmapRepository get() {
        return new ImageBitmapRepository((FeedbackApiClient) this.interactor.get());
    }
}

/*
 * Provides CommonUtilsRepository by passing an Android Context from its provider into
 * PushTokenModule.provideCommonUtilsRepository, and throws if the module returns null.
 */
package ru.telbevia.app.di.global.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.presentation.utills.CommonUtilsRepository;

/**
 * The module method is named provideCommonUtilsRepository, while this factory and its static
 * method use provideCommonUtils.
 */
public final class PushTokenModule_ProvideCommonUtilsFactory implements Factory<CommonUtilsRepository> {
    private final Provider<Context> contextProvider;
    private final PushTokenModule module;

    public PushTokenModule_ProvideCommonUtilsFactory(PushTokenModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PushTokenModule_ProvideCommonUtilsFactory create(PushTokenModule module, Provider<Context> contextProvider) {
        return new PushTokenModule_ProvideCommonUtilsFactory(module, contextProvider);
    }

    public static CommonUtilsRepository provideCommonUtils(PushTokenModule module, Context context) {
        return (CommonUtilsRepository) Preconditions.checkNotNullFromProvides(module.provideCommonUtilsRepository(context));
    }

    @Override // javax.inject.Provider
    public CommonUtilsRepository get() {
        // Context is requested on each get(). Which Context arrives depends on the component's
        // Context binding, not on this class.
        return provideCommonUtils(this.module, this.contextProvider.get());
    }
}

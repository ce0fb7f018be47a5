/*
 * Builds VkInitialisationManager instances for dependency injection from three providers: a
 * Context, a VkSilentTokenExchangerImpl and a SchedulersProvider. create stores the providers in a
 * new factory. get asks each provider for a value on every call and passes the values to
 * newInstance, which calls the constructor directly with already resolved objects.
 */
package ru.telbevia.app.data.screens.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class VkInitialisationManager_Factory implements Factory<VkInitialisationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<VkSilentTokenExchangerImpl> vkSilentTokenExchangerImplProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public VkInitialisationManager_Factory(Provider<Context> contextProvider,
      Provider<VkSilentTokenExchangerImpl> vkSilentTokenExchangerImplProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.contextProvider = contextProvider;
    this.vkSilentTokenExchangerImplProvider = vkSilentTokenExchangerImplProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public VkInitialisationManager get() {
    // Providers are queried in constructor order on each call, and the factory caches no instance.
    return newInstance(contextProvider.get(), vkSilentTokenExchangerImplProvider.get(), schedulersProviderProvider.get());
  }

  public static VkInitialisationManager_Factory create(
      Provider<Context> contextProvider,
      Provider<VkSilentTokenExchangerImpl> vkSilentTokenExchangerImplProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new VkInitialisationManager_Factory(contextProvider, vkSilentTokenExchangerImplProvider, schedulersProviderProvider);
  }

  public static VkInitialisationManager newInstance(Context context,
      VkSilentTokenExchangerImpl vkSilentTokenExchangerImpl,
      SchedulersProvider schedulersProvider) {
    return new VkInitialisationManager(context, vkSilentTokenExchangerImpl, schedulersProvider);
  }
}

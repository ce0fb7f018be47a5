/*
 * Supplies GetDetailPvzPointUseCase backed by a PickupRepository; the provider is stored at
 * construction and resolved on each get(), which then constructs a new use case.
 */
package ru.telbevia.app.domain.useCase.checkout.bff;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.pickup.PickupRepository;

public final class GetDetailPvzPointUseCase_Factory implements Factory<GetDetailPvzPointUseCase> {
  private final Provider<PickupRepository> repositoryProvider;

  public GetDetailPvzPointUseCase_Factory(Provider<PickupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Two calls yield two use cases; they share a PickupRepository only if its provider returns the
   * same object.
   */
  @Override
  public GetDetailPvzPointUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDetailPvzPointUseCase_Factory create(Provider<PickupRepository> repositoryProvider) {
    return new GetDetailPvzPointUseCase_Factory(repositoryProvider);
  }

  public static GetDetailPvzPointUseCase newInstance(PickupRepository repository) {
    return new GetDetailPvzPointUseCase(repository);
  }
}

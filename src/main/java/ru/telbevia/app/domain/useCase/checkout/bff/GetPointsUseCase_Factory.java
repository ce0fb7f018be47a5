/*
 * Supplies GetPointsUseCase to Dagger from a PickupRepository provider. The constructor and create
 * only keep the provider and build nothing. Each get() then resolves the provider again and
 * constructs a fresh use case through newInstance.
 */
package ru.telbevia.app.domain.useCase.checkout.bff;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.screens.pickup.PickupRepository;

public final class GetPointsUseCase_Factory implements Factory<GetPointsUseCase> {
  private final Provider<PickupRepository> repositoryProvider;

  public GetPointsUseCase_Factory(Provider<PickupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPointsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPointsUseCase_Factory create(Provider<PickupRepository> repositoryProvider) {
    return new GetPointsUseCase_Factory(repositoryProvider);
  }

  public static GetPointsUseCase newInstance(PickupRepository repository) {
    return new GetPointsUseCase(repository);
  }
}

/*
 * Wires QuizRepository for Dagger from three providers: the API service, a DispatcherProvider and
 * a QuizMapper. The constructor and create only store them. get() reads them in that order and
 * hands the values to newInstance, which calls the repository constructor and returns a new object
 * each time.
 */
package ru.telbevia.app.data.screens.quiz;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.quiz.QuizMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuizRepository_Factory implements Factory<QuizRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<QuizMapper> quizMapperProvider;

  // The parameter order here, in create and in newInstance mirrors the QuizRepository constructor:
  // API service, dispatcher provider, then mapper.
  public QuizRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<QuizMapper> quizMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.quizMapperProvider = quizMapperProvider;
  }

  @Override
  public QuizRepository get() {
    return newInstance(apiServiceProvider.get(), dispatcherProvider.get(), quizMapperProvider.get());
  }

  public static QuizRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<QuizMapper> quizMapperProvider) {
    return new QuizRepository_Factory(apiServiceProvider, dispatcherProvider, quizMapperProvider);
  }

  public static QuizRepository newInstance(ApiService apiService,
      DispatcherProvider dispatcherProvider, QuizMapper quizMapper) {
    return new QuizRepository(apiService, dispatcherProvider, quizMapper);
  }
}

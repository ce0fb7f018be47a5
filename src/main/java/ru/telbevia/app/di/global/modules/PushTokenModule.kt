/*
 * Dagger module that builds two parallel push graphs, one on ApiService and one on BffApiService.
 * For push tokens, each repository wraps its API client, and each use case combines that
 * repository with a CommonUtilsRepository and the PreferenceStorage. The push-status chains bind
 * concrete Impl classes, not interfaces. So consumers must ask for the Impl types themselves.
 * Context, ApiService, BffApiService and PreferenceStorage are parameters this module never
 * provides, so they must come from other bindings in the same component.
 */
package ru.telbevia.app.di.global.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.data.repository.PushStatusRepositoryBffImpl
import ru.telbevia.app.data.repository.PushStatusRepositoryImpl
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseBffImpl
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseImpl
import ru.telbevia.app.notification.repository.PushTokenBffRepository
import ru.telbevia.app.notification.repository.PushTokenBffRepositoryImpl
import ru.telbevia.app.notification.repository.PushTokenRepository
import ru.telbevia.app.notification.repository.PushTokenRepositoryImpl
import ru.telbevia.app.notification.usecase.PushTokenBffUseCase
import ru.telbevia.app.notification.usecase.PushTokenBffUseCaseImpl
import ru.telbevia.app.notification.usecase.PushTokenUseCase
import ru.telbevia.app.notification.usecase.PushTokenUseCaseImpl
import ru.telbevia.app.presentation.utills.CommonUtilsRepository
import ru.telbevia.app.push_token.LocalPushToken
import ru.telbevia.app.push_token.LocalPushTokenImpl
import ru.telbevia.localstorage_api.PreferenceStorage

@Module
class PushTokenModule {

    /**
     * This binding has no scope annotation, so Dagger calls it for each request. The plain and Bff
     * use cases can therefore each hold a separate CommonUtilsRepository built from the same
     * Context.
     */
    @Provides
    fun provideCommonUtilsRepository(context: Context): CommonUtilsRepository {
        return CommonUtilsRepository(context)
    }

    @Provides
    fun providePushTokenRepository(
        apiService: ApiService
    ): PushTokenRepository {
        return PushTokenRepositoryImpl(apiService)
    }

    /**
     * The repository parameter is resolved through the PushTokenRepository binding above, so
     * swapping that implementation changes this use case too.
     */
    @Provides
    fun providePushTokenUseCase(
        repository: PushTokenRepository,
        commonUtils: CommonUtilsRepository,
        prefs: PreferenceStorage
    ): PushTokenUseCase {
        return PushTokenUseCaseImpl(repository, commonUtils, prefs)
    }

    @Provides
    fun providePushTokenBffRepository(
        apiService: BffApiService
    ): PushTokenBffRepository {
        return PushTokenBffRepositoryImpl(apiService)
    }

    /**
     * This mirrors the plain use case but receives the BffApiService-backed repository. Both use
     * cases share the same PreferenceStorage binding.
     */
    @Provides
    fun providePushTokenBffUseCase(
        repository: PushTokenBffRepository,
        commonUtils: CommonUtilsRepository,
        prefs: PreferenceStorage
    ): PushTokenBffUseCase {
        return PushTokenBffUseCaseImpl(repository, commonUtils, prefs)
    }

    @Provides
    fun provideLocalPushToken(context: Context): LocalPushToken {
        return LocalPushTokenImpl(context)
    }
    /**
     * The return type is the concrete PushStatusRepositoryImpl. A request for any supertype will
     * not resolve through this method.
     */
    @Provides
    fun providePushStatusRepository(
        api: ApiService
    ): PushStatusRepositoryImpl = PushStatusRepositoryImpl(api)

    /**
     * The repository argument comes from the concrete binding just above, so both status bindings
     * must keep matching types.
     */
    @Provides
    fun providePushStatusUseCase(
        repository: PushStatusRepositoryImpl
    ): PushStatusUseCaseImpl = PushStatusUseCaseImpl(repository)

    @Provides
    fun providePushStatusRepositoryBff(
        bffApi: BffApiService,
    ): PushStatusRepositoryBffImpl = PushStatusRepositoryBffImpl(bffApi)

    /**
     * Same pattern as the plain status chain, but fed by the BffApiService-backed repository.
     */
    @Provides
    fun providePushStatusUseCaseBff(
        repository: PushStatusRepositoryBffImpl
    ): PushStatusUseCaseBffImpl = PushStatusUseCaseBffImpl(repository)

}

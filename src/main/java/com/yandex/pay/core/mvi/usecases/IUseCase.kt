package com.yandex.pay.core.mvi.usecases

/**
 * Simple business logic interface
 */
public interface IUseCase<TParams, TResult> {

    /**
     * Executes use case
     *
     * @params params that are passed to the business logic
     * @return result of business logic
     */
    public suspend fun execute(params: TParams): TResult
}

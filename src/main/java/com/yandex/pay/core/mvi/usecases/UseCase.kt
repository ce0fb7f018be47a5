package com.yandex.pay.core.mvi.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Simple use case implementation
 */
public abstract class UseCase<TParams, TResult>(
    private val dispatcher: CoroutineDispatcher,
) :
    IUseCase<TParams, TResult> {
    /**
     * @inheritDoc
     */
    public override suspend fun execute(params: TParams): TResult {
        // Runs doExecute on the constructor's dispatcher, so callers may call execute from any
        // context and resume on their own context afterwards.
        return withContext(dispatcher) {
            doExecute(params)
        }
    }

    /**
     * Override it with actual business logic implementation
     *
     * @params params that use to help with business logic execution
     * @return result of business logic
     */
    protected abstract suspend fun doExecute(params: TParams): TResult
}

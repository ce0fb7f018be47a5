/*
 * Base view model whose store is built once, at construction, from the given initial state and
 * config. Subclasses send intents through that store.
 */
package com.yandex.pay.core.mvi

import androidx.lifecycle.ViewModel
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.createViewModelStore

public abstract class BaseStoreHostViewModel<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE,
    storeConfig: StoreConfig
) : ViewModel(), StoreHost<STATE, SIDE_EFFECT> {

    /**
     * The store is created eagerly here, so the config must be ready before the subclass
     * constructor runs.
     */
    override val store: Store<STATE, SIDE_EFFECT> = createViewModelStore(
        initialState = initialState,
        config = storeConfig,
    )
}

package com.yandex.pay.core.mvi.components

/**
 * Host that use store.
 */
@Internal
public interface StoreHost<STATE : Any, SIDE_EFFECT : Any> {

    /**
     * Store that runIntent and observe operate on for this host.
     */
    public val store: Store<STATE, SIDE_EFFECT>

}

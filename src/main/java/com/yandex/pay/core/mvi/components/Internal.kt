package com.yandex.pay.core.mvi.components

/**
 * Marks the store API that is meant for the SDK's own modules.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
public annotation class Internal

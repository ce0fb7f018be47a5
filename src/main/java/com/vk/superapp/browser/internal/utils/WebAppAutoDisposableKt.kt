/*
 * Hands the receiver to WebAppAutoDisposable.disposeWith, then returns that same disposable so
 * calls chain.
 */
package com.vk.superapp.browser.internal.utils

import com.vk.superapp.browser.internal.delegates.VkUiView
import io.reactivex.rxjava3.disposables.Disposable

internal inline fun Disposable.disposeWith(view: VkUiView?): Disposable =
    WebAppAutoDisposable().disposeWith(view, this).let { this }

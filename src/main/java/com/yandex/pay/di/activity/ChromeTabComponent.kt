/*
 * Exposes the Chrome tab activity's view model factory, created through a no-argument factory
 * interface.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabActivityViewModel

internal interface ChromeTabComponent {
    val viewModelFactory: ChromeTabActivityViewModel.Factory

    interface Factory {
        fun create(): ChromeTabComponent
    }
}

/*
 * Subcomponent that injects the payment web view fragment. Its only caller-supplied binding is the
 * Router passed to create; PaymentWebViewModule and the parent graph supply everything else.
 */
package ru.telbevia.app.di.basket.paymentwebview

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.basket.paymentwebview.PaymentWebViewFragment

@Subcomponent(
    modules = [
        PaymentWebViewModule::class
    ]
)
interface PaymentWebViewComponent {

    fun injectPaymentWebView(frag: PaymentWebViewFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): PaymentWebViewComponent
    }
}

/*
 * Fills an existing PaymentWebViewFragment with an InitHolder and a presenter. The constructor
 * stores one provider per dependency, and injectMembers pulls a value from each provider and hands
 * it to the matching static setter, which assigns the fragment field directly.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.payment.webview;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.presentation.mvp.basket.orderregistration.payment.webview.PaymentWebViewPresenter;

public final class PaymentWebViewFragment_MembersInjector implements MembersInjector<PaymentWebViewFragment> {
  private final Provider<InitHolder> initHolderProvider;

  private final Provider<PaymentWebViewPresenter> presenterProvider;

  public PaymentWebViewFragment_MembersInjector(Provider<InitHolder> initHolderProvider,
      Provider<PaymentWebViewPresenter> presenterProvider) {
    this.initHolderProvider = initHolderProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PaymentWebViewFragment instance) {
    // The InitHolder is fetched before the presenter. Each get() asks the provider anew, so repeat
    // injections may bring fresh instances, depending on the binding's scope.
    injectInitHolder(instance, initHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectInitHolder(PaymentWebViewFragment fragment, InitHolder initHolder) {
    fragment.initHolder = initHolder;
  }

  public static void injectPresenter(PaymentWebViewFragment fragment, PaymentWebViewPresenter presenter) {
    fragment.presenter = presenter;
  }
}

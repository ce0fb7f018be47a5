package ru.telbevia.app.presentation.ui.basket.orderregistration.payment.webview;

import dagger.MembersInjector;

import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.presentation.mvp.basket.orderregistration.payment.webview.PaymentWebViewPresenter;

/**
 * Each setter assigns one field directly, so renaming a field or making it private breaks this
 * class at build time.
 */
public final class PaymentWebViewFragment_MembersInjector implements MembersInjector<PaymentWebViewFragment> {
  public static void injectInitHolder(PaymentWebViewFragment fragment, InitHolder initHolder) {
    fragment.initHolder = initHolder;
  }

  public static void injectPresenter(PaymentWebViewFragment fragment, PaymentWebViewPresenter presenter) {
    fragment.presenter = presenter;
  }
}

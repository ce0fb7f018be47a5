/*
 * Static setters write a mapper, an InitHolder and a presenter straight into an
 * OrderPayWithCardFragment's fields. The class is abstract and keeps no providers, so callers
 * fetch each dependency and call the setters themselves.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.payment;

import dagger.MembersInjector;

import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.presentation.mappers.ByOneClickUiModelMapper;
import ru.telbevia.app.presentation.mvp.basket.orderregistration.payment.OrderPayWithCardPresenter;

public abstract class OrderPayWithCardFragment_MembersInjector implements MembersInjector<OrderPayWithCardFragment> {
  public static void injectByOneClickUiModelMapper(OrderPayWithCardFragment fragment, ByOneClickUiModelMapper byOneClickUiModelMapper) {
    // Plain assignment with no null check, and a second call replaces the earlier mapper.
    fragment.byOneClickUiModelMapper = byOneClickUiModelMapper;
  }

  public static void injectInitHolder(OrderPayWithCardFragment fragment, InitHolder initHolder) {
    fragment.initHolder = initHolder;
  }

  public static void injectPresenter(OrderPayWithCardFragment fragment, OrderPayWithCardPresenter presenter) {
    fragment.presenter = presenter;
  }
}

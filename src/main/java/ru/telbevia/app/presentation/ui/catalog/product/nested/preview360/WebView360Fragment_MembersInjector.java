/*
 * Injects the presenter into WebView360Fragment with one static method that stores the given
 * object, null included, in the fragment's field.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.preview360;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.catalog.productdetails.preview360.WebView360Presenter;

public abstract class WebView360Fragment_MembersInjector implements MembersInjector<WebView360Fragment> {
  public static void injectPresenter(WebView360Fragment instance, WebView360Presenter presenter) {
    instance.presenter = presenter;
  }
}

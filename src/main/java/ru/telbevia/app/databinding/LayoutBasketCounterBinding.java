/*
 * Binds a basket counter made of an icon and a counter text under a ConstraintLayout root. It has
 * only bind, so callers pass an already inflated view. bind throws naming counter or iconBasket if
 * either is absent.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class LayoutBasketCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView counter;

  @NonNull
  public final AppCompatImageView iconBasket;

  /**
   * Public handle on the same object as the private rootView. bind casts the given view rather
   * than searching for it, because the child lookup never considers the root itself.
   */
  @NonNull
  public final ConstraintLayout rootView_;

  private LayoutBasketCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView counter, @NonNull AppCompatImageView iconBasket,
      @NonNull ConstraintLayout rootView_) {
    this.rootView = rootView;
    this.counter = counter;
    this.iconBasket = iconBasket;
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasketCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counter;
      AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.iconBasket;
      AppCompatImageView iconBasket = ViewBindings.findChildViewById(rootView, id);
      if (iconBasket == null) {
        break missingId;
      }

      // This cast and the one passed to the constructor below act on the same object, so rootView_
      // and getRoot always agree; a root of another type fails with ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new LayoutBasketCounterBinding((ConstraintLayout) rootView, counter, iconBasket,
          rootView_);
    }
    // The id left by the failed step names the absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

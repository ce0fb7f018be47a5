/*
 * Binds the item_order_payment_method layout: a ConstraintLayout holding a radio button, an image,
 * a name text and a LinearLayout container. inflate builds the tree and passes it to bind. bind
 * resolves the four children by id and returns a binding with final fields, or throws naming the
 * first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemOrderPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass; any
   * other class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout payTypeCardsContainer;

  @NonNull
  public final AppCompatImageView payTypeImage;

  @NonNull
  public final AppCompatTextView payTypeNameText;

  /**
   * Exposed directly, so its checked state is read and set on this view; the binding stores no
   * selection of its own.
   */
  @NonNull
  public final AppCompatRadioButton payTypeRadio;

  private ItemOrderPaymentMethodBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout payTypeCardsContainer, @NonNull AppCompatImageView payTypeImage,
      @NonNull AppCompatTextView payTypeNameText, @NonNull AppCompatRadioButton payTypeRadio) {
    this.rootLayout = rootLayout;
    this.payTypeCardsContainer = payTypeCardsContainer;
    this.payTypeImage = payTypeImage;
    this.payTypeNameText = payTypeNameText;
    this.payTypeRadio = payTypeRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemOrderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_order_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, image, name, then radio; when several ids are absent, the message
    // names the earliest in this order.
    missingId: {
      id = R.id.payTypeCardsContainer;
      LinearLayout payTypeCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (payTypeCardsContainer == null) {
        break missingId;
      }

      id = R.id.payTypeImage;
      AppCompatImageView payTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (payTypeImage == null) {
        break missingId;
      }

      id = R.id.payTypeNameText;
      AppCompatTextView payTypeNameText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeNameText == null) {
        break missingId;
      }

      id = R.id.payTypeRadio;
      AppCompatRadioButton payTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRadio == null) {
        break missingId;
      }

      return new ItemOrderPaymentMethodBinding((ConstraintLayout) rootView, payTypeCardsContainer,
          payTypeImage, payTypeNameText, payTypeRadio);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

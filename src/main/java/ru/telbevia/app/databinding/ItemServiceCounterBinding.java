/*
 * Binds the item_service_counter layout, whose minus and plus buttons and price and quantity texts
 * are placed straight into a caller-supplied parent. Unlike the detached inflate pattern, inflate
 * always attaches the layout and then binds against the parent itself, so the parent becomes the
 * root. bind resolves the four children in order and throws on the first one it cannot find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.telbevia.app.R;

/**
 * The root is held as plain View because it is whatever container was passed to bind, not a view
 * created by this layout.
 */
public final class ItemServiceCounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton minusButton;

  @NonNull
  public final AppCompatImageButton plusButton;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView quantityText;

  private ItemServiceCounterBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton minusButton, @NonNull AppCompatImageButton plusButton,
      @NonNull MaterialTextView priceText, @NonNull MaterialTextView quantityText) {
    this.rootView = rootView;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.priceText = priceText;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so
    // there is no attachToParent flag and the returned view is ignored.
    inflater.inflate(R.layout.item_service_counter, parent);
    // Binding against parent finds the newly added children by id; the parent must not already
    // hold other views with these ids, or the first match is taken.
    return bind(parent);
  }

  @NonNull
  public static ItemServiceCounterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_minus;
      AppCompatImageButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      AppCompatImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      MaterialTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as the View it was given.
      return new ItemServiceCounterBinding(rootView, minusButton, plusButton, priceText,
          quantityText);
    }
    // id names the first of btn_minus, btn_plus, tv_price and tv_qty whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

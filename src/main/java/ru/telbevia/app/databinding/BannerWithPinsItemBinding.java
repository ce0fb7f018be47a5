/*
 * Gives typed access to three children of a ConstraintLayout root: two ConstraintLayout containers
 * and one AppCompatImageView. inflate builds the tree detached and passes it to bind. bind finds
 * cardsLayout, coverView and pinsLayout in that order and builds the binding only when all three
 * exist.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * Binds banner_with_pins_item: the cover image, the pins laid over it and the product cards.
 */
public final class BannerWithPinsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardsLayout;

  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final ConstraintLayout pinsLayout;

  private BannerWithPinsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardsLayout, @NonNull AppCompatImageView coverView,
      @NonNull ConstraintLayout pinsLayout) {
    this.rootView = rootView;
    this.cardsLayout = cardsLayout;
    this.coverView = coverView;
    this.pinsLayout = pinsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerWithPinsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself, which bind then casts. The view
    // is attached afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.banner_with_pins_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerWithPinsItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labelled block. The code after it converts the last
    // assigned id to its resource name, of the form package:id/pinsLayout, and throws
    // NullPointerException with it.
    missingId: {
      id = R.id.cardsLayout;
      ConstraintLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.coverView;
      AppCompatImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.pinsLayout;
      ConstraintLayout pinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinsLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new BannerWithPinsItemBinding((ConstraintLayout) rootView, cardsLayout, coverView, pinsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

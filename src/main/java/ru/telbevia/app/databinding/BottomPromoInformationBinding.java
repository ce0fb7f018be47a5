/*
 * Holds typed references to the views of one inflated promo-information layout whose root is a
 * CoordinatorLayout: a button, four text views, a scroll view and a products container. Both
 * inflate overloads inflate the layout resource and pass its root to bind. bind resolves each
 * required child in a fixed order and builds the instance through the private constructor. If a
 * child is absent, bind stops with an exception that names that view's resource, so every field of
 * a returned binding is set and callers need no id lookups of their own.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomPromoInformationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as the root view. bind fills it by casting the root rather than by a
   * child lookup, so getRoot() and this field return one view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatButton promoInfoButtonToListing;

  @NonNull
  public final AppCompatTextView promoInfoDescriptionBottomText;

  @NonNull
  public final AppCompatTextView promoInfoDescriptionLong;

  @NonNull
  public final AppCompatTextView promoInfoDescriptionShort;

  @NonNull
  public final NestedScrollView promoInfoNestedScroll;

  /**
   * bind only fetches this container. Nothing here adds product views to it.
   */
  @NonNull
  public final LinearLayoutCompat promoInfoProductsContainer;

  @NonNull
  public final AppCompatTextView promoInfoTitle;

  private BottomPromoInformationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatButton promoInfoButtonToListing,
      @NonNull AppCompatTextView promoInfoDescriptionBottomText,
      @NonNull AppCompatTextView promoInfoDescriptionLong,
      @NonNull AppCompatTextView promoInfoDescriptionShort,
      @NonNull NestedScrollView promoInfoNestedScroll,
      @NonNull LinearLayoutCompat promoInfoProductsContainer,
      @NonNull AppCompatTextView promoInfoTitle) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.promoInfoButtonToListing = promoInfoButtonToListing;
    this.promoInfoDescriptionBottomText = promoInfoDescriptionBottomText;
    this.promoInfoDescriptionLong = promoInfoDescriptionLong;
    this.promoInfoDescriptionShort = promoInfoDescriptionShort;
    this.promoInfoNestedScroll = promoInfoNestedScroll;
    this.promoInfoProductsContainer = promoInfoProductsContainer;
    this.promoInfoTitle = promoInfoTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPromoInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPromoInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_promo_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached. If a required child is absent, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static BottomPromoInformationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the message below names the child
    // that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.promoInfoButtonToListing;
      // Searches the views under rootView. The order of these checks decides which view is
      // reported when several are absent: with both the button and the title gone, only the button
      // is named.
      AppCompatButton promoInfoButtonToListing = ViewBindings.findChildViewById(rootView, id);
      if (promoInfoButtonToListing == null) {
        break missingId;
      }

      id = R.id.promoInfoDescriptionBottomText;
      AppCompatTextView promoInfoDescriptionBottomText = ViewBindings.findChildViewById(rootView, id);
      if (promoInfoDescriptionBottomText == null) {
        break missingId;
      }

      id = R.id.promoInfoDescriptionLong;
      AppCompatTextView promoInfoDescriptionLong = ViewBindings.findChildViewById(rootView, id);
      if (promoInfoDescriptionLong == null) {
        break missingId;
      }

      id = R.id.promoInfoDescriptionShort;
      AppCompatTextView promoInfoDescriptionShort = ViewBindings.findChildViewById(rootView, id);
      if (promoInfoDescriptionShort == null) {
        break missingId;
      }

      id = R.id.promoInfoNestedScroll;
      NestedScrollView promoInfoNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (promoInfoNestedScroll == null) {
        break missingId;
      }

      id = R.id.promoInfoProductsContainer;
      LinearLayoutCompat promoInfoProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoInfoProductsContainer == null) {
        break missingId;
      }

      id = R.id.promoInfoTitle;
      AppCompatTextView promoInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoInfoTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinatorLayout, so both fields point at
      // the same view.
      return new BottomPromoInformationBinding((CoordinatorLayout) rootView, coordinatorLayout,
          promoInfoButtonToListing, promoInfoDescriptionBottomText, promoInfoDescriptionLong,
          promoInfoDescriptionShort, promoInfoNestedScroll, promoInfoProductsContainer,
          promoInfoTitle);
    }
    // Turns the failing id into its full resource name so the message names the view, e.g.
    // "Missing required view with ID: ru.telbevia.app:id/promoInfoTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, when one of the seven lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

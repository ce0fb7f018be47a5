/*
 * Binds the fragment_page_categories layout, whose ConstraintLayout root has an image, a
 * FrameLayout, a categories RecyclerView, a CardView, a NestedScrollView, a ProgressBar, a
 * CoordinatorLayout and an included advertising sheet. inflate turns the layout into views and
 * passes the root to bind. bind resolves each ID in order and turns the included sheet into a
 * nested BottomDialogAdvertisingBinding before building the object. Any absent view aborts the
 * whole bind with an exception that names it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class FragmentPageCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionImage;

  /**
   * Holds a nested binding rather than a View, so the sheet's inner views are reached through its
   * fields.
   */
  @NonNull
  public final BottomDialogAdvertisingBinding advertisingBottomSheet;

  @NonNull
  public final CoordinatorLayout advertisingBottomSheetParent;

  @NonNull
  public final FrameLayout bannerAdvertising;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final CardView currentSale;

  @NonNull
  public final NestedScrollView nested;

  /**
   * A plain ProgressBar here, whereas the gift-card binding maps its progress ID to a nested
   * LoadingProgressBinding; the same ID name stands for different view types in different layouts.
   */
  @NonNull
  public final ProgressBar progress;

  private FragmentPageCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionImage,
      @NonNull BottomDialogAdvertisingBinding advertisingBottomSheet,
      @NonNull CoordinatorLayout advertisingBottomSheetParent,
      @NonNull FrameLayout bannerAdvertising, @NonNull RecyclerView categories,
      @NonNull CardView currentSale, @NonNull NestedScrollView nested,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.advertisingBottomSheet = advertisingBottomSheet;
    this.advertisingBottomSheetParent = advertisingBottomSheetParent;
    this.bannerAdvertising = bannerAdvertising;
    this.categories = categories;
    this.currentSale = currentSale;
    this.nested = nested;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_page_categories, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageCategoriesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      // The ID advertising_bottom_sheet_layout differs from the field name advertisingBottomSheet;
      // the view is fetched as a plain View so that BottomDialogAdvertisingBinding.bind can bind
      // its children next.
      id = R.id.advertising_bottom_sheet_layout;
      View advertisingBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBottomSheet == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later ID
      // turns out to be missing and bind throws.
      BottomDialogAdvertisingBinding binding_advertisingBottomSheet = BottomDialogAdvertisingBinding.bind(advertisingBottomSheet);

      id = R.id.advertising_bottom_sheet_parent;
      CoordinatorLayout advertisingBottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBottomSheetParent == null) {
        break missingId;
      }

      id = R.id.bannerAdvertising;
      FrameLayout bannerAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdvertising == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.current_sale;
      CardView currentSale = ViewBindings.findChildViewById(rootView, id);
      if (currentSale == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new FragmentPageCategoriesBinding((ConstraintLayout) rootView, actionImage,
          binding_advertisingBottomSheet, advertisingBottomSheetParent, bannerAdvertising,
          categories, currentSale, nested, progress);
    }
    // id holds the first missing ID in lookup order, for example current_sale if that view and
    // nested are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

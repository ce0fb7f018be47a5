/*
 * Binds the bottom_sheet_location_select_dialog layout, rooted at a FrameLayout, to its search
 * controls, location list, Lottie progress view and two city text fields. Only the three-argument
 * inflate exists, so callers pass a parent (or null) and an attach flag explicitly; that method
 * inflates and forwards to bind. bind looks up ten required views in field order and throws on the
 * first one that is absent. Otherwise it returns an object whose fields never change.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.telbevia.app.R;

public final class BottomSheetLocationSelectDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnSearchPlaceholder;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final AppCompatImageView ivSwipeLine;

  @NonNull
  public final LottieAnimationView lavCityProgress;

  /**
   * Declared as a FrameLayout, so the view with id progressBar must be a FrameLayout or a
   * subclass; any other type fails with ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final FrameLayout searchContainer;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView; the layout must use
   * the appcompat class for the assignment in bind to succeed.
   */
  @NonNull
  public final SearchView searchField;

  @NonNull
  public final TextView tvSelectCityHolder;

  @NonNull
  public final TextView tvSelectCityValue;

  private BottomSheetLocationSelectDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnSearchPlaceholder, @NonNull ImageView ivSearchBack,
      @NonNull AppCompatImageView ivSwipeLine, @NonNull LottieAnimationView lavCityProgress,
      @NonNull FrameLayout progressBar, @NonNull RecyclerView rvLocations,
      @NonNull FrameLayout searchContainer, @NonNull SearchView searchField,
      @NonNull TextView tvSelectCityHolder, @NonNull TextView tvSelectCityValue) {
    this.rootView = rootView;
    this.btnSearchPlaceholder = btnSearchPlaceholder;
    this.ivSearchBack = ivSearchBack;
    this.ivSwipeLine = ivSwipeLine;
    this.lavCityProgress = lavCityProgress;
    this.progressBar = progressBar;
    this.rvLocations = rvLocations;
    this.searchContainer = searchContainer;
    this.searchField = searchField;
    this.tvSelectCityHolder = tvSelectCityHolder;
    this.tvSelectCityValue = tvSelectCityValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLocationSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the FrameLayout root comes back even when parent is
    // non-null; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_location_select_dialog, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLocationSelectDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on failure it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnSearchPlaceholder;
      AppCompatTextView btnSearchPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivSearchBack;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.ivSwipeLine;
      AppCompatImageView ivSwipeLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeLine == null) {
        break missingId;
      }

      id = R.id.lavCityProgress;
      LottieAnimationView lavCityProgress = ViewBindings.findChildViewById(rootView, id);
      if (lavCityProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLocations;
      RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvLocations == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchField;
      SearchView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.tvSelectCityHolder;
      TextView tvSelectCityHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCityHolder == null) {
        break missingId;
      }

      id = R.id.tvSelectCityValue;
      TextView tvSelectCityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCityValue == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root is another ViewGroup,
      // even when all ten lookups succeeded.
      return new BottomSheetLocationSelectDialogBinding((FrameLayout) rootView, btnSearchPlaceholder,
          ivSearchBack, ivSwipeLine, lavCityProgress, progressBar, rvLocations, searchContainer, searchField,
          tvSelectCityHolder, tvSelectCityValue);
    }
    // Example message: "Missing required view with ID: ru.telbevia.app:id/rvLocations".
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate returns bind's result directly, this exception also reaches inflate's
    // caller, and a view already added to parent stays attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

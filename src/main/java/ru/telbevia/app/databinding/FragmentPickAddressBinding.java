/*
 * Gives a screen typed access to the views of the address-picking layout: a map view, a search
 * edit field with a RecyclerView of results, several text views, an image button and an apply
 * button. inflate builds the tree from the layout resource, attaches it on request and passes the
 * new root to bind. bind checks fifteen child ids in a fixed order and throws at the first absent
 * one, so every field of a built binding refers to a view that was found.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentPickAddressBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; contentLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressErrorTextView;

  @NonNull
  public final AppCompatButton applyButton;

  /**
   * Declared as a plain View, so any view class under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView emptyLocationError;

  @NonNull
  public final AppCompatTextView foundClosestView;

  @NonNull
  public final LinearLayout inputAddressContainer;

  @NonNull
  public final Space inputAddressContainerTopSpace;

  @NonNull
  public final AppCompatImageView mapPinView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerSearchResults;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatTextView selectedLocationTitle;

  @NonNull
  public final AppCompatImageButton toCurrentLocation;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Private, so instances come only from bind once all views are found.
   */
  private FragmentPickAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressErrorTextView, @NonNull AppCompatButton applyButton,
      @NonNull View divider, @NonNull AppCompatTextView emptyLocationError,
      @NonNull AppCompatTextView foundClosestView, @NonNull LinearLayout inputAddressContainer,
      @NonNull Space inputAddressContainerTopSpace, @NonNull AppCompatImageView mapPinView,
      @NonNull MapView mapView, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerSearchResults, @NonNull AppCompatEditText searchEditText,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatTextView selectedLocationTitle,
      @NonNull AppCompatImageButton toCurrentLocation, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.addressErrorTextView = addressErrorTextView;
    this.applyButton = applyButton;
    this.divider = divider;
    this.emptyLocationError = emptyLocationError;
    this.foundClosestView = foundClosestView;
    this.inputAddressContainer = inputAddressContainer;
    this.inputAddressContainerTopSpace = inputAddressContainerTopSpace;
    this.mapPinView = mapPinView;
    this.mapView = mapView;
    this.contentLayout = contentLayout;
    this.recyclerSearchResults = recyclerSearchResults;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.selectedLocationTitle = selectedLocationTitle;
    this.toCurrentLocation = toCurrentLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the new root while a non-null parent still
    // supplies its layout parameters. The addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pick_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickAddressBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // id is set before every lookup, so when one returns null the break exits with id still naming
    // that view. For example, if search_edit_text is absent, the ten lookups before it succeed, id
    // holds R.id.search_edit_text and the exception names it.
    missingId: {
      id = R.id.address_error_text_view;
      // findChildViewById searches the views below the root, and its generic result is cast on
      // assignment. A view of a different class under this id therefore raises ClassCastException
      // rather than giving null.
      AppCompatTextView addressErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorTextView == null) {
        break missingId;
      }

      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyLocationError;
      AppCompatTextView emptyLocationError = ViewBindings.findChildViewById(rootView, id);
      if (emptyLocationError == null) {
        break missingId;
      }

      id = R.id.foundClosestView;
      AppCompatTextView foundClosestView = ViewBindings.findChildViewById(rootView, id);
      if (foundClosestView == null) {
        break missingId;
      }

      id = R.id.inputAddressContainer;
      LinearLayout inputAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressContainer == null) {
        break missingId;
      }

      id = R.id.inputAddressContainerTopSpace;
      Space inputAddressContainerTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressContainerTopSpace == null) {
        break missingId;
      }

      id = R.id.mapPinView;
      AppCompatImageView mapPinView = ViewBindings.findChildViewById(rootView, id);
      if (mapPinView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Not a lookup but the root itself cast to ConstraintLayout; a root of another type fails
      // here, after nine lookups have already run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerSearchResults;
      RecyclerView recyclerSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchResults == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.selectedLocationTitle;
      AppCompatTextView selectedLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedLocationTitle == null) {
        break missingId;
      }

      id = R.id.toCurrentLocation;
      AppCompatImageButton toCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (toCurrentLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new FragmentPickAddressBinding((ConstraintLayout) rootView, addressErrorTextView,
          applyButton, divider, emptyLocationError, foundClosestView, inputAddressContainer,
          inputAddressContainerTopSpace, mapPinView, mapView, contentLayout, recyclerSearchResults,
          searchEditText, searchIcon, selectedLocationTitle, toCurrentLocation, toolbar);
    }
    // Reached only through a break; getResourceName converts the saved id into its full name, in
    // the form package:id/entry, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_shops_map layout, which combines a map view, a shop list, location buttons
 * and warning and progress parts, to final typed fields. inflate builds the layout and delegates
 * to bind. bind casts the root to ConstraintLayout, looks up each child by id in a fixed order,
 * wraps the included progress and warning layouts in their own binding classes, and calls the
 * private constructor. Four fields carry names that differ from their ids: currentLocation
 * (current_location), locationSearch (location_search), viewContent (view) and warningLayout
 * (warning).
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentShopsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a second name, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageButton currentLocation;

  @NonNull
  public final Button locationSearch;

  @NonNull
  public final MapView mapView;

  /**
   * Binding for the included layout with id progressShopsMap, not the raw view.
   */
  @NonNull
  public final LoadingProgressBinding progressShopsMap;

  @NonNull
  public final View shopsBlockContainer;

  @NonNull
  public final RecyclerView shopsRecyclerView;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Found by id view, so when it is missing the error names view and not viewContent.
   */
  @NonNull
  public final View viewContent;

  /**
   * Found under id warning and wrapped in WarningLayoutBinding. It is distinct from
   * warningContainer, a CardView with its own id.
   */
  @NonNull
  public final WarningLayoutBinding warningLayout;

  @NonNull
  public final CardView warningContainer;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private FragmentShopsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageButton currentLocation,
      @NonNull Button locationSearch, @NonNull MapView mapView,
      @NonNull LoadingProgressBinding progressShopsMap, @NonNull View shopsBlockContainer,
      @NonNull RecyclerView shopsRecyclerView, @NonNull ToolbarViewBase toolbar,
      @NonNull View viewContent, @NonNull WarningLayoutBinding warningLayout,
      @NonNull CardView warningContainer) {
    this.rootView = rootView;
    this.layout = layout;
    this.currentLocation = currentLocation;
    this.locationSearch = locationSearch;
    this.mapView = mapView;
    this.progressShopsMap = progressShopsMap;
    this.shopsBlockContainer = shopsBlockContainer;
    this.shopsRecyclerView = shopsRecyclerView;
    this.toolbar = toolbar;
    this.viewContent = viewContent;
    this.warningLayout = warningLayout;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and false leaves the root detached until the
    // check below.
    View root = inflater.inflate(R.layout.fragment_shops_map, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsMapBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out here with id left at the id it searched for. A complete run
    // returns from inside and skips the code after the block.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.current_location;
      ImageButton currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.location_search;
      Button locationSearch = ViewBindings.findChildViewById(rootView, id);
      if (locationSearch == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressShopsMap;
      View progressShopsMap = ViewBindings.findChildViewById(rootView, id);
      if (progressShopsMap == null) {
        break missingId;
      }
      // Wrapping happens only once the included view is found, so a missing progress layout is
      // reported by id instead of failing inside LoadingProgressBinding.bind.
      LoadingProgressBinding binding_progressShopsMap = LoadingProgressBinding.bind(progressShopsMap);

      id = R.id.shopsBlockContainer;
      View shopsBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopsBlockContainer == null) {
        break missingId;
      }

      id = R.id.shopsRecyclerView;
      RecyclerView shopsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shopsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.warning;
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warning = WarningLayoutBinding.bind(warning);

      id = R.id.warning_container;
      CardView warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // rootView and layout receive the same root object.
      return new FragmentShopsMapBinding((ConstraintLayout) rootView, layout, currentLocation,
          locationSearch, mapView, binding_progressShopsMap, shopsBlockContainer, shopsRecyclerView,
          toolbar, viewContent, binding_warning, warningContainer);
    }
    // This is reached only through a break, with id still set to the failed lookup, e.g. "Missing
    // required view with ID: ru.telbevia.app:id/warning".
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource entry, not the field name. A missing currentLocation is
    // reported as current_location.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

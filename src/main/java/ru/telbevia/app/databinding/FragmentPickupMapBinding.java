/*
 * Binds the views of a layout built around a map view, a RecyclerView list, a search card and two
 * included layouts, each exposed as its own nested binding. inflate creates the tree, attaches it
 * on request and hands the root to bind. bind casts the root first, then resolves ten child ids in
 * order and throws at the first one missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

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

public final class FragmentPickupMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton currentLocation;

  @NonNull
  public final MapView mapView;

  /**
   * Found under R.id.pickup, so the field name and the layout id differ; renaming one does not
   * rename the other.
   */
  @NonNull
  public final RecyclerView pickupList;

  @NonNull
  public final LoadingProgressBinding progressShopsMap;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final TextView searchPressure;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * A nested binding over the included warning layout, separate from warningContainer, which is a
   * CardView found under its own id.
   */
  @NonNull
  public final WarningLayoutBinding warning;

  @NonNull
  public final CardView warningContainer;

  private FragmentPickupMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageButton currentLocation,
      @NonNull MapView mapView, @NonNull RecyclerView pickupList,
      @NonNull LoadingProgressBinding progressShopsMap, @NonNull CardView searchCard,
      @NonNull View searchDivider, @NonNull TextView searchPressure,
      @NonNull ToolbarViewBase toolbar, @NonNull WarningLayoutBinding warning,
      @NonNull CardView warningContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.currentLocation = currentLocation;
    this.mapView = mapView;
    this.pickupList = pickupList;
    this.progressShopsMap = progressShopsMap;
    this.searchCard = searchCard;
    this.searchDivider = searchDivider;
    this.searchPressure = searchPressure;
    this.toolbar = toolbar;
    this.warning = warning;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root while a non-null parent still provides
    // layout parameters; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pickup_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupMapBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup first records its id, so a null result leaves id naming that view. If the list
    // is absent, for instance, current_location and mapView are found and id holds R.id.pickup at
    // the break.
    missingId: {
      // Done before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child id is checked; contentLayout is the root itself.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.current_location;
      ImageButton currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pickup;
      RecyclerView pickupList = ViewBindings.findChildViewById(rootView, id);
      if (pickupList == null) {
        break missingId;
      }

      id = R.id.progressShopsMap;
      View progressShopsMap = ViewBindings.findChildViewById(rootView, id);
      if (progressShopsMap == null) {
        break missingId;
      }
      // The found view goes to LoadingProgressBinding.bind, and that binding is stored in place of
      // the raw view.
      LoadingProgressBinding binding_progressShopsMap = LoadingProgressBinding.bind(progressShopsMap);

      id = R.id.search_card;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.searchPressure;
      TextView searchPressure = ViewBindings.findChildViewById(rootView, id);
      if (searchPressure == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only when all ten lookups returned a view.
      return new FragmentPickupMapBinding((ConstraintLayout) rootView, contentLayout,
          currentLocation, mapView, pickupList, binding_progressShopsMap, searchCard, searchDivider,
          searchPressure, toolbar, binding_warning, warningContainer);
    }
    // Reached only by a break; the saved id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the product delivery options layout to typed fields: a map card and map view, a scroll
 * view, two lists with their titles, and a loading include. inflate creates the tree without
 * attaching it, optionally adds it to the parent, then calls bind. bind resolves each id in turn
 * and stops at the first absent one with an exception naming it. The constructor only stores
 * references, so all lookup work and failure handling live in bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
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

public final class FragmentProductDeliveryOptionsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout only at construction time, so a different
   * root type fails after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView deliveryMapContainer;

  @NonNull
  public final ScrollView deliveryOptionsScrollView;

  /**
   * Map widget found like any other child. This class makes no calls on it, so any lifecycle
   * forwarding the map needs must come from the code that holds the binding.
   */
  @NonNull
  public final MapView deliveryRangeMapView;

  /**
   * Binding for the include with id progress, built from the found view rather than a plain
   * reference.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  /**
   * Two separate lists with distinct ids; swapping the two fields would compile, since both are
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvDeliveryOptions;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvDeliveryOptionsTitle;

  @NonNull
  public final TextView tvServicesTitle;

  private FragmentProductDeliveryOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView deliveryMapContainer, @NonNull ScrollView deliveryOptionsScrollView,
      @NonNull MapView deliveryRangeMapView, @NonNull LoadingProgressBinding progress,
      @NonNull RecyclerView rvDeliveryOptions, @NonNull RecyclerView rvServices,
      @NonNull TextView tvDeliveryOptionsTitle, @NonNull TextView tvServicesTitle) {
    this.rootView = rootView;
    this.deliveryMapContainer = deliveryMapContainer;
    this.deliveryOptionsScrollView = deliveryOptionsScrollView;
    this.deliveryRangeMapView = deliveryRangeMapView;
    this.progress = progress;
    this.rvDeliveryOptions = rvDeliveryOptions;
    this.rvServices = rvServices;
    this.tvDeliveryOptionsTitle = tvDeliveryOptionsTitle;
    this.tvServicesTitle = tvServicesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets layout params come from parent while the call
    // still returns the new root, not the parent.
    View root = inflater.inflate(R.layout.fragment_product_delivery_options, parent, false);
    // addView runs on parent as given, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDeliveryOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every step assigns id before the search; a break therefore carries the id of the first view
    // not found, and later ids are never checked.
    missingId: {
      id = R.id.deliveryMapContainer;
      CardView deliveryMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMapContainer == null) {
        break missingId;
      }

      id = R.id.deliveryOptionsScrollView;
      ScrollView deliveryOptionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionsScrollView == null) {
        break missingId;
      }

      id = R.id.deliveryRangeMapView;
      MapView deliveryRangeMapView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRangeMapView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The include's own bind can throw before the remaining lookups run, with that include's
      // inner id in the message.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.rvDeliveryOptions;
      RecyclerView rvDeliveryOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryOptions == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.tvDeliveryOptionsTitle;
      TextView tvDeliveryOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionsTitle == null) {
        break missingId;
      }

      id = R.id.tvServicesTitle;
      TextView tvServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesTitle == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed. The arguments follow the constructor's order
      // exactly, and the root cast happens here.
      return new FragmentProductDeliveryOptionsBinding((ConstraintLayout) rootView,
          deliveryMapContainer, deliveryOptionsScrollView, deliveryRangeMapView, binding_progress,
          rvDeliveryOptions, rvServices, tvDeliveryOptionsTitle, tvServicesTitle);
    }
    // Builds a readable package:type/entry name from the id so the exception points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

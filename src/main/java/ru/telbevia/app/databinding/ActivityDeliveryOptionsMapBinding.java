/*
 * Binds the activity_delivery_options_map layout: a LinearLayout root with a Yandex MapKit MapView
 * and a toolbar. inflate builds the tree and passes it to bind, which looks up the map view and
 * then the toolbar. The binding is built only if both exist. Otherwise bind throws a
 * NullPointerException naming the missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class ActivityDeliveryOptionsMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only stores the MapView reference and makes no calls on it.
   */
  @NonNull
  public final MapView deliveryPolygonMapView;

  @NonNull
  public final ToolbarViewBase toolbar;

  private ActivityDeliveryOptionsMapBinding(@NonNull LinearLayout rootView,
      @NonNull MapView deliveryPolygonMapView, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.deliveryPolygonMapView = deliveryPolygonMapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryOptionsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryOptionsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_delivery_options_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryOptionsMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deliveryPolygonMapView;
      MapView deliveryPolygonMapView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPolygonMapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ActivityDeliveryOptionsMapBinding((LinearLayout) rootView, deliveryPolygonMapView,
          toolbar);
    }
    // If the map view is missing, id still holds R.id.deliveryPolygonMapView, so the toolbar
    // lookup never runs and the message names the map view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

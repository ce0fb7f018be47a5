/*
 * Gives typed access to the views of the activity_pickup layout. The root is a ConstraintLayout
 * holding two radio buttons (btnMap and btnSchedule), their LinearLayout container and a
 * FrameLayout for pickup content. The inflate methods inflate the layout and pass it to bind. bind
 * looks up each required child by ID, then either returns a binding holding all four or throws
 * naming the first one that is missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.telbevia.app.R;

public final class ActivityPickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton btnMap;

  @NonNull
  public final AppCompatRadioButton btnSchedule;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final FrameLayout pickupContainer;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private ActivityPickupBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatRadioButton btnMap, @NonNull AppCompatRadioButton btnSchedule, @NonNull LinearLayout containerButton, @NonNull FrameLayout pickupContainer) {
    this.rootView = rootView;
    this.btnMap = btnMap;
    this.btnSchedule = btnSchedule;
    this.containerButton = containerButton;
    this.pickupContainer = pickupContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, while the parent
    // still supplies layout params. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on a miss the break leaves id pointing
    // at that view, and lookups stop at the first miss. For example, if btnSchedule is absent, the
    // message names R.id.btnSchedule and the views already found are discarded.
    missingId: {
      id = R.id.btnMap;
      AppCompatRadioButton btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btnSchedule;
      AppCompatRadioButton btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.containerButton;
      LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.pickup_container;
      FrameLayout pickupContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ActivityPickupBinding((ConstraintLayout) rootView, btnMap, btnSchedule, containerButton, pickupContainer);
    }
    // Reached only through a break. getResourceName turns the missing view's ID into its resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

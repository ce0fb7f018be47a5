/*
 * Wraps an already inflated view tree whose root must be a LinearLayout and exposes its text view
 * and an outside container view. Callers get an instance only through bind, which fails with an
 * exception naming the first of the two children it cannot find.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogAdvertisingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView advertisingText;

  @NonNull
  public final View outsideContainer;

  private BottomDialogAdvertisingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView advertisingText, @NonNull View outsideContainer) {
    this.rootView = rootView;
    this.advertisingText = advertisingText;
    this.outsideContainer = outsideContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogAdvertisingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The resource id advertising_tv does not match the field name, so a failure message names
      // advertising_tv.
      id = R.id.advertising_tv;
      AppCompatTextView advertisingText = ViewBindings.findChildViewById(rootView, id);
      if (advertisingText == null) {
        break missingId;
      }

      // The id outside_container is checked second, so it is reported only when advertising_tv was
      // found.
      id = R.id.outside_container;
      View outsideContainer = ViewBindings.findChildViewById(rootView, id);
      if (outsideContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new BottomDialogAdvertisingBinding((LinearLayout) rootView, advertisingText,
          outsideContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

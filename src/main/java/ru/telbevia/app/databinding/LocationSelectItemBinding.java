/*
 * Builds the row for a city choice: a radio button plus name and region texts under a
 * ConstraintLayout root. inflate creates the view from the location_select_item layout and hands
 * it to bind. bind resolves the three children in order and throws naming the first one it cannot
 * find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class LocationSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Looked up by the id tvCityName, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView cityRegion;

  private LocationSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView cityName, @NonNull TextView cityRegion) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.cityName = cityName;
    this.cityRegion = cityRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when asked to attach, so here the parent only
    // supplies layout params. The explicit addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.location_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.tvCityRegion;
      TextView cityRegion = ViewBindings.findChildViewById(rootView, id);
      if (cityRegion == null) {
        break missingId;
      }

      return new LocationSelectItemBinding((ConstraintLayout) rootView, radioButton, cityName,
          cityRegion);
    }
    // Reached only through a break. getResourceName turns the numeric id into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

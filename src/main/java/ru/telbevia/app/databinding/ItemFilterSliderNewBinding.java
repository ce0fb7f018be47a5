/*
 * Collects the views of the item_filter_slider_new layout under a LinearLayout root. These are a
 * RangeBar and its container, min and max labels, editable from and to fields with unit labels,
 * and a title. inflate produces the tree and passes it to bind. bind looks up all nine children by
 * ID in a fixed order and returns a holder with every field set, or throws a NullPointerException
 * for the first one missing. The holder keeps no other state, so calling bind again on the same
 * root yields a new holder over the same views.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.materialrangebar.RangeBar;

import ru.telbevia.app.R;

public final class ItemFilterSliderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout containerSeekbar;

  @NonNull
  public final TextView sliderTitle;

  /**
   * sliderValueFrom and sliderValueTo are EditText, so the holder exposes editable fields rather
   * than plain labels for the two range ends.
   */
  @NonNull
  public final EditText sliderValueFrom;

  @NonNull
  public final EditText sliderValueTo;

  @NonNull
  public final TextView textMax;

  @NonNull
  public final TextView textMin;

  /**
   * Typed as the RangeBar class from com.appyvet.materialrangebar; the lookup casts to it, so the
   * layout must use that class under this ID.
   */
  @NonNull
  public final RangeBar tickSeekBar;

  @NonNull
  public final TextView unitTextFrom;

  @NonNull
  public final TextView unitTextTo;

  private ItemFilterSliderNewBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout containerSeekbar, @NonNull TextView sliderTitle,
      @NonNull EditText sliderValueFrom, @NonNull EditText sliderValueTo,
      @NonNull TextView textMax, @NonNull TextView textMin, @NonNull RangeBar tickSeekBar,
      @NonNull TextView unitTextFrom, @NonNull TextView unitTextTo) {
    this.root = root;
    this.containerSeekbar = containerSeekbar;
    this.sliderTitle = sliderTitle;
    this.sliderValueFrom = sliderValueFrom;
    this.sliderValueTo = sliderValueTo;
    this.textMax = textMax;
    this.textMin = textMin;
    this.tickSeekBar = tickSeekBar;
    this.unitTextFrom = unitTextFrom;
    this.unitTextTo = unitTextTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilterSliderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here; adding to parent is left to the explicit
    // addView, so bind always gets the slider item's own root.
    View root = inflater.inflate(R.layout.item_filter_slider_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSliderNewBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, containerSeekbar first and unitTextTo last. Any null
    // result breaks out with id still set, so a layout missing both textMin and unitTextTo reports
    // textMin.
    missingId: {
      id = R.id.containerSeekbar;
      ConstraintLayout containerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (containerSeekbar == null) {
        break missingId;
      }

      id = R.id.sliderTitle;
      TextView sliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderTitle == null) {
        break missingId;
      }

      id = R.id.sliderValueFrom;
      EditText sliderValueFrom = ViewBindings.findChildViewById(rootView, id);
      if (sliderValueFrom == null) {
        break missingId;
      }

      id = R.id.sliderValueTo;
      EditText sliderValueTo = ViewBindings.findChildViewById(rootView, id);
      if (sliderValueTo == null) {
        break missingId;
      }

      id = R.id.textMax;
      TextView textMax = ViewBindings.findChildViewById(rootView, id);
      if (textMax == null) {
        break missingId;
      }

      id = R.id.textMin;
      TextView textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      id = R.id.tickSeekBar;
      // findChildViewById walks all of rootView's descendants, so tickSeekBar may sit inside
      // containerSeekbar rather than directly under the root.
      RangeBar tickSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tickSeekBar == null) {
        break missingId;
      }

      id = R.id.unitTextFrom;
      TextView unitTextFrom = ViewBindings.findChildViewById(rootView, id);
      if (unitTextFrom == null) {
        break missingId;
      }

      id = R.id.unitTextTo;
      TextView unitTextTo = ViewBindings.findChildViewById(rootView, id);
      if (unitTextTo == null) {
        break missingId;
      }

      return new ItemFilterSliderNewBinding((LinearLayout) rootView, containerSeekbar, sliderTitle,
          sliderValueFrom, sliderValueTo, textMax, textMin, tickSeekBar, unitTextFrom, unitTextTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds delegate_item_range: a LinearLayout root holding a Material RangeSlider, two EditTexts, a
 * unit label for each, a title and the LinearLayout that groups the inputs. inflate creates the
 * tree and passes it to bind, which resolves seven children in a fixed order and throws on the
 * first absent one, so a returned binding has every field set. The binding only stores references;
 * it sets no values or listeners on the slider or the edit texts.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import ru.telbevia.app.R;

public final class DelegateItemRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the child with id etViewGroup.
   */
  @NonNull
  public final LinearLayout inputGroup;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final EditText sliderValueFrom;

  @NonNull
  public final EditText sliderValueTo;

  /**
   * Resolved from tvTitle, the same id the chip and toggle bindings use for their titles.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unitTextFrom;

  @NonNull
  public final TextView unitTextTo;

  private DelegateItemRangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inputGroup, @NonNull RangeSlider rangeSlider,
      @NonNull EditText sliderValueFrom, @NonNull EditText sliderValueTo,
      @NonNull TextView title, @NonNull TextView unitTextFrom, @NonNull TextView unitTextTo) {
    this.rootView = rootView;
    this.inputGroup = inputGroup;
    this.rangeSlider = rangeSlider;
    this.sliderValueFrom = sliderValueFrom;
    this.sliderValueTo = sliderValueTo;
    this.title = title;
    this.unitTextFrom = unitTextFrom;
    this.unitTextTo = unitTextTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.delegate_item_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateItemRangeBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.etViewGroup;
      LinearLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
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

      // Checked fifth: a missing title is reported only if the input group, the slider and both
      // edit texts were found first.
      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The cast requires a LinearLayout root; all seven children are passed in the constructor's
      // parameter order.
      return new DelegateItemRangeBinding((LinearLayout) rootView, inputGroup, rangeSlider,
          sliderValueFrom, sliderValueTo, title, unitTextFrom, unitTextTo);
    }
    // id names the child whose lookup failed, e.g. R.id.unitTextTo when only the last label is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

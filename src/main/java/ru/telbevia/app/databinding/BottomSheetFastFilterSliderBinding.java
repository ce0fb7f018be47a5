/*
 * Binds the bottom_sheet_fast_filter_slider layout to typed fields: a RangeSlider, two EditText
 * boxes with their unit labels, the title and clear texts, and the apply button with its
 * container. Callers either inflate it, which creates the tree and passes it on, or call bind on
 * an existing root. bind performs thirteen id lookups in field order and stops at the first miss.
 * The root ConstraintLayout appears both as getRoot and as vgContainer, so the two always refer to
 * the same view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import ru.telbevia.app.R;

public final class BottomSheetFastFilterSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the layout view with id btnApply must be that class or a
   * subclass; a mismatch shows up as ClassCastException where bind assigns the lookup result.
   */
  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final FrameLayout btnApplyContainer;

  @NonNull
  public final LinearLayout etViewGroup;

  @NonNull
  public final ImageView ivSwipeIndicator;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final EditText sliderValueFrom;

  @NonNull
  public final EditText sliderValueTo;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unitTextFrom;

  @NonNull
  public final TextView unitTextTo;

  @NonNull
  public final View vRoundedTopCorners;

  /**
   * Not looked up by id: bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout vgContainer;

  @NonNull
  public final ConstraintLayout vgTickSeekBar;

  private BottomSheetFastFilterSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull FrameLayout btnApplyContainer,
      @NonNull LinearLayout etViewGroup, @NonNull ImageView ivSwipeIndicator,
      @NonNull RangeSlider rangeSlider, @NonNull EditText sliderValueFrom,
      @NonNull EditText sliderValueTo, @NonNull TextView tvClear, @NonNull TextView tvTitle,
      @NonNull TextView unitTextFrom, @NonNull TextView unitTextTo,
      @NonNull View vRoundedTopCorners, @NonNull ConstraintLayout vgContainer,
      @NonNull ConstraintLayout vgTickSeekBar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnApplyContainer = btnApplyContainer;
    this.etViewGroup = etViewGroup;
    this.ivSwipeIndicator = ivSwipeIndicator;
    this.rangeSlider = rangeSlider;
    this.sliderValueFrom = sliderValueFrom;
    this.sliderValueTo = sliderValueTo;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
    this.unitTextFrom = unitTextFrom;
    this.unitTextTo = unitTextTo;
    this.vRoundedTopCorners = vRoundedTopCorners;
    this.vgContainer = vgContainer;
    this.vgTickSeekBar = vgTickSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFastFilterSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFastFilterSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the returned view is the layout's own root,
    // which bind expects to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_fast_filter_slider, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFastFilterSliderBinding bind(@NonNull View rootView) {
    // Holds the id now being looked up; after a break it names the missing view for the message.
    int id;
    missingId: {
      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnApplyContainer;
      FrameLayout btnApplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyContainer == null) {
        break missingId;
      }

      id = R.id.etViewGroup;
      LinearLayout etViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (etViewGroup == null) {
        break missingId;
      }

      id = R.id.ivSwipeIndicator;
      ImageView ivSwipeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeIndicator == null) {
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

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.vRoundedTopCorners;
      View vRoundedTopCorners = ViewBindings.findChildViewById(rootView, id);
      if (vRoundedTopCorners == null) {
        break missingId;
      }

      // The cast comes before the last lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here before vgTickSeekBar is searched; a miss on vgTickSeekBar still
      // throws the missing-view error.
      ConstraintLayout vgContainer = (ConstraintLayout) rootView;

      id = R.id.vgTickSeekBar;
      ConstraintLayout vgTickSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (vgTickSeekBar == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the same root is passed as rootView and
      // again as vgContainer.
      return new BottomSheetFastFilterSliderBinding((ConstraintLayout) rootView, btnApply,
          btnApplyContainer, etViewGroup, ivSwipeIndicator, rangeSlider, sliderValueFrom,
          sliderValueTo, tvClear, tvTitle, unitTextFrom, unitTextTo, vRoundedTopCorners, vgContainer,
          vgTickSeekBar);
    }
    // Example message: "Missing required view with ID: ru.telbevia.app:id/vgTickSeekBar".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and inflate declare no throws clause and callers
    // are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_order_gift_card_check layout, so callers do
 * not have to look them up by ID. inflate builds the view tree from that layout and passes its
 * root to bind. bind finds each required child by ID, wraps the included progress view in its own
 * LoadingProgressBinding and hands everything to the private constructor. If any required view is
 * absent, bind throws instead of returning a partly filled binding.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentOrderGiftCardCheckBinding implements ViewBinding {
  /**
   * Private root view, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView applyBtn;

  @NonNull
  public final ConstraintLayout applyGiftCardLayout;

  @NonNull
  public final TextInputEditText giftCardNumberEditText;

  @NonNull
  public final TextInputLayout giftCardNumberLayout;

  @NonNull
  public final TextInputEditText pinCodeEditText;

  @NonNull
  public final TextInputLayout pinCodeLayout;

  /**
   * A nested binding rather than a raw View, so the views inside the included loading layout are
   * reached through its fields.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentOrderGiftCardCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView applyBtn, @NonNull ConstraintLayout applyGiftCardLayout,
      @NonNull TextInputEditText giftCardNumberEditText,
      @NonNull TextInputLayout giftCardNumberLayout, @NonNull TextInputEditText pinCodeEditText,
      @NonNull TextInputLayout pinCodeLayout, @NonNull LoadingProgressBinding progress,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.applyGiftCardLayout = applyGiftCardLayout;
    this.giftCardNumberEditText = giftCardNumberEditText;
    this.giftCardNumberLayout = giftCardNumberLayout;
    this.pinCodeEditText = pinCodeEditText;
    this.pinCodeLayout = pinCodeLayout;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of the ViewBinding contract to ConstraintLayout, which matches
   * the cast applied to the root in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderGiftCardCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout parameters and
    // the call returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_order_gift_card_check, parent, false);
    // A true flag with a null parent makes this call throw, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderGiftCardCheckBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each lookup stores its ID in id before the check, so after a break id holds the first
    // missing ID in lookup order; if only pinCodeLayout is absent, the message ends with that
    // view's resource name.
    missingId: {
      id = R.id.applyBtn;
      AppCompatTextView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.applyGiftCardLayout;
      ConstraintLayout applyGiftCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyGiftCardLayout == null) {
        break missingId;
      }

      id = R.id.giftCardNumberEditText;
      TextInputEditText giftCardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (giftCardNumberEditText == null) {
        break missingId;
      }

      id = R.id.giftCardNumberLayout;
      TextInputLayout giftCardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardNumberLayout == null) {
        break missingId;
      }

      id = R.id.pinCodeEditText;
      TextInputEditText pinCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeEditText == null) {
        break missingId;
      }

      id = R.id.pinCodeLayout;
      TextInputLayout pinCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      // Fetched as a plain View because LoadingProgressBinding.bind on the next line binds the
      // children of the included layout.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentOrderGiftCardCheckBinding((ConstraintLayout) rootView, applyBtn,
          applyGiftCardLayout, giftCardNumberEditText, giftCardNumberLayout, pinCodeEditText,
          pinCodeLayout, binding_progress, toolbar);
    }
    // getResourceName gives the package:type/entry form, which is easier to read in the exception
    // message than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

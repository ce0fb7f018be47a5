/*
 * Binds the gift card entry form's layout to typed references. inflate builds the tree from
 * R.layout.fragment_gift_card_add and passes the root to bind. bind finds the card number and PIN
 * fields, their labels and input layouts, the continue button, the error area, the toolbar and an
 * included loading layout. Lookups run in a fixed order. The first one that returns null stops the
 * process, and bind throws a NullPointerException naming that id. The finished object only holds
 * these references, which are set once in the private constructor.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.core_ui.views.HoffButton;

public final class FragmentGiftCardAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Editable card number field; it is resolved by its own id, independently of cardNumberLayout,
   * so both must be present in the layout.
   */
  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final HoffButton continueButton;

  /**
   * Container for the error message, looked up separately from errorTextView, so each has its own
   * id that must be present.
   */
  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextInputEditText pinCodeEditText;

  @NonNull
  public final TextView pinCodeLabel;

  @NonNull
  public final TextInputLayout pinCodeLayout;

  /**
   * Binding for the included loading layout found under R.id.progress; views inside that layout
   * are reached through this object.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentGiftCardAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText cardNumberEditText, @NonNull TextView cardNumberLabel,
      @NonNull TextInputLayout cardNumberLayout, @NonNull HoffButton continueButton,
      @NonNull FrameLayout errorContainer, @NonNull TextView errorTextView,
      @NonNull TextInputEditText pinCodeEditText, @NonNull TextView pinCodeLabel,
      @NonNull TextInputLayout pinCodeLayout, @NonNull LoadingProgressBinding progress,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberLayout = cardNumberLayout;
    this.continueButton = continueButton;
    this.errorContainer = errorContainer;
    this.errorTextView = errorTextView;
    this.pinCodeEditText = pinCodeEditText;
    this.pinCodeLabel = pinCodeLabel;
    this.pinCodeLayout = pinCodeLayout;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; attaching is a
    // separate addView, which throws NullPointerException if the parent is null and attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_gift_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardAddBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so once control leaves the labelled block it holds the id that
    // produced null.
    int id;
    missingId: {
      // The edit text is looked up before its TextInputLayout; the lookups do not depend on each
      // other, and the order only decides which id is reported when several are missing.
      id = R.id.card_number_edit_text;
      TextInputEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.card_number_label;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      HoffButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.pin_code_edit_text;
      TextInputEditText pinCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeEditText == null) {
        break missingId;
      }

      id = R.id.pin_code_label;
      TextView pinCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeLabel == null) {
        break missingId;
      }

      id = R.id.pin_code_layout;
      TextInputLayout pinCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, before the toolbar lookup, so a
      // failure inside the loading layout's own bind is raised first.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException is
      // thrown after all eleven lookups have succeeded.
      return new FragmentGiftCardAddBinding((ConstraintLayout) rootView, cardNumberEditText,
          cardNumberLabel, cardNumberLayout, continueButton, errorContainer, errorTextView,
          pinCodeEditText, pinCodeLabel, pinCodeLayout, binding_progress, toolbar);
    }
    // Reached only by a break; for example, if the PIN label is missing, id equals
    // R.id.pin_code_label and the message ends with id/pin_code_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

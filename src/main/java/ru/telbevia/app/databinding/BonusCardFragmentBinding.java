/*
 * Binds the bonus card screen: a ConstraintLayout root holding a toolbar, a card image, an
 * explanatory text, a phone-or-card input inside a TextInputLayout, an error text, an add button
 * and a progress bar. inflate inflates the layout and hands it to bind. bind resolves each
 * required child by id in a fixed order and stops at the first missing one. The root is also
 * exposed as the public layout field. Several field names differ from their layout ids:
 * addCardOrPhoneTextView, btnAddCard, inputPhoneOrCard and progressBarBtn.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.app.presentation.utills.MonitoringEditText;

public final class BonusCardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView addCardOrPhoneText;

  /**
   * The same object as root, taken from rootView with no lookup, so it is exposed publicly while
   * root stays private.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView bonusCardImage;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final AppCompatTextView errorText;

  /**
   * Typed as the app's MonitoringEditText, so the view under inputPhoneOrCard must be that class
   * or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final MonitoringEditText phoneOrCardInput;

  @NonNull
  public final TextInputLayout phoneOrCardInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the app's ToolbarViewBase; the view under R.id.toolbar must be an instance of it.
   */
  @NonNull
  public final ToolbarViewBase toolbar;

  private BonusCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCardOrPhoneText, @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView bonusCardImage, @NonNull Button addCardButton,
      @NonNull AppCompatTextView errorText, @NonNull MonitoringEditText phoneOrCardInput,
      @NonNull TextInputLayout phoneOrCardInputLayout, @NonNull ProgressBar progressBar,
      @NonNull ToolbarViewBase toolbar) {
    this.root = rootView;
    this.addCardOrPhoneText = addCardOrPhoneText;
    this.layout = layout;
    this.bonusCardImage = bonusCardImage;
    this.addCardButton = addCardButton;
    this.errorText = errorText;
    this.phoneOrCardInput = phoneOrCardInput;
    this.phoneOrCardInputLayout = phoneOrCardInputLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BonusCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bonus_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusCardFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.addCardOrPhoneTextView;
      // Looked up by R.id.addCardOrPhoneTextView although the field is named addCardOrPhoneText;
      // renaming the layout id means changing this lookup.
      TextView addCardOrPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (addCardOrPhoneText == null) {
        break missingId;
      }

      // No lookup and no change to id, so a failure in a later step still reports that later
      // view's id; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.bonusCardImage;
      AppCompatImageView bonusCardImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardImage == null) {
        break missingId;
      }

      id = R.id.btnAddCard;
      // The add button lives under R.id.btnAddCard, and its progress bar below under
      // R.id.progressBarBtn.
      Button addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.inputPhoneOrCard;
      MonitoringEditText phoneOrCardInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrCardInput == null) {
        break missingId;
      }

      id = R.id.phoneOrCardInputLayout;
      // The input and its TextInputLayout are looked up separately from the root, so both must
      // carry ids even if one is nested in the other.
      TextInputLayout phoneOrCardInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrCardInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBarBtn;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last lookup; if only the toolbar is missing, all seven earlier checks pass and the error
      // ends in the resource name for id/toolbar.
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held in layout.
      return new BonusCardFragmentBinding((ConstraintLayout) rootView, addCardOrPhoneText, layout,
          bonusCardImage, addCardButton, errorText, phoneOrCardInput, phoneOrCardInputLayout,
          progressBar, toolbar);
    }
    // id holds whichever lookup failed, so the message names the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom_sheet_qrator_error layout to a feedback form and a thank-you view: a comment
 * field with its label, two text views, a yes/no RadioGroup with both buttons, a send button and
 * images. inflate creates the tree and passes it to bind. bind looks up fourteen required ids in
 * order and either builds the binding or throws with the resource name of the first missing id.
 * Several fields have names that differ from their layout ids, so the lookups in bind are the only
 * place that ties each field to its id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomSheetQratorErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentLabelTextView;

  @NonNull
  public final AppCompatEditText commentEditText;

  @NonNull
  public final AppCompatTextView correctTimeTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final LinearLayoutCompat feedbackForm;

  @NonNull
  public final AppCompatTextView feedbackSentTitleTextView;

  @NonNull
  public final AppCompatTextView vpnEnabledLabelTextView;

  /**
   * Filled from R.id.isVPNEnabledRadioGroup, so renaming this field does not change the layout id
   * it reads.
   */
  @NonNull
  public final RadioGroup vpnRadioGroup;

  @NonNull
  public final AppCompatImageView swipeLineImage;

  @NonNull
  public final AppCompatButton sendFeedbackButton;

  @NonNull
  public final AppCompatImageView successImage;

  /**
   * Filled from R.id.thankYouForFeedback and typed as ConstraintLayout, so the view with that id
   * must be a ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout thankYouContainer;

  /**
   * Looked up from the root, not from vpnRadioGroup, so the binding does not depend on where the
   * button sits in the tree.
   */
  @NonNull
  public final RadioButton vpnEnabledNoButton;

  @NonNull
  public final RadioButton vpnEnabledYesButton;

  private BottomSheetQratorErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentLabelTextView, @NonNull AppCompatEditText commentEditText,
      @NonNull AppCompatTextView correctTimeTextView,
      @NonNull AppCompatTextView descriptionTextView,
      @NonNull LinearLayoutCompat feedbackForm,
      @NonNull AppCompatTextView feedbackSentTitleTextView,
      @NonNull AppCompatTextView vpnEnabledLabelTextView, @NonNull RadioGroup vpnRadioGroup,
      @NonNull AppCompatImageView swipeLineImage, @NonNull AppCompatButton sendFeedbackButton,
      @NonNull AppCompatImageView successImage, @NonNull ConstraintLayout thankYouContainer,
      @NonNull RadioButton vpnEnabledNoButton, @NonNull RadioButton vpnEnabledYesButton) {
    this.rootView = rootView;
    this.commentLabelTextView = commentLabelTextView;
    this.commentEditText = commentEditText;
    this.correctTimeTextView = correctTimeTextView;
    this.descriptionTextView = descriptionTextView;
    this.feedbackForm = feedbackForm;
    this.feedbackSentTitleTextView = feedbackSentTitleTextView;
    this.vpnEnabledLabelTextView = vpnEnabledLabelTextView;
    this.vpnRadioGroup = vpnRadioGroup;
    this.swipeLineImage = swipeLineImage;
    this.sendFeedbackButton = sendFeedbackButton;
    this.successImage = successImage;
    this.thankYouContainer = thankYouContainer;
    this.vpnEnabledNoButton = vpnEnabledNoButton;
    this.vpnEnabledYesButton = vpnEnabledYesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetQratorErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, and its layout_ attributes are not
    // converted to params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetQratorErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new ConstraintLayout root; attaching is done separately,
    // so bind always receives that root.
    View root = inflater.inflate(R.layout.bottom_sheet_qrator_error, parent, false);
    // parent must be non-null when this is true, else addView throws NullPointerException; if bind
    // throws later, the root stays added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetQratorErrorBinding bind(@NonNull View rootView) {
    // Left unassigned here; Java's definite-assignment rules accept its use after the block
    // because every break follows an assignment.
    int id;
    missingId: {
      id = R.id.сommentLabelTxtView;
      TextView commentLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentLabelTextView == null) {
        break missingId;
      }

      id = R.id.commentEdtTxt;
      AppCompatEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.correctTimeTxtView;
      AppCompatTextView correctTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctTimeTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTxtView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.feedbackForm;
      LinearLayoutCompat feedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackForm == null) {
        break missingId;
      }

      id = R.id.feedbackSentTitle;
      AppCompatTextView feedbackSentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSentTitleTextView == null) {
        break missingId;
      }

      // Field and id names differ here: vpnEnabledLabelTextView reads
      // R.id.isVPNEnabledLabelTxtView.
      id = R.id.isVPNEnabledLabelTxtView;
      AppCompatTextView vpnEnabledLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (vpnEnabledLabelTextView == null) {
        break missingId;
      }

      id = R.id.isVPNEnabledRadioGroup;
      RadioGroup vpnRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (vpnRadioGroup == null) {
        break missingId;
      }

      // Another renamed mapping: the layout id lineSwipeBottomSheet fills the swipeLineImage
      // field.
      id = R.id.lineSwipeBottomSheet;
      AppCompatImageView swipeLineImage = ViewBindings.findChildViewById(rootView, id);
      if (swipeLineImage == null) {
        break missingId;
      }

      id = R.id.sendFeedbackBtn;
      AppCompatButton sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackButton == null) {
        break missingId;
      }

      id = R.id.successImgView;
      AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.thankYouForFeedback;
      ConstraintLayout thankYouContainer = ViewBindings.findChildViewById(rootView, id);
      if (thankYouContainer == null) {
        break missingId;
      }

      id = R.id.vpn_enabled_no;
      RadioButton vpnEnabledNoButton = ViewBindings.findChildViewById(rootView, id);
      if (vpnEnabledNoButton == null) {
        break missingId;
      }

      id = R.id.vpn_enabled_yes;
      RadioButton vpnEnabledYesButton = ViewBindings.findChildViewById(rootView, id);
      if (vpnEnabledYesButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two values of the same
      // type, such as the two RadioButtons or the two AppCompatImageViews, would still compile.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BottomSheetQratorErrorBinding((ConstraintLayout) rootView, commentLabelTextView,
          commentEditText, correctTimeTextView, descriptionTextView, feedbackForm,
          feedbackSentTitleTextView, vpnEnabledLabelTextView, vpnRadioGroup, swipeLineImage,
          sendFeedbackButton, successImage, thankYouContainer, vpnEnabledNoButton,
          vpnEnabledYesButton);
    }
    // Example: a missing sendFeedbackBtn gives "Missing required view with ID:
    // ru.telbevia.app:id/sendFeedbackBtn", not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry name, or throws
    // Resources.NotFoundException if the id is unknown to these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a complaint form laid out in a LinearLayout to typed fields. The form has a
 * topic radio group with four buttons, a text field, a counter text view, a send button, and
 * content and success containers. Only bind is offered here, so the caller must inflate the layout
 * and pass its root in. bind checks each child by ID and returns the binding only when all are
 * present, else it throws with the missing view's name. The root view is exposed both through
 * getRoot and through the public rootLayout field.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogReviewComplainBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btSendComplain;

  @NonNull
  public final LinearLayout complainContentContainer;

  @NonNull
  public final LinearLayout complainSuccessContainer;

  @NonNull
  public final EditText etUserText;

  @NonNull
  public final AppCompatRadioButton rbContent;

  @NonNull
  public final AppCompatRadioButton rbOther;

  @NonNull
  public final AppCompatRadioButton rbSpam;

  @NonNull
  public final AppCompatRadioButton rbUser;

  @NonNull
  public final RadioGroup rgTopic;

  /**
   * The layout root itself rather than a child, so it needs no lookup and can never be reported as
   * missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvCommentSize;

  private BottomDialogReviewComplainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btSendComplain, @NonNull LinearLayout complainContentContainer,
      @NonNull LinearLayout complainSuccessContainer, @NonNull EditText etUserText,
      @NonNull AppCompatRadioButton rbContent, @NonNull AppCompatRadioButton rbOther,
      @NonNull AppCompatRadioButton rbSpam, @NonNull AppCompatRadioButton rbUser,
      @NonNull RadioGroup rgTopic, @NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView tvCommentSize) {
    this.rootView = rootView;
    this.btSendComplain = btSendComplain;
    this.complainContentContainer = complainContentContainer;
    this.complainSuccessContainer = complainSuccessContainer;
    this.etUserText = etUserText;
    this.rbContent = rbContent;
    this.rbOther = rbOther;
    this.rbSpam = rbSpam;
    this.rbUser = rbUser;
    this.rgTopic = rgTopic;
    this.rootLayout = rootLayout;
    this.tvCommentSize = tvCommentSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogReviewComplainBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break from this block leaves the first absent view's
    // ID in it. For example, rb_spam is reported if both it and tvCommentSize are missing.
    missingId: {
      id = R.id.bt_send_complain;
      AppCompatButton btSendComplain = ViewBindings.findChildViewById(rootView, id);
      if (btSendComplain == null) {
        break missingId;
      }

      id = R.id.complainContentContainer;
      LinearLayout complainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (complainContentContainer == null) {
        break missingId;
      }

      id = R.id.complainSuccessContainer;
      LinearLayout complainSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (complainSuccessContainer == null) {
        break missingId;
      }

      id = R.id.et_user_text;
      EditText etUserText = ViewBindings.findChildViewById(rootView, id);
      if (etUserText == null) {
        break missingId;
      }

      id = R.id.rb_content;
      AppCompatRadioButton rbContent = ViewBindings.findChildViewById(rootView, id);
      if (rbContent == null) {
        break missingId;
      }

      id = R.id.rb_other;
      AppCompatRadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rb_spam;
      AppCompatRadioButton rbSpam = ViewBindings.findChildViewById(rootView, id);
      if (rbSpam == null) {
        break missingId;
      }

      id = R.id.rb_user;
      AppCompatRadioButton rbUser = ViewBindings.findChildViewById(rootView, id);
      if (rbUser == null) {
        break missingId;
      }

      id = R.id.rg_topic;
      RadioGroup rgTopic = ViewBindings.findChildViewById(rootView, id);
      if (rgTopic == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found by its own ID
      // and is taken by casting instead. This cast throws ClassCastException if the root is not a
      // LinearLayout, even before tvCommentSize is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // This lookup comes after the root cast, so a wrong root type surfaces before a missing
      // tvCommentSize.
      id = R.id.tvCommentSize;
      AppCompatTextView tvCommentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSize == null) {
        break missingId;
      }

      // The same root object goes in as both rootView and rootLayout.
      return new BottomDialogReviewComplainBinding((LinearLayout) rootView, btSendComplain,
          complainContentContainer, complainSuccessContainer, etUserText, rbContent, rbOther, rbSpam,
          rbUser, rgTopic, rootLayout, tvCommentSize);
    }
    // Only reachable through a break. The message carries the resource name of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

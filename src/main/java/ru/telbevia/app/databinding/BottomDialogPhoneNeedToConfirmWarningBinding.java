/*
 * Binds the bottom_dialog_phone_need_to_confirm_warning layout: a LinearLayout root with a
 * continue button, a message text and a title text. The three-argument inflate creates the layout
 * and forwards its root to bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogPhoneNeedToConfirmWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Bound from the layout ID text, not from an ID named after the message.
   */
  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  private BottomDialogPhoneNeedToConfirmWarningBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogPhoneNeedToConfirmWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no single-argument overload, so a caller without a container passes null and false.
    // The view is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog_phone_need_to_confirm_warning, parent, false);
    if (attachToParent) {
      // Runs only when attaching, and throws NullPointerException if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogPhoneNeedToConfirmWarningBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      // The field name differs from the layout ID: continueBtn is stored as continueButton.
      id = R.id.continueBtn;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This is the last lookup. If text and title are both missing, the error names text, which
      // was checked first.
      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new BottomDialogPhoneNeedToConfirmWarningBinding((LinearLayout) rootView,
          continueButton, messageText, titleText);
    }
    // id holds the ID of the lookup that failed when execution reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

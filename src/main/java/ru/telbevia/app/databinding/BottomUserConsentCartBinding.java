/*
 * Gives typed access to the bottom_user_consent_cart layout: its root ConstraintLayout, two text
 * views and an image. inflate creates the view first, attaches it only afterwards, and then calls
 * bind. bind checks the three children in a fixed order and throws on the first absent one, so a
 * returned binding has every field non-null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomUserConsentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consentText;

  @NonNull
  public final TextView consentTitle;

  /**
   * Looked up under the id view rather than an id named after the field.
   */
  @NonNull
  public final AppCompatImageView consentImage;

  private BottomUserConsentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consentText, @NonNull TextView consentTitle,
      @NonNull AppCompatImageView consentImage) {
    this.rootView = rootView;
    this.consentText = consentText;
    this.consentTitle = consentTitle;
    this.consentImage = consentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomUserConsentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomUserConsentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params; the addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_user_consent_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomUserConsentCartBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.consentText;
      TextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.consentTitle;
      TextView consentTitle = ViewBindings.findChildViewById(rootView, id);
      if (consentTitle == null) {
        break missingId;
      }

      id = R.id.view;
      AppCompatImageView consentImage = ViewBindings.findChildViewById(rootView, id);
      if (consentImage == null) {
        break missingId;
      }

      return new BottomUserConsentCartBinding((ConstraintLayout) rootView, consentText,
          consentTitle, consentImage);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the bottom_user_consent_reg layout, with the same three children, ids and
 * lookup order as the cart consent binding; only the inflated layout resource differs. inflate
 * builds the tree, optionally attaches it, then hands it to bind. bind either returns a fully
 * populated binding or throws naming the missing child.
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

public final class BottomUserConsentRegBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consentText;

  @NonNull
  public final TextView consentTitle;

  /**
   * Filled from the child whose id is view, not from one named consentImage.
   */
  @NonNull
  public final AppCompatImageView consentImage;

  private BottomUserConsentRegBinding(@NonNull ConstraintLayout rootView,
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
  public static BottomUserConsentRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomUserConsentRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_user_consent_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomUserConsentRegBinding bind(@NonNull View rootView) {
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

      // Last check: reaching the constructor call means consentText, consentTitle and this view
      // were all found.
      id = R.id.view;
      AppCompatImageView consentImage = ViewBindings.findChildViewById(rootView, id);
      if (consentImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here even though all children were found.
      return new BottomUserConsentRegBinding((ConstraintLayout) rootView, consentText,
          consentTitle, consentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

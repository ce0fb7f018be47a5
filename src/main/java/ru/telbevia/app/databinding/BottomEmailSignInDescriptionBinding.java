/*
 * Holds typed references to the three children of the email sign-in description bottom sheet: two
 * text views and a close button. inflate creates the layout and delegates to bind. bind finds each
 * child in order and builds the holder only if all three are present. Otherwise it throws
 * NullPointerException carrying the resource name of the first child it could not find.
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

public final class BottomEmailSignInDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bodyText0;

  @NonNull
  public final AppCompatTextView bodyText1;

  @NonNull
  public final AppCompatButton close;

  private BottomEmailSignInDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bodyText0, @NonNull AppCompatTextView bodyText1,
      @NonNull AppCompatButton close) {
    this.rootView = rootView;
    this.bodyText0 = bodyText0;
    this.bodyText1 = bodyText1;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent and the caller must add it to a container itself.
   */
  @NonNull
  public static BottomEmailSignInDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomEmailSignInDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_email_sign_in_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomEmailSignInDescriptionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // id is updated before every lookup so that, after a break, it still holds the ID whose view
    // was missing; if bodyText1 and close are both absent, the message names bodyText1.
    missingId: {
      id = R.id.bodyText0;
      AppCompatTextView bodyText0 = ViewBindings.findChildViewById(rootView, id);
      if (bodyText0 == null) {
        break missingId;
      }

      id = R.id.bodyText1;
      AppCompatTextView bodyText1 = ViewBindings.findChildViewById(rootView, id);
      if (bodyText1 == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup succeeded, so a wrongly
      // typed root surfaces as ClassCastException rather than a missing-view error.
      return new BottomEmailSignInDescriptionBinding((LinearLayout) rootView, bodyText0, bodyText1,
          close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

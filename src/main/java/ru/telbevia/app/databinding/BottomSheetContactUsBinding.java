/*
 * Inflates the bottom_sheet_contact_us layout, or takes a root that is already inflated, and finds
 * its two required buttons. It holds them, with the root LinearLayout, in one object whose fields
 * never change. Both inflate overloads end in bind, which does every lookup and the missing-view
 * check, so a caller gets either a filled binding or an exception.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomSheetContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactUsPhone;

  @NonNull
  public final Button contactUsTelegram;

  private BottomSheetContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull Button contactUsPhone, @NonNull Button contactUsTelegram) {
    this.rootView = rootView;
    this.contactUsPhone = contactUsPhone;
    this.contactUsTelegram = contactUsTelegram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: with true, LayoutInflater would return the parent instead of the
    // new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_contact_us, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactUsPhone;
      Button contactUsPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactUsPhone == null) {
        break missingId;
      }

      id = R.id.contactUsTelegram;
      Button contactUsTelegram = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTelegram == null) {
        break missingId;
      }

      return new BottomSheetContactUsBinding((LinearLayout) rootView, contactUsPhone,
          contactUsTelegram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

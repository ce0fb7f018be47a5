/*
 * Binds the service-info layout, a LinearLayout root holding link, terms and title text views. The
 * inflate overloads inflate the layout and call bind. bind looks up the three children in order
 * and uses the root itself as linkContainer. The first absent child makes bind throw with that
 * view's resource name, so each returned field is non-null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomPromoServiceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView link;

  /**
   * This is the same object as the root, so getRoot() and linkContainer return one view.
   */
  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView title;

  private BottomPromoServiceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView link,
      @NonNull LinearLayout linkContainer, @NonNull TextView terms, @NonNull TextView title) {
    this.rootView = rootView;
    this.link = link;
    this.linkContainer = linkContainer;
    this.terms = terms;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPromoServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPromoServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The manual attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_promo_service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPromoServiceInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // The cast runs only after link is found. A root that is not a LinearLayout throws
      // ClassCastException here, before terms and title are searched.
      LinearLayout linkContainer = (LinearLayout) rootView;

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomPromoServiceInfoBinding((LinearLayout) rootView, link, linkContainer, terms,
          title);
    }
    // id holds the failed lookup: with link found but terms absent, it is R.id.terms, and title is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

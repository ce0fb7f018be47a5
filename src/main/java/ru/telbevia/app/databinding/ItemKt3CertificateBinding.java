/*
 * Binds the item_kt3_certificate layout to a holder with two text views and one image view under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind looks up each child
 * by ID and either returns the filled holder or throws on the first ID it cannot find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3CertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID article_text_view. In this class, each field name is the
   * camel-case form of the snake-case ID that bind looks up.
   */
  @NonNull
  public final AppCompatTextView articleTextView;

  @NonNull
  public final AppCompatImageView openLinkImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemKt3CertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView articleTextView, @NonNull AppCompatImageView openLinkImageView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.articleTextView = articleTextView;
    this.openLinkImageView = openLinkImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3CertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so attaching happens at most once, by the
    // addView call below.
    View root = inflater.inflate(R.layout.item_kt3_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3CertificateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order article_text_view, open_link_image_view, title_text_view, and id
    // keeps the one being tried.
    missingId: {
      id = R.id.article_text_view;
      AppCompatTextView articleTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleTextView == null) {
        break missingId;
      }

      id = R.id.open_link_image_view;
      AppCompatImageView openLinkImageView = ViewBindings.findChildViewById(rootView, id);
      if (openLinkImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemKt3CertificateBinding((ConstraintLayout) rootView, articleTextView,
          openLinkImageView, titleTextView);
    }
    // Reached only through a break, when id holds the first ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

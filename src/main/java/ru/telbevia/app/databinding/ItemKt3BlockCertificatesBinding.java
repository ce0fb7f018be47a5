/*
 * Binds a block of two images, two texts and a LinearLayout container under a ConstraintLayout
 * root. The view comes from inflate or from the caller, and bind checks five ids one after
 * another. The object is created only after all five are found, so no partly filled binding ever
 * reaches a caller. The Java field names differ from the resource ids they come from, so a renamed
 * id in the layout must be changed in bind as well.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3BlockCertificatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView honestSignImage;

  @NonNull
  public final AppCompatImageView showDocumentsImage;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as a LinearLayout. The layout must declare titles_container as a LinearLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout titlesContainer;

  private ItemKt3BlockCertificatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView honestSignImage, @NonNull AppCompatImageView showDocumentsImage,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull LinearLayout titlesContainer) {
    this.rootView = rootView;
    this.honestSignImage = honestSignImage;
    this.showDocumentsImage = showDocumentsImage;
    this.subtitle = subtitle;
    this.title = title;
    this.titlesContainer = titlesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then optionally added. The parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.item_kt3_block_certificates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockCertificatesBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that was not found.
    int id;
    // Five lookups run in declaration order, and each sets id first. For example, if only
    // title_text_view is missing, the first three succeed, the fourth breaks, and the message
    // names title_text_view.
    missingId: {
      id = R.id.honest_sign_image_view;
      AppCompatImageView honestSignImage = ViewBindings.findChildViewById(rootView, id);
      if (honestSignImage == null) {
        break missingId;
      }

      id = R.id.show_documents_image_view;
      AppCompatImageView showDocumentsImage = ViewBindings.findChildViewById(rootView, id);
      if (showDocumentsImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      // The generic lookup casts at this assignment, so a view with this id of a different class
      // throws ClassCastException here.
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titles_container;
      LinearLayout titlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (titlesContainer == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A non-ConstraintLayout root therefore
      // shows up here, and only when all ids exist.
      return new ItemKt3BlockCertificatesBinding((ConstraintLayout) rootView, honestSignImage,
          showDocumentsImage, subtitle, title, titlesContainer);
    }
    // The message is the fixed prefix plus a name of the form package:id/title_text_view. It is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_kt3_block_marking_mandatory layout: a ConstraintLayout root with one image view
 * and two text views exposed as typed fields. inflate creates the tree and delegates to bind,
 * which resolves the three children in order and throws a NullPointerException naming the first
 * one missing.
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

public final class ItemKt3BlockMarkingMandatoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel case while the resource ids are snake case, such as
   * honest_sign_image_view; bind maps each id to its field.
   */
  @NonNull
  public final AppCompatImageView honestSignImageView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemKt3BlockMarkingMandatoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView honestSignImageView, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.honestSignImageView = honestSignImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockMarkingMandatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt3_block_marking_mandatory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockMarkingMandatoryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw after the block can name the one that
    // failed.
    int id;
    // Labeled block: breaking out skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.honest_sign_image_view;
      AppCompatImageView honestSignImageView = ViewBindings.findChildViewById(rootView, id);
      if (honestSignImageView == null) {
        break missingId;
      }

      // If both subtitle_text_view and title_text_view are absent, only subtitle_text_view is
      // reported, since its lookup runs first.
      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemKt3BlockMarkingMandatoryBinding((ConstraintLayout) rootView,
          honestSignImageView, subtitleTextView, titleTextView);
    }
    // Reached only through a break; the resource name of the missing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

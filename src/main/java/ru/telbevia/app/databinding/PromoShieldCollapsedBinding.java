/*
 * Binds a ConstraintLayout root holding two AppCompatImageView children and an AppCompatTextView
 * title. It offers only bind, so the caller supplies an existing view. bind looks up the three
 * children in order and either returns a binding or throws naming the first absent id.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class PromoShieldCollapsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other two children, so bind throws if any of the three is absent.
   */
  @NonNull
  public final AppCompatImageView collapsedBackgroundIcon;

  @NonNull
  public final AppCompatImageView collapsedChevron;

  @NonNull
  public final AppCompatTextView collapsedTitle;

  private PromoShieldCollapsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView collapsedBackgroundIcon,
      @NonNull AppCompatImageView collapsedChevron, @NonNull AppCompatTextView collapsedTitle) {
    this.rootView = rootView;
    this.collapsedBackgroundIcon = collapsedBackgroundIcon;
    this.collapsedChevron = collapsedChevron;
    this.collapsedTitle = collapsedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoShieldCollapsedBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here to the exception below and skips construction, so a binding
    // is never returned with a null field.
    missingId: {
      id = R.id.collapsedBackgroundIcon;
      AppCompatImageView collapsedBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapsedBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.collapsedChevron;
      AppCompatImageView collapsedChevron = ViewBindings.findChildViewById(rootView, id);
      if (collapsedChevron == null) {
        break missingId;
      }

      id = R.id.collapsedTitle;
      AppCompatTextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      return new PromoShieldCollapsedBinding((ConstraintLayout) rootView, collapsedBackgroundIcon,
          collapsedChevron, collapsedTitle);
    }
    // If the id is not a known resource, getResourceName throws Resources.NotFoundException
    // instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds delegate_item_chip: a ConstraintLayout root holding a HoffChipGroup, a text view under id
 * linearAllButton and a title. Instances come only from bind, called directly or through inflate.
 * bind checks the chip group, then linearAllButton, then the title, and throws on the first one
 * absent, so fields are never null in a returned binding.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.ui.catalog.filters.chip.HoffChipGroup;

public final class DelegateItemChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HoffChipGroup chipGroup;

  @NonNull
  public final TextView linearAllButton;

  /**
   * Resolved from the child with id tvTitle.
   */
  @NonNull
  public final TextView title;

  private DelegateItemChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull HoffChipGroup chipGroup, @NonNull TextView linearAllButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.linearAllButton = linearAllButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand afterwards; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.delegate_item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateItemChipBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.chipGroup;
      HoffChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.linearAllButton;
      TextView linearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (linearAllButton == null) {
        break missingId;
      }

      // tvTitle is checked last, so if both it and chipGroup are missing, the message names
      // chipGroup.
      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException at
      // this point.
      return new DelegateItemChipBinding((ConstraintLayout) rootView, chipGroup, linearAllButton,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

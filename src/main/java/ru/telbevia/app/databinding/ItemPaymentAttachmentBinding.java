/*
 * Binds item_payment_attachment: three text views plus two included sub-layouts, each wrapped in
 * its own binding. bind walks the ids in order. For file_add_view and file_view it finds a plain
 * View and passes it to ItemAddFileBinding.bind or ItemFileBinding.bind, so those fields hold
 * nested bindings rather than views. A missing id among those checked here ends in the shared
 * throw at the bottom.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemPaymentAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatTextView errorMessage;

  /**
   * Holds a nested binding, not a view. Callers reach the included views through its fields, and
   * reach its root through the getRoot that every ViewBinding provides.
   */
  @NonNull
  public final ItemAddFileBinding fileAddView;

  @NonNull
  public final ItemFileBinding fileView;

  @NonNull
  public final AppCompatTextView noSuggestionsFound;

  private ItemPaymentAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView body, @NonNull AppCompatTextView errorMessage,
      @NonNull ItemAddFileBinding fileAddView, @NonNull ItemFileBinding fileView,
      @NonNull AppCompatTextView noSuggestionsFound) {
    this.rootView = rootView;
    this.body = body;
    this.errorMessage = errorMessage;
    this.fileAddView = fileAddView;
    this.fileView = fileView;
    this.noSuggestionsFound = noSuggestionsFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.file_add_view;
      // Looked up as a plain View because only the nested binding needs to know the included
      // layout's concrete type.
      View fileAddView = ViewBindings.findChildViewById(rootView, id);
      if (fileAddView == null) {
        break missingId;
      }
      // The nested bind runs at once, after body and errorMessage but before file_view and
      // noSuggestionsFound are checked. Any error it raises about its own children therefore comes
      // ahead of a later missing id in this layout.
      ItemAddFileBinding binding_fileAddView = ItemAddFileBinding.bind(fileAddView);

      id = R.id.file_view;
      View fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }
      ItemFileBinding binding_fileView = ItemFileBinding.bind(fileView);

      id = R.id.noSuggestionsFound;
      AppCompatTextView noSuggestionsFound = ViewBindings.findChildViewById(rootView, id);
      if (noSuggestionsFound == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw views found above, so the fields fileAddView and
      // fileView carry the wrapped form.
      return new ItemPaymentAttachmentBinding((LinearLayout) rootView, body, errorMessage,
          binding_fileAddView, binding_fileView, noSuggestionsFound);
    }
    // For example, with body and errorMessage present but file_add_view absent, id still holds
    // R.id.file_add_view here, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds block_inspiration_tags, whose root is itself a HorizontalScrollView, together with the
 * HoffTextChipGroup inside it. bind casts the root, finds the chip group by ID and throws naming
 * that ID if it is absent. inflate creates the tree and defers to bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.ui.inspiration.view.HoffTextChipGroup;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("unused")
public final class BlockInspirationTagsBinding implements ViewBinding {

  @NonNull
  private final HorizontalScrollView root;

  /**
   * Same object as root: bind passes the cast root view for both constructor parameters.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final HoffTextChipGroup tagsChipGroup;

  private BlockInspirationTagsBinding(@NonNull HorizontalScrollView root,
      @NonNull HorizontalScrollView scrollView, @NonNull HoffTextChipGroup tagsChipGroup) {
    this.root = root;
    this.scrollView = scrollView;
    this.tagsChipGroup = tagsChipGroup;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return root;
  }

  @NonNull
  public static BlockInspirationTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, so bind's cast applies to it
    // rather than to parent.
    View root = inflater.inflate(R.layout.block_inspiration_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockInspirationTagsBinding bind(@NonNull View rootView) {
      // The root view is itself the scroll view
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;
      // The cast above runs first, so a root of the wrong type fails with ClassCastException
      // before the chip group is searched. Only the chip group needs a lookup, since the scroll
      // view is the root.
      int id = R.id.tagsChipGroup;
      HoffTextChipGroup tagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsChipGroup == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new BlockInspirationTagsBinding(scrollView, scrollView, tagsChipGroup);
  }
}

/*
 * Binds the block_hits layout to typed fields: a MaterialCardView root holding two image views, a
 * link view, a RecyclerView, timer and title text views and a title row. inflate creates the view
 * tree and hands its root to bind, or a caller may call bind on an existing view. bind looks up
 * each required child by ID and builds the instance only when all seven are found. Otherwise it
 * throws, naming the first absent ID.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("unused")
public final class BlockHitsBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the view it receives to MaterialCardView, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView colorMaskImage;

  @NonNull
  public final View linkView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  private BlockHitsBinding(@NonNull MaterialCardView root, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView colorMaskImage, @NonNull View linkView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView timer,
      @NonNull AppCompatTextView title, @NonNull LinearLayoutCompat titleLayout) {
    this.root = root;
    this.arrowIcon = arrowIcon;
    this.colorMaskImage = colorMaskImage;
    this.linkView = linkView;
    this.recyclerView = recyclerView;
    this.timer = timer;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static BlockHitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot fixed to false lets the inflater build layout params from
    // parent without adding the view, so inflate returns the layout root that bind needs rather
    // than the parent.
    View root = inflater.inflate(R.layout.block_hits, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHitsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so on a break it holds the ID not found; e.g. if arrowIcon is found but
    // colorMaskImage is not, id is R.id.colorMaskImage.
    missingId: {
      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.colorMaskImage;
      AppCompatImageView colorMaskImage = ViewBindings.findChildViewById(rootView, id);
      if (colorMaskImage == null) {
        break missingId;
      }

      id = R.id.linkView;
      View linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new BlockHitsBinding((MaterialCardView) rootView, arrowIcon, colorMaskImage, linkView,
          recyclerView, timer, title, titleLayout);
    }
    // getResourceName turns the numeric ID into its resource name for the message; the String may
    // share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

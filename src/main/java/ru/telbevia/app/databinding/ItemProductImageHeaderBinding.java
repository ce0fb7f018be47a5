/*
 * Binds the item_product_image_header layout. Its ConstraintLayout root holds an image pager
 * RecyclerView with a scrolling page indicator, AR and copy controls, media icons, two dividers, a
 * text view and an included purchased-times layout. inflate creates the tree and passes it to
 * bind. bind resolves eleven child views by id, then wraps the included layout's root in its own
 * LayoutPurchasedTimesBinding. The private constructor receives all twelve results, so the
 * included layout is exposed as a nested binding rather than as a View.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * A view binding representing an item in the {@code item_product_image_header.xml} layout file.
 */
public final class ItemProductImageHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout before storing it, so
   * the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding for the {@code arContainer} view.
   */
  @NonNull
  public final LinearLayout arContainer;

  /**
   * The binding for the {@code arInfo} view.
   */
  @NonNull
  public final ImageView arInfo;

  /**
   * The binding for the {@code articul} view.
   */
  @NonNull
  public final AppCompatTextView articul;

  /**
   * The binding for the {@code btnCopy} view.
   */
  @NonNull
  public final ImageView copyButton;

  /**
   * The binding for the {@code divider} view.
   */
  @NonNull
  public final View divider;

  /**
   * The binding for the {@code divider2} view.
   */
  @NonNull
  public final View secondDivider;

  /**
   * The binding for the {@code ic360} view.
   */
  @NonNull
  public final AppCompatImageView icon360;

  /**
   * The binding for the {@code icVideo} view.
   */
  @NonNull
  public final AppCompatImageView videoIcon;

  /**
   * The binding for the {@code imagePagerIndicator} view.
   */
  @NonNull
  public final ScrollingPagerIndicator imagePagerIndicator;

  /**
   * The binding for the {@code imagesPager} view.
   */
  @NonNull
  public final RecyclerView imagesPager;

  /**
   * The binding for the {@code llCopy} view.
   */
  @NonNull
  public final ConstraintLayout copyContainer;

  /**
   * The binding for the {@code purhased_times} view.
   */
  @NonNull
  public final LayoutPurchasedTimesBinding purchasedTimes;

  /**
   * Private; only bind calls it. purchasedTimes arrives already converted to a binding, not as a
   * raw View, because bind wraps the included root first.
   */
  private ItemProductImageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout arContainer, @NonNull ImageView arInfo, @NonNull AppCompatTextView articul,
      @NonNull ImageView copyButton, @NonNull View divider, @NonNull View secondDivider,
      @NonNull AppCompatImageView icon360, @NonNull AppCompatImageView videoIcon,
      @NonNull ScrollingPagerIndicator imagePagerIndicator, @NonNull RecyclerView imagesPager,
      @NonNull ConstraintLayout copyContainer, @NonNull LayoutPurchasedTimesBinding purchasedTimes) {
    this.rootView = rootView;
    this.arContainer = arContainer;
    this.arInfo = arInfo;
    this.articul = articul;
    this.copyButton = copyButton;
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.icon360 = icon360;
    this.videoIcon = videoIcon;
    this.imagePagerIndicator = imagePagerIndicator;
    this.imagesPager = imagesPager;
    this.copyContainer = copyContainer;
    this.purchasedTimes = purchasedTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives correct layout params. Attaching is done
    // by the addView below, and only on request.
    View root = inflater.inflate(R.layout.item_product_image_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImageHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arContainer;
      // The lookup searches rootView's descendants, and the result is cast to LinearLayout here. A
      // view with this id of another class throws ClassCastException before the null check.
      LinearLayout arContainer = ViewBindings.findChildViewById(rootView, id);
      if (arContainer == null) {
        break missingId;
      }

      id = R.id.arInfo;
      ImageView arInfo = ViewBindings.findChildViewById(rootView, id);
      if (arInfo == null) {
        break missingId;
      }

      id = R.id.articul;
      AppCompatTextView articul = ViewBindings.findChildViewById(rootView, id);
      if (articul == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.ic360;
      AppCompatImageView icon360 = ViewBindings.findChildViewById(rootView, id);
      if (icon360 == null) {
        break missingId;
      }

      id = R.id.icVideo;
      AppCompatImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.imagePagerIndicator;
      // The found view is cast to the indicator class from the imported scrollingpagerindicator
      // library, so the layout must declare that class for this id.
      ScrollingPagerIndicator imagePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagePagerIndicator == null) {
        break missingId;
      }

      id = R.id.imagesPager;
      RecyclerView imagesPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R.id.llCopy;
      // A ConstraintLayout nested inside the ConstraintLayout root. Both are cast: this one at the
      // assignment, the root in the constructor call below.
      ConstraintLayout copyContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyContainer == null) {
        break missingId;
      }

      id = R.id.purhased_times;
      // This is the root of the included layout. It is kept only long enough to be checked and
      // passed to the nested bind.
      View purhased_times = ViewBindings.findChildViewById(rootView, id);
      if (purhased_times == null) {
        break missingId;
      }
      // The nested bind runs after the null check and is not caught here. Any exception it throws
      // leaves this method directly, not through the missing-id message below.
      LayoutPurchasedTimesBinding purchasedTimes = LayoutPurchasedTimesBinding.bind(purhased_times);

      return new ItemProductImageHeaderBinding((ConstraintLayout) rootView, arContainer, arInfo,
          articul, copyButton, divider, secondDivider, icon360, videoIcon, imagePagerIndicator,
          imagesPager, copyContainer, purchasedTimes);
    }
    // id holds whichever of the twelve ids was assigned last before the break. If both divider and
    // icVideo are absent, only divider is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_kt3_small_product layout, a MaterialCardView card with an image pager and its
 * indicator, favourites and cart icons with progress indicators, a plus/minus cart counter, and
 * name, price, discount, rating and tag texts. inflate creates the tree and passes its root to
 * bind, which looks up twenty child views in a fixed order. bind builds the binding only when
 * every one of them is present. The first missing view stops the lookup and produces a
 * NullPointerException carrying that view's resource name, so no field of a returned binding is
 * null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.utills.StrikeTextView;
import ru.telbevia.core_ui.NestedScrollableHost;

/**
 * Компактная карточка товара с галереей изображений и счетчиком корзины.
 */
public final class ItemKt3SmallProductBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the rootView passed to bind, cast to MaterialCardView without a
   * check.
   */
  private final MaterialCardView rootCard;

  /** Фон счетчика количества товара в корзине. */
  public final View cartCountBackground;

  /** Кнопка уменьшения количества товара. */
  public final AppCompatImageView minusButton;

  /** Кнопка увеличения количества товара. */
  public final AppCompatImageView plusButton;

  /** Группа элементов счетчика. */
  public final Group cartCountGroup;

  /** Анимация процесса добавления в корзину. */
  public final LottieAnimationView cartProgressAnimation;

  /** Индикатор загрузки действия избранного. */
  public final ProgressBar favoritesProgress;

  /** Иконка корзины. */
  public final AppCompatImageView cartIcon;

  /** Иконка избранного. */
  public final AppCompatImageView favoritesIcon;

  /** Пейджер изображений товара. */
  public final ViewPager2 imagesPager;

  /** Текст количества товара в корзине. */
  public final AppCompatTextView cartCountText;

  /** Процент скидки. */
  public final AppCompatTextView discountText;

  /** Название товара. */
  public final AppCompatTextView nameText;

  /** Старая цена товара. */
  public final StrikeTextView oldPriceText;

  /** Актуальная цена товара. */
  public final AppCompatTextView priceText;

  /** Рейтинг товара. */
  public final AppCompatTextView ratingText;

  /** Дополнительное описание. */
  public final AppCompatTextView subtitleText;

  /** Тег товара. */
  public final AppCompatTextView tagText;

  /** Пространство между названием и тегом. */
  public final View nameTagSpacer;

  /** Контейнер пейджера изображений. */
  public final NestedScrollableHost pagerContainer;

  /** Индикатор страниц пейджера. */
  public final TabLayout pagerIndicator;

  /**
   * Private, so instances come only from bind, which passes twenty non-null children in this
   * parameter order.
   */
  private ItemKt3SmallProductBinding(MaterialCardView rootCard, View cartCountBackground,
      AppCompatImageView minusButton, AppCompatImageView plusButton, Group cartCountGroup,
      LottieAnimationView cartProgressAnimation, ProgressBar favoritesProgress, AppCompatImageView cartIcon,
      AppCompatImageView favoritesIcon, ViewPager2 imagesPager, AppCompatTextView cartCountText,
      AppCompatTextView discountText, AppCompatTextView nameText, StrikeTextView oldPriceText,
      AppCompatTextView priceText, AppCompatTextView ratingText, AppCompatTextView subtitleText,
      AppCompatTextView tagText, View nameTagSpacer, NestedScrollableHost pagerContainer,
      TabLayout pagerIndicator) {
    // Plain field copies with no checks; the non-null guarantee comes entirely from bind.
    this.rootCard = rootCard;
    this.cartCountBackground = cartCountBackground;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.cartCountGroup = cartCountGroup;
    this.cartProgressAnimation = cartProgressAnimation;
    this.favoritesProgress = favoritesProgress;
    this.cartIcon = cartIcon;
    this.favoritesIcon = favoritesIcon;
    this.imagesPager = imagesPager;
    this.cartCountText = cartCountText;
    this.discountText = discountText;
    this.nameText = nameText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.nameTagSpacer = nameTagSpacer;
    this.pagerContainer = pagerContainer;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }

  public static ItemKt3SmallProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself is returned, with layout params from parent.
    // Attaching happens by hand next, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_kt3_small_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static ItemKt3SmallProductBinding bind(View rootView) {
    int id;
    // Every step stores the id before the lookup, so after a break id names the view that failed.
    // For example, if btnPlus and tvTag are both missing, the break at btnPlus leaves id equal to
    // R.id.btnPlus and tvTag is never searched.
    missingId: {
      id = R.id.bgCartCountView;
      // Kept as a plain View with no cast, so any view type carrying this id satisfies the lookup;
      // the same holds for vExtraSpaceBetweenNameAndTag.
      View cartCountBackground = ViewBindings.findChildViewById(rootView, id);
      if (cartCountBackground == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      AppCompatImageView minusButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      AppCompatImageView plusButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.cartCountViewGroup;
      // The cast requires this id to be on a ConstraintLayout Group; any other view type here
      // throws ClassCastException instead of the missing-view error.
      Group cartCountGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (cartCountGroup == null) {
        break missingId;
      }

      id = R.id.cartProgressView;
      // The layout must declare the Lottie LottieAnimationView class, or a subclass, under this id
      // for the cast to pass.
      LottieAnimationView cartProgressAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (cartProgressAnimation == null) {
        break missingId;
      }

      id = R.id.favoritesProgressBar;
      ProgressBar favoritesProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (favoritesProgress == null) {
        break missingId;
      }

      id = R.id.iconCart;
      AppCompatImageView cartIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.iconFavorites;
      AppCompatImageView favoritesIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoritesIcon == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      // The pager, its container at viewPagerContainer and the indicator at viewPagerIndicator are
      // all required, so a card layout without a gallery cannot use this binding.
      ViewPager2 imagesPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      AppCompatTextView cartCountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cartCountText == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView discountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      // Typed as StrikeTextView, unlike the other texts, so the layout's tvOldPrice must be that
      // class or a subclass.
      StrikeTextView oldPriceText = (StrikeTextView) ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView ratingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tagText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.vExtraSpaceBetweenNameAndTag;
      View nameTagSpacer = ViewBindings.findChildViewById(rootView, id);
      if (nameTagSpacer == null) {
        break missingId;
      }

      id = R.id.viewPagerContainer;
      // NestedScrollableHost comes from the ru.telbevia.core_ui package. Like the other casts,
      // this fails with ClassCastException, not NullPointerException, when the id is on a
      // different view type.
      NestedScrollableHost pagerContainer = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      // Last required lookup; reaching the return below means all twenty children were found.
      TabLayout pagerIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Many neighbours share AppCompatTextView
      // or AppCompatImageView, so a swap such as minusButton with plusButton would compile yet
      // wire the wrong widget.
      return new ItemKt3SmallProductBinding((MaterialCardView) rootView, cartCountBackground, minusButton, plusButton, cartCountGroup,
          cartProgressAnimation, favoritesProgress, cartIcon, favoritesIcon, imagesPager, cartCountText, discountText, nameText,
          oldPriceText, priceText, ratingText, subtitleText, tagText, nameTagSpacer, pagerContainer, pagerIndicator);
    }

    // Reached only through a break; getResourceName turns the stored int id into its full resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Gives typed access to the views of the inspiration detail bottom dialog layout, whose root is a
 * LinearLayout. Its views fall into three areas: a product item, a product list and a
 * similar-products list. Each area has its own container or card, a title or content, a shimmer
 * placeholder binding, and either an error binding or a recycler. Included sub-layouts are exposed
 * as nested bindings, which are built by calling their own bind on the included root found here.
 * Bind is the only factory, so the caller inflates the layout and passes its root in.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class BottomDialogInspirationDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final InspirationBottomDetailProductItemBinding productItemBinding;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final AppCompatImageView indicator;

    @NonNull
    public final MaterialCardView productItemCard;

    @NonNull
    public final ConstraintLayout productListLayout;

    @NonNull
    public final MaterialCardView similarProductsCard;

    @NonNull
    public final LayoutInspirationsDetailProductItemErrorBinding productItemErrorBinding;

    @NonNull
    public final RecyclerView productListRecycler;

    @NonNull
    public final AppCompatTextView productListTitle;

    @NonNull
    public final LayoutInspirationsProductsSimilarErrorBinding similarProductsErrorBinding;

    @NonNull
    public final LayoutShimmerInspirationsDetailProductItemBinding productItemShimmerBinding;

    @NonNull
    public final LayoutShimmerInspirationsDetailProductListBinding productListShimmerBinding;

    @NonNull
    public final LayoutShimmerInspirationsDetailRelatedProductsBinding similarProductsShimmerBinding;

    @NonNull
    public final AppCompatTextView similarProductsTitle;

    @NonNull
    public final RecyclerView similarRecycler;

    /**
     * Private constructor: only bind creates instances, and only once every lookup and nested bind
     * has succeeded.
     */
    private BottomDialogInspirationDetailBinding(@NonNull LinearLayout rootView,
            @NonNull InspirationBottomDetailProductItemBinding productItemBinding,
            @NonNull NestedScrollView contentScroll, @NonNull AppCompatImageView indicator,
            @NonNull MaterialCardView productItemCard, @NonNull ConstraintLayout productListLayout,
            @NonNull MaterialCardView similarProductsCard,
            @NonNull LayoutInspirationsDetailProductItemErrorBinding productItemErrorBinding,
            @NonNull RecyclerView productListRecycler,
            @NonNull AppCompatTextView productListTitle,
            @NonNull LayoutInspirationsProductsSimilarErrorBinding similarProductsErrorBinding,
            @NonNull LayoutShimmerInspirationsDetailProductItemBinding productItemShimmerBinding,
            @NonNull LayoutShimmerInspirationsDetailProductListBinding productListShimmerBinding,
            @NonNull LayoutShimmerInspirationsDetailRelatedProductsBinding similarProductsShimmerBinding,
            @NonNull AppCompatTextView similarProductsTitle,
            @NonNull RecyclerView similarRecycler) {
        this.rootView = rootView;
        this.productItemBinding = productItemBinding;
        this.contentScroll = contentScroll;
        this.indicator = indicator;
        this.productItemCard = productItemCard;
        this.productListLayout = productListLayout;
        this.similarProductsCard = similarProductsCard;
        this.productItemErrorBinding = productItemErrorBinding;
        this.productListRecycler = productListRecycler;
        this.productListTitle = productListTitle;
        this.similarProductsErrorBinding = similarProductsErrorBinding;
        this.productItemShimmerBinding = productItemShimmerBinding;
        this.productListShimmerBinding = productListShimmerBinding;
        this.similarProductsShimmerBinding = similarProductsShimmerBinding;
        this.similarProductsTitle = similarProductsTitle;
        this.similarRecycler = similarRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogInspirationDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup in this class, so a break reports the first absent ID
        // among this layout's own children. If bottomDetailProductItem, content and indicator
        // resolve but layoutProductItem does not, the message names layoutProductItem and nothing
        // after it is checked.
        missingId: {
            id = R.id.bottomDetailProductItem;
            // For an include, this finds the included layout's root by the include's ID, and the
            // nested bind then checks that layout's own children.
            View productItemViews = ViewBindings.findChildViewById(rootView, id);
            if (productItemViews == null) {
                break missingId;
            }
            // The nested bind throws its own exception, naming its own missing ID, if the included
            // layout lacks a view. id in this method is not changed by it, and the lookups below
            // are skipped.
            InspirationBottomDetailProductItemBinding productItemBinding = InspirationBottomDetailProductItemBinding.bind(productItemViews);

            id = R.id.content;
            NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.indicator;
            AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.layoutProductItem;
            // Typed by assignment, so a view under this ID that is not a MaterialCardView throws
            // ClassCastException here.
            MaterialCardView productItemCard = ViewBindings.findChildViewById(rootView, id);
            if (productItemCard == null) {
                break missingId;
            }

            id = R.id.layoutProductList;
            ConstraintLayout productListLayout = ViewBindings.findChildViewById(rootView, id);
            if (productListLayout == null) {
                break missingId;
            }

            id = R.id.layoutSimilarProducts;
            MaterialCardView similarProductsCard = ViewBindings.findChildViewById(rootView, id);
            if (similarProductsCard == null) {
                break missingId;
            }

            id = R.id.productItemError;
            // Same pattern as the product item: the include root is found, null-checked, and then
            // bound before the next ID is tried, so the order of failures follows the order of
            // these lookups.
            View productItemErrorViews = ViewBindings.findChildViewById(rootView, id);
            if (productItemErrorViews == null) {
                break missingId;
            }
            LayoutInspirationsDetailProductItemErrorBinding productItemErrorBinding = LayoutInspirationsDetailProductItemErrorBinding.bind(productItemErrorViews);

            id = R.id.productListRecyclerView;
            RecyclerView productListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (productListRecycler == null) {
                break missingId;
            }

            id = R.id.productListTitle;
            AppCompatTextView productListTitle = ViewBindings.findChildViewById(rootView, id);
            if (productListTitle == null) {
                break missingId;
            }

            id = R.id.productsSimilarError;
            View productsSimilarErrorViews = ViewBindings.findChildViewById(rootView, id);
            if (productsSimilarErrorViews == null) {
                break missingId;
            }
            LayoutInspirationsProductsSimilarErrorBinding similarProductsErrorBinding = LayoutInspirationsProductsSimilarErrorBinding.bind(productsSimilarErrorViews);

            id = R.id.progressProductItemShimmer;
            View productItemShimmerViews = ViewBindings.findChildViewById(rootView, id);
            if (productItemShimmerViews == null) {
                break missingId;
            }
            LayoutShimmerInspirationsDetailProductItemBinding productItemShimmerBinding = LayoutShimmerInspirationsDetailProductItemBinding.bind(productItemShimmerViews);

            id = R.id.progressProductListShimmer;
            View productListShimmerViews = ViewBindings.findChildViewById(rootView, id);
            if (productListShimmerViews == null) {
                break missingId;
            }
            LayoutShimmerInspirationsDetailProductListBinding productListShimmerBinding = LayoutShimmerInspirationsDetailProductListBinding.bind(productListShimmerViews);

            id = R.id.progressSimilarProductsShimmer;
            // The type name speaks of related products while the field says similar products; both
            // refer to the shimmer bound from this ID.
            View progressSimilarProductsShimmerViews = ViewBindings.findChildViewById(rootView, id);
            if (progressSimilarProductsShimmerViews == null) {
                break missingId;
            }
            LayoutShimmerInspirationsDetailRelatedProductsBinding similarProductsShimmerBinding = LayoutShimmerInspirationsDetailRelatedProductsBinding.bind(progressSimilarProductsShimmerViews);

            id = R.id.similarProductsTitle;
            AppCompatTextView similarProductsTitle = ViewBindings.findChildViewById(rootView, id);
            if (similarProductsTitle == null) {
                break missingId;
            }

            id = R.id.similarRecyclerView;
            RecyclerView similarRecycler = ViewBindings.findChildViewById(rootView, id);
            if (similarRecycler == null) {
                break missingId;
            }

            // Argument order must match the constructor. productItemCard and similarProductsCard
            // are both MaterialCardView, productListRecycler and similarRecycler are both
            // RecyclerView, and the two titles are both AppCompatTextView, so swaps would compile
            // but bind the wrong views. The cast requires a LinearLayout root.
            return new BottomDialogInspirationDetailBinding((LinearLayout) rootView,
                    productItemBinding, contentScroll, indicator, productItemCard, productListLayout,
                    similarProductsCard, productItemErrorBinding, productListRecycler, productListTitle,
                    similarProductsErrorBinding, productItemShimmerBinding, productListShimmerBinding,
                    similarProductsShimmerBinding, similarProductsTitle, similarRecycler);
        }
        // getResourceName produces a readable name for the message and throws
        // Resources.NotFoundException for an ID that is not in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

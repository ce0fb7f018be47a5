/*
 * Narrows Glide's RequestOptions so every chained call returns GlideOptions: each override calls
 * the superclass method and casts its result. The class is final and adds no fields, so a cast
 * holds whenever the superclass returns this object or a copy of it with the same runtime class.
 * GlideRequests wraps other options into this type before storing them.
 */
package ru.telbevia.app.presentation.utills;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * The cast relies on the superclass copy having this runtime class, as a copy made by
     * Object.clone does.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    public GlideOptions m(int id) {
        return (GlideOptions) super.m(id);
    }

    @Override
    @CheckResult
    public GlideOptions o(@Nullable Drawable drawable) {
        return (GlideOptions) super.o(drawable);
    }

    @Override
    @CheckResult
    public GlideOptions p() {
        return (GlideOptions) super.p();
    }

    @Override
    @CheckResult
    public GlideOptions V() {
        return (GlideOptions) super.V();
    }

    @Override
    @CheckResult
    public GlideOptions W() {
        return (GlideOptions) super.W();
    }

    @Override
    @CheckResult
    public GlideOptions X() {
        return (GlideOptions) super.X();
    }

    @Override
    @CheckResult
    public GlideOptions Y() {
        return (GlideOptions) super.Y();
    }

    @Override
    @CheckResult
    public GlideOptions b0(int id) {
        return (GlideOptions) super.b0(id);
    }

    /**
     * Width and height pass through unchanged; this class does no range checks of its own.
     */
    @Override
    @CheckResult
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    public GlideOptions d0(int value) {
        return (GlideOptions) super.d0(value);
    }

    @Override
    @CheckResult
    public GlideOptions e0(@Nullable Drawable drawable) {
        return (GlideOptions) super.e0(drawable);
    }

    @Override
    @CheckResult
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    /**
     * The type parameter ties the value to the option's type, so a mismatched value fails at
     * compile time.
     */
    @Override
    @CheckResult
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    /**
     * The multiplier is forwarded as given; any range checking is left to the superclass.
     */
    @Override
    @CheckResult
    public GlideOptions sizeMultiplier(float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    @Override
    @CheckResult
    public GlideOptions n0(boolean flag) {
        return (GlideOptions) super.n0(flag);
    }

    @Override
    @CheckResult
    public GlideOptions o0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.o0(transformation);
    }

    /**
     * The transformations are forwarded as one array in the order given.
     */
    @Override
    @CheckResult
    public final GlideOptions t0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.t0(transformations);
    }

    @Override
    @CheckResult
    public GlideOptions u0(boolean flag) {
        return (GlideOptions) super.u0(flag);
    }

    /**
     * Merges the given options into this one through the superclass; the argument may be any
     * BaseRequestOptions, and the result is still typed GlideOptions.
     */
    @Override
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * Casts the superclass result like every other method here.
     */
    @Override
    public GlideOptions e() {
        return (GlideOptions) super.e();
    }
}

/*
 * Narrows Glide's RequestBuilder so configuration and load calls keep returning GlideRequest with
 * the same transcode type. Each override delegates to the superclass and casts the result; the
 * type argument of the cast is unchecked, so only the raw GlideRequest class is verified at
 * runtime. GlideRequests.as creates instances; the constructor is package-private, so code outside
 * this package cannot. A chain that starts from a GlideRequests method keeps this subtype
 * throughout, so its overrides stay reachable.
 */
package ru.telbevia.app.presentation.utills;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Passes all four arguments straight to RequestBuilder; this class adds no fields, so cloning
     * needs no extra copying here.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> v0(RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.v0(listener);
    }
    /**
     * Options of any BaseRequestOptions subtype are accepted, and the result stays typed to this
     * transcode type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * The superclass copy keeps this runtime class, so the cast to GlideRequest succeeds.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }


    /**
     * Changing the decoded resource class leaves TranscodeType as it was, so the return keeps the
     * same type argument.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> m(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.m(resourceId);
    }

 
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> o(@Nullable Drawable errorDrawable) {
        return (GlideRequest<TranscodeType>) super.o(errorDrawable);
    }

 
    /**
     * The decode format is forwarded unchanged.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

 
    /**
     * Each load overload returns this subtype, so a chain such as load(uri).override(300, 150)
     * still reaches the override declared here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * The unchecked warning is suppressed for this cast only; the other overloads perform the same
     * kind of cast.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@DrawableRes @RawRes @Nullable Integer
                                                          resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

 
    /**
     * Accepts any model object; a null model is still delegated rather than rejected here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }
    @Override
    @NonNull
    @CheckResult
 
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> V() {
        return (GlideRequest<TranscodeType>) super.V();
    }

   
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> W() {
        return (GlideRequest<TranscodeType>) super.W();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> X() {
        return (GlideRequest<TranscodeType>) super.X();
    }

 
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> Y() {
        return (GlideRequest<TranscodeType>) super.Y();
    }

  
    /**
     * Width and height pass through as given; no validation happens in this class.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> d0(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.d0(resourceId);
    }

   
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> e0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.e0(drawable);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }


    /**
     * The type parameter Y ties the value to the option's type, which is checked at compile time.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

  
    /**
     * The key is passed through unchanged; this class keeps no copy of it.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    /**
     * The multiplier passes through unchanged; range checking, if any, belongs to the superclass.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

 
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> n0(boolean onlyRetrieveFromCache) {
        return (GlideRequest<TranscodeType>) super.n0(onlyRetrieveFromCache);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> o0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.o0(transformation);
    }

    /**
     * The wildcard ? super TranscodeType lets transition options written for a supertype, for
     * example Object, be applied here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType>
                                                          transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

 
    /**
     * Delegated and cast like the rest; the boolean is forwarded as given.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> u0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.u0(skipMemoryCache);
    }

}

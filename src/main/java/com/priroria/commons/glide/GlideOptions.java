/*
 * RequestOptions subtype whose every override casts the base result back to GlideOptions, so
 * chained calls keep this type. Static factories start a fresh instance with one option set. The
 * cached* factories build one instance on the first call, store it in a static field and return it
 * every time after that. autoClone makes that shared instance hand back a modified copy rather
 * than change itself. The casts hold because the base methods return this instance or a clone of
 * it, and Object.clone keeps the runtime class.
 */
package com.priroria.commons.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide配置类
 */

public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Null until the matching cached* method runs; after that it holds one locked, auto-cloned
     * instance shared by all callers.
     */
    private static GlideOptions centerCropCache;
    private static GlideOptions centerInsideCache;
    private static GlideOptions circleCropCache;
    private static GlideOptions fitCenterCache;
    private static GlideOptions dontTransformCache;
    private static GlideOptions dontAnimateCache;

    @NonNull
    @CheckResult
    public static GlideOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
        // Each *Of factory starts from new GlideOptions(), so its result shares no state with
        // other results or with the cached instances.
        return (new GlideOptions()).transform(transformation);
    }

    @NonNull
    @CheckResult
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return (new GlideOptions()).priority(priority);
    }

    @NonNull
    @CheckResult
    public static GlideOptions cachedCenterCrop() {
        if (centerCropCache == null) {
            // autoClone locks the options, so a caller chaining onto this shared instance gets a
            // modified copy and the cached one stays plain centerCrop.
            centerCropCache = (new GlideOptions()).centerCrop().autoClone();
        }

        return centerCropCache;
    }

    @NonNull
    @CheckResult
    public static GlideOptions cachedCenterInside() {
        // Same build-once pattern as cachedCenterCrop.
        if (centerInsideCache == null) {
            centerInsideCache = (new GlideOptions()).centerInside().autoClone();
        }

        return centerInsideCache;
    }

    @NonNull
    @CheckResult
    public static GlideOptions signatureOf(@NonNull Key key) {
        // The key joins the cache key, so changing it, for example to a file's modified time,
        // makes earlier cached results miss.
        return (new GlideOptions()).signature(key);
    }

    @NonNull
    @CheckResult
    public static GlideOptions cachedCircleCrop() {
        // Same build-once pattern as cachedCenterCrop.
        if (circleCropCache == null) {
            circleCropCache = (new GlideOptions()).circleCrop().autoClone();
        }

        return circleCropCache;
    }

    /**
     * The parameter declares a range of 0.0 to 1.0 inclusive; sizeMultiplier receives the value exactly as
     * passed.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sizeMultiplierOf(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        return (new GlideOptions()).sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        // true keeps the decoded result out of the memory cache; disk caching still follows the
        // disk strategy.
        return (new GlideOptions()).skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    public static GlideOptions resourceClassOf(@NonNull Class<?> clazz) {
        // clazz is the resource type to decode into, such as Bitmap or a GIF drawable.
        return (new GlideOptions()).decode(clazz);
    }

    @NonNull
    @CheckResult
    public static GlideOptions timeoutOf(@IntRange(from = 0L) int value) {
        return (new GlideOptions()).timeout(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions diskStrategyOf(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // ALL, NONE, DATA, RESOURCE or AUTOMATIC decides whether the original data, the decoded
        // result, both or neither are written to disk.
        return (new GlideOptions()).diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        // Controls how a large source is scaled down toward the target size while decoding.
        return (new GlideOptions()).downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static GlideOptions compressFormatOf(@NonNull Bitmap.CompressFormat format) {
        // Format used when transformed bitmaps are encoded into the disk cache.
        return (new GlideOptions()).encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static GlideOptions compressQualityOf(@IntRange(from = 0L, to = 100L) int value) {
        // Quality from 0 to 100 for that encoding; lossless PNG ignores it.
        return (new GlideOptions()).encodeQuality(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@DrawableRes int value) {
        // errorOf takes a resource ID and errorDrawableOf a Drawable; either is shown when the
        // load fails.
        return (new GlideOptions()).error(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions errorDrawableOf(@Nullable Drawable value) {
        return (new GlideOptions()).error(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions cachedFitCenter() {
        if (fitCenterCache == null) {
            // Same build-once pattern as cachedCenterCrop.
            fitCenterCache = (new GlideOptions()).fitCenter().autoClone();
        }

        return fitCenterCache;
    }

    @NonNull
    @CheckResult
    public static GlideOptions decodeFormatOf(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        // Chooses the bitmap decode format; RGB_565 uses half the memory per pixel of ARGB_8888.
        return (new GlideOptions()).format(format);
    }

    @NonNull
    @CheckResult
    public static GlideOptions frameTimeOf(@IntRange(from = 0L) long value) {
        // value is the time, in microseconds, of the video frame to decode as the still image.
        return (new GlideOptions()).frame(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions cachedDontAnimate() {
        // Same build-once pattern as cachedCenterCrop.
        if (dontAnimateCache == null) {
            dontAnimateCache = (new GlideOptions()).dontAnimate().autoClone();
        }

        return dontAnimateCache;
    }

    @NonNull
    @CheckResult
    public static GlideOptions cachedDontTransform() {
        // Same build-once pattern as cachedCenterCrop.
        if (dontTransformCache == null) {
            dontTransformCache = (new GlideOptions()).dontTransform().autoClone();
        }

        return dontTransformCache;
    }

    @NonNull
    @CheckResult
    public static <T> GlideOptions optionValueOf(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        // T ties the value to the option's declared type, so a mismatched value fails to compile.
        return (new GlideOptions()).set(option, value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int value) {
        // One value serves as both dimensions: overrideOf(200) acts like overrideSizeOf(200, 200).
        return (new GlideOptions()).override(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions overrideSizeOf(int width, int height) {
        // Loads at width x height pixels instead of the target view's measured size.
        return (new GlideOptions()).override(width, height);
    }

    @NonNull
    @CheckResult
    public static GlideOptions placeholderOf(@DrawableRes int value) {
        return (new GlideOptions()).placeholder(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions placeholderDrawableOf(@Nullable Drawable value) {
        // Shown while the load runs; placeholderOf takes a resource ID instead of a Drawable.
        return (new GlideOptions()).placeholder(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions sizeMultiplier(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // The copy is unlocked, so it can be changed even when it comes from a cached instance.
        return (GlideOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        // This theme is used when placeholder, error or fallback resource IDs are turned into
        // drawables.
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions disallowHardwareConfig() {
        // Keeps decoded bitmaps out of Bitmap.Config.HARDWARE, which matters when code must read
        // or draw the pixels in software.
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions timeout(@IntRange(from = 0L) int value) {
        return (GlideOptions) super.timeout(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Transformation for a resource class other than Bitmap; Y keeps the class and the
        // transformation matched.
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // The transformations are combined and run in argument order. final is required because
        // @SafeVarargs is allowed only on static, final or private methods.
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Deprecated alias of transform(Transformation...) with the same arguments.
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@DrawableRes int value) {
        return (GlideOptions) super.error(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@Nullable Drawable value) {
        return (GlideOptions) super.error(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@DrawableRes int value) {
        // Fallback shows when the model passed to load is null; error shows after a load fails.
        return (GlideOptions) super.fallback(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@Nullable Drawable value) {
        return (GlideOptions) super.fallback(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions format(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions frame(@IntRange(from = 0L) long value) {
        return (GlideOptions) super.frame(value);
    }

    @Override
    @NonNull
    public GlideOptions lock() {
        // Makes these options read-only; Glide then rejects changes with an IllegalStateException
        // unless autoClone is also set.
        return (GlideOptions) super.lock();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        // true makes the load fail instead of fetching when the resource is not already cached.
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterCrop() {
        // optional* variants apply only to resource types that have a matching transformation and
        // skip others rather than failing.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    /**
     * Y binds the resource class and the transformation to one type, as in transform(Class, Transformation).
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int value) {
        return (GlideOptions) super.override(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@DrawableRes int value) {
        return (GlideOptions) super.placeholder(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@Nullable Drawable value) {
        return (GlideOptions) super.placeholder(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Copies the options that other sets onto this instance, overwriting the same fields here.
        return (GlideOptions) super.apply(other);
    }

    @Override
    @NonNull
    public GlideOptions autoClone() {
        // Locks this instance and turns on copy-on-change; the cached* factories rely on this.
        return (GlideOptions) super.autoClone();
    }
}

package com.priroria.commons.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.h0;
import androidx.annotation.i0;
import androidx.annotation.j_2;
import androidx.annotation.q;
import androidx.annotation.r;
import androidx.annotation.z;

import com.bumptech.glide.i_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.n_2;
import com.bumptech.glide.load.r.d.p;
import com.bumptech.glide.t.h_2;

/**
 * Glide配置类
 */

public final class GlideOptions extends h_2 implements Cloneable {

    /**
     * Filled on first use by the matching cached* method and returned unchanged on every later
     * call.
     */
    private static GlideOptions fitCenterCache;
    private static GlideOptions centerCropCache;
    private static GlideOptions circleCropCache;
    private static GlideOptions dontTransformCache;
    private static GlideOptions onlyRetainCache;
    private static GlideOptions dontAnimateCache;

    /**
     * Each non-cached factory starts from a new GlideOptions and applies one setting, so its
     * result is never shared with other callers.
     */
    @h0
    @j_2
    public static GlideOptions transformOf(@h0 n_2<Bitmap> transformation) {
        return (new GlideOptions()).P0(transformation);
    }

    @h0
    @j_2
    public static GlideOptions priorityOf(@h0 i_2 priority) {
        return (new GlideOptions()).E0(priority);
    }

    @h0
    @j_2
    public static GlideOptions cachedFitCenter() {
        // Built once, and every later caller receives this same object, so a change made through
        // one caller is seen by all.
        if (fitCenterCache == null) {
            fitCenterCache = (new GlideOptions()).j().b();
        }

        return fitCenterCache;
    }

    @h0
    @j_2
    public static GlideOptions cachedCenterCrop() {
        // Same build-once pattern as cachedFitCenter.
        if (centerCropCache == null) {
            centerCropCache = (new GlideOptions()).m().b();
        }

        return centerCropCache;
    }

    @h0
    @j_2
    public static GlideOptions encodeFormatOf(@h0 g_2 format) {
        return (new GlideOptions()).K0(format);
    }

    @h0
    @j_2
    public static GlideOptions cachedCircleCrop() {
        // Same build-once pattern as cachedFitCenter.
        if (circleCropCache == null) {
            circleCropCache = (new GlideOptions()).n().b();
        }

        return circleCropCache;
    }

    /**
     * The parameter declares a range of 0.0 to 1.0 inclusive; L0 receives the value exactly as
     * passed.
     */
    @h0
    @j_2
    public static GlideOptions sizeMultiplierOf(@r(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        return (new GlideOptions()).L0(sizeMultiplier);
    }

    @h0
    @j_2
    public static GlideOptions enabledOf(boolean enabled) {
        return (new GlideOptions()).M0(enabled);
    }

    @h0
    @j_2
    public static GlideOptions resourceClassOf(@h0 Class<?> clazz) {
        return (new GlideOptions()).p(clazz);
    }

    /**
     * Declared lower bound 0; no upper bound is declared.
     */
    @h0
    @j_2
    public static GlideOptions timeoutOf(@z(from = 0L) int value) {
        return (new GlideOptions()).O0(value);
    }

    @h0
    @j_2
    public static GlideOptions diskStrategyOf(@h0 com.bumptech.glide.load.p.j_2 strategy) {
        return (new GlideOptions()).s(strategy);
    }

    @h0
    @j_2
    public static GlideOptions downsampleOf(@h0 p strategy) {
        return (new GlideOptions()).v(strategy);
    }

    @h0
    @j_2
    public static GlideOptions compressFormatOf(@h0 Bitmap.CompressFormat format) {
        return (new GlideOptions()).w(format);
    }

    /**
     * Quality is declared as 0 to 100 inclusive.
     */
    @h0
    @j_2
    public static GlideOptions compressQualityOf(@z(from = 0L, to = 100L) int value) {
        return (new GlideOptions()).x(value);
    }

    @h0
    @j_2
    public static GlideOptions placeholderOf(@q int value) {
        return (new GlideOptions()).y(value);
    }

    @h0
    @j_2
    public static GlideOptions placeholderDrawableOf(@i0 Drawable value) {
        return (new GlideOptions()).z(value);
    }

    @h0
    @j_2
    public static GlideOptions cachedDontTransform() {
        if (dontTransformCache == null) {
            // Same build-once pattern as cachedFitCenter.
            dontTransformCache = (new GlideOptions()).C().b();
        }

        return dontTransformCache;
    }

    @h0
    @j_2
    public static GlideOptions decodeFormatOf(@h0 com.bumptech.glide.load.b format) {
        return (new GlideOptions()).D(format);
    }

    /**
     * Declared lower bound 0 for this long value.
     */
    @h0
    @j_2
    public static GlideOptions frameTimeOf(@z(from = 0L) long value) {
        return (new GlideOptions()).E(value);
    }

    @h0
    @j_2
    public static GlideOptions cachedDontAnimate() {
        // Same build-once pattern as cachedFitCenter.
        if (dontAnimateCache == null) {
            dontAnimateCache = (new GlideOptions()).t().b();
        }

        return dontAnimateCache;
    }

    @h0
    @j_2
    public static GlideOptions cachedOnlyRetain() {
        // Same build-once pattern as cachedFitCenter.
        if (onlyRetainCache == null) {
            onlyRetainCache = (new GlideOptions()).u().b();
        }

        return onlyRetainCache;
    }

    /**
     * T ties the option's type to the value's type, so a mismatched value fails to compile.
     */
    @h0
    @j_2
    public static <T> GlideOptions optionValueOf(@h0 com.bumptech.glide.load.i_2<T> option, @h0 T value) {
        return (new GlideOptions()).J0(option, value);
    }

    /**
     * Takes one int, whereas overrideSizeOf takes a separate width and height.
     */
    @h0
    @j_2
    public static GlideOptions overrideOf(int value) {
        return (new GlideOptions()).A0(value);
    }

    @h0
    @j_2
    public static GlideOptions overrideSizeOf(int width, int height) {
        return (new GlideOptions()).B0(width, height);
    }

    @h0
    @j_2
    public static GlideOptions fallbackOf(@q int value) {
        return (new GlideOptions()).C0(value);
    }

    @h0
    @j_2
    public static GlideOptions fallbackDrawableOf(@i0 Drawable value) {
        return (new GlideOptions()).D0(value);
    }

    /**
     * Each override below only narrows the return type. The cast succeeds only when the superclass
     * call returns a GlideOptions instance; otherwise it throws ClassCastException.
     */
    @Override
    @h0
    @j_2
    public GlideOptions E0(@h0 i_2 priority) {
        return (GlideOptions) super.E0(priority);
    }

    @Override
    @h0
    @j_2
    public GlideOptions j() {
        return (GlideOptions) super.j();
    }

    @Override
    @h0
    @j_2
    public <Y> GlideOptions J0(@h0 com.bumptech.glide.load.i_2<Y> option, @h0 Y value) {
        return (GlideOptions) super.J0(option, value);
    }

    @Override
    @h0
    @j_2
    public GlideOptions m() {
        return (GlideOptions) super.m();
    }

    @Override
    @h0
    @j_2
    public GlideOptions K0(@h0 g_2 format) {
        return (GlideOptions) super.K0(format);
    }

    @Override
    @h0
    @j_2
    public GlideOptions n() {
        return (GlideOptions) super.n();
    }

    @Override
    @h0
    @j_2
    public GlideOptions L0(@r(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        return (GlideOptions) super.L0(sizeMultiplier);
    }

    /**
     * The cast relies on the superclass clone returning a GlideOptions. Implementing Cloneable
     * keeps Object.clone from throwing CloneNotSupportedException.
     */
    @Override
    @j_2
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    @h0
    @j_2
    public GlideOptions M0(boolean flag) {
        return (GlideOptions) super.M0(flag);
    }

    @Override
    @h0
    @j_2
    public GlideOptions p(@h0 Class<?> resourceClass) {
        return (GlideOptions) super.p(resourceClass);
    }

    @Override
    @h0
    @j_2
    public GlideOptions N0(@i0 Resources.Theme theme) {
        return (GlideOptions) super.N0(theme);
    }

    @Override
    @h0
    @j_2
    public GlideOptions r() {
        return (GlideOptions) super.r();
    }

    @Override
    @h0
    @j_2
    public GlideOptions O0(@z(from = 0L) int value) {
        return (GlideOptions) super.O0(value);
    }

    @Override
    @h0
    @j_2
    public GlideOptions s(@h0 com.bumptech.glide.load.p.j_2 diskCacheStrategy) {
        return (GlideOptions) super.s(diskCacheStrategy);
    }

    @Override
    @h0
    @j_2
    public GlideOptions P0(@h0 n_2<Bitmap> transformation) {
        return (GlideOptions) super.P0(transformation);
    }

    @Override
    @h0
    @j_2
    public GlideOptions t() {
        return (GlideOptions) super.t();
    }

    /**
     * Y ties the resource class to the transformation's type, so a mismatched pair fails to
     * compile.
     */
    @Override
    @h0
    @j_2
    public <Y> GlideOptions S0(@h0 Class<Y> resourceClass, @h0 n_2<Y> transformation) {
        return (GlideOptions) super.S0(resourceClass, transformation);
    }

    @Override
    @h0
    @j_2
    public GlideOptions u() {
        return (GlideOptions) super.u();
    }

    @Override
    @SafeVarargs
    @h0
    @j_2
    public final GlideOptions U0(@h0 n_2<Bitmap>... transformations) {
        return (GlideOptions) super.U0(transformations);
    }

    @Override
    @h0
    @j_2
    public GlideOptions v(@h0 p downsampleStrategy) {
        return (GlideOptions) super.v(downsampleStrategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @h0
    @j_2
    public final GlideOptions V0(@h0 n_2<Bitmap>... transformations) {
        return (GlideOptions) super.V0(transformations);
    }

    @Override
    @h0
    @j_2
    public GlideOptions W0(boolean flag) {
        return (GlideOptions) super.W0(flag);
    }

    @Override
    @h0
    @j_2
    public GlideOptions w(@h0 Bitmap.CompressFormat format) {
        return (GlideOptions) super.w(format);
    }

    @Override
    @h0
    @j_2
    public GlideOptions X0(boolean flag) {
        return (GlideOptions) super.X0(flag);
    }

    @Override
    @h0
    @j_2
    public GlideOptions x(@z(from = 0L, to = 100L) int value) {
        return (GlideOptions) super.x(value);
    }

    @Override
    @h0
    @j_2
    public GlideOptions y(@q int value) {
        return (GlideOptions) super.y(value);
    }

    @Override
    @h0
    @j_2
    public GlideOptions z(@i0 Drawable value) {
        return (GlideOptions) super.z(value);
    }

    @Override
    @h0
    @j_2
    public GlideOptions A(@q int value) {
        return (GlideOptions) super.A(value);
    }

    @Override
    @h0
    @j_2
    public GlideOptions B(@i0 Drawable value) {
        return (GlideOptions) super.B(value);
    }

    @Override
    @h0
    @j_2
    public GlideOptions C() {
        return (GlideOptions) super.C();
    }

    @Override
    @h0
    @j_2
    public GlideOptions D(@h0 com.bumptech.glide.load.b format) {
        return (GlideOptions) super.D(format);
    }

    @Override
    @h0
    @j_2
    public GlideOptions E(@z(from = 0L) long value) {
        return (GlideOptions) super.E(value);
    }

    @Override
    @h0
    public GlideOptions q0() {
        return (GlideOptions) super.q0();
    }

    @Override
    @h0
    @j_2
    public GlideOptions r0(boolean clone) {
        return (GlideOptions) super.r0(clone);
    }

    @Override
    @h0
    @j_2
    public GlideOptions s0() {
        return (GlideOptions) super.s0();
    }

    @Override
    @h0
    @j_2
    public GlideOptions t0() {
        return (GlideOptions) super.t0();
    }

    @Override
    @h0
    @j_2
    public GlideOptions u0() {
        return (GlideOptions) super.u0();
    }

    @Override
    @h0
    @j_2
    public GlideOptions v0() {
        return (GlideOptions) super.v0();
    }

    @Override
    @h0
    @j_2
    public GlideOptions x0(@h0 n_2<Bitmap> transformation) {
        return (GlideOptions) super.x0(transformation);
    }

    /**
     * Y binds the resource class and the transformation to one type, as in S0.
     */
    @Override
    @h0
    @j_2
    public <Y> GlideOptions z0(@h0 Class<Y> resourceClass, @h0 n_2<Y> transformation) {
        return (GlideOptions) super.z0(resourceClass, transformation);
    }

    @Override
    @h0
    @j_2
    public GlideOptions A0(int value) {
        return (GlideOptions) super.A0(value);
    }

    @Override
    @h0
    @j_2
    public GlideOptions B0(int width, int height) {
        return (GlideOptions) super.B0(width, height);
    }

    @Override
    @h0
    @j_2
    public GlideOptions C0(@q int value) {
        return (GlideOptions) super.C0(value);
    }

    @Override
    @h0
    @j_2
    public GlideOptions D0(@i0 Drawable value) {
        return (GlideOptions) super.D0(value);
    }

    /**
     * The wildcard lets options of any resource type be passed; the result is still cast to
     * GlideOptions.
     */
    @Override
    @h0
    @j_2
    public GlideOptions a(@h0 com.bumptech.glide.t.a<?> other) {
        return (GlideOptions) super.a(other);
    }

    /**
     * Every cached* factory ends with this call before storing its instance.
     */
    @Override
    @h0
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }
}

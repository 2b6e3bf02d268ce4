package com.priroria.commons.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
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
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * @Description: 与GlideRequests一起, 重写RequestBuilder的api, 使其返回GlideRequest.
 */

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies the other builder's state but switches the result type to transcodeClass. h1 uses
     * this to turn a request of any type into a File request. The overrides below only narrow the
     * return type so chained calls stay GlideRequest. Each cast is unchecked for the type argument
     * and checked only against the raw class, so a ClassCastException appears if the superclass
     * returns some other builder.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Creates a new builder bound to a request manager. The only shown caller is GlideRequests.t,
     * which passes itself as that manager.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> C0(@DrawableRes int resId) {
        // As with every @CheckResult override here, callers should keep and chain the returned
        // request rather than assume the receiver was changed in place.
        return (GlideRequest<TranscodeType>) super.C0(resId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> D0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.D0(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> E0(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.E0(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> J0(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.J0(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> K0(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.K0(key);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> L0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The 0.0 to 1.0 range is checked by lint only. Any float, such as 1.5, is passed to the
        // superclass unchanged.
        return (GlideRequest<TranscodeType>) super.L0(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> M0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.M0(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> N0(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.N0(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> G1(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.G1(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> H1(@Nullable RequestBuilder<TranscodeType> thumbRequest) {
        return (GlideRequest<TranscodeType>) super.H1(thumbRequest);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> Y0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.Y0(requestListener);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> I1(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequest<TranscodeType>) super.I1(thumbnails);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> O0(@IntRange(from = 0) int timeout) {
        // The timeout must be 0 or more, but this is enforced by lint only. A negative value still
        // reaches the superclass.
        return (GlideRequest<TranscodeType>) super.O0(timeout);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> j() {
        return (GlideRequest<TranscodeType>) super.j();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> P0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.P0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> m() {
        return (GlideRequest<TranscodeType>) super.m();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> S0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.S0(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> U0(@NonNull Transformation<Bitmap>... transformations) {
        // The generic varargs parameter has no @SafeVarargs, so call sites that pass several
        // transformations get an unchecked generic-array warning.
        return (GlideRequest<TranscodeType>) super.U0(transformations);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // The result must be a GlideRequest at runtime or the cast throws. Unlike the other
        // overrides, it carries no @NonNull.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Deprecated
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> V0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.V0(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> p(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.p(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> J1(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.J1(transitionOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> r() {
        return (GlideRequest<TranscodeType>) super.r();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> W0(boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.W0(isRequired);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> s(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.s(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> X0(boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.X0(isRequired);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> t() {
        return (GlideRequest<TranscodeType>) super.t();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> u() {
        return (GlideRequest<TranscodeType>) super.u();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> v(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.v(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> w(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.w(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> x(@IntRange(from = 0, to = 100) int quality) {
        // The 0 to 100 range is lint-only. For example, 101 is not rejected here and goes straight
        // to the superclass.
        return (GlideRequest<TranscodeType>) super.x(quality);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> y(@DrawableRes int resId) {
        return (GlideRequest<TranscodeType>) super.y(resId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> z(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.z(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> g1(@Nullable RequestBuilder<TranscodeType> thumbRequest) {
        return (GlideRequest<TranscodeType>) super.g1(thumbRequest);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> A(@DrawableRes int resId) {
        return (GlideRequest<TranscodeType>) super.A(resId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> B(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.B(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> C() {
        return (GlideRequest<TranscodeType>) super.C();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> D(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequest<TranscodeType>) super.D(decodeFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> E(@IntRange(from = 0) long frameTimeMicros) {
        // The time is in microseconds and must be 0 or more. For example, 1,000,000 means the
        // frame at one second and 500,000 means half a second.
        return (GlideRequest<TranscodeType>) super.E(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> h1() {
        // The File request is built directly from this builder rather than cast from super, so it
        // is a GlideRequest no matter what the superclass would build. Because a(...) is the
        // override above, the chain already returns GlideRequest<File> without a cast.
        return new GlideRequest<File>(File.class, this).a(RequestBuilder.w0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> q1(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.q1(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> i(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.i(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> g(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.g(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> d(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.d(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> f(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.f(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> l(@Nullable @RawRes @DrawableRes Integer resourceId) {
        // The boxed Integer may be null. Both raw and drawable resource ids are accepted according
        // to the annotations.
        return (GlideRequest<TranscodeType>) super.l(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> k(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.k(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> q(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.q(string);
    }

    @CheckResult
    @Deprecated
    @Override
    public GlideRequest<TranscodeType> c(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.c(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> e(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.e(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> r0(boolean cloneInputStream) {
        return (GlideRequest<TranscodeType>) super.r0(cloneInputStream);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> s0() {
        return (GlideRequest<TranscodeType>) super.s0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> t0() {
        return (GlideRequest<TranscodeType>) super.t0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> u0() {
        return (GlideRequest<TranscodeType>) super.u0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> v0() {
        return (GlideRequest<TranscodeType>) super.v0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> x0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.x0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> z0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.z0(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> A0(int width) {
        return (GlideRequest<TranscodeType>) super.A0(width);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> B0(int width, int height) {
        return (GlideRequest<TranscodeType>) super.B0(width, height);
    }

}

// Stand-in for zzhoujay RichText (not served): renders HTML into a TextView through android.text.Html, images through Glide.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RichText {
    /** Image loads, by the context of the TextView they go into (the tag clear() takes). */
    private static final Map<Object, List<CustomTarget<Bitmap>>> LOADS = new WeakHashMap<>();
    private static Context sContext;

    /** Images are cached by Glide (its own disk cache), so there is nothing to set up. */
    public static void initCacheDir(Context context) {
    }

    public static Builder fromHtml(String html) {
        return new Builder(html);
    }

    /** Cancels the image loads of the TextViews whose context is tag. */
    public static void clear(Object tag) {
        List<CustomTarget<Bitmap>> loads = LOADS.remove(tag);
        if (loads == null || sContext == null) return;
        for (CustomTarget<Bitmap> t : loads) Glide.with(sContext).clear(t);
    }

    /** Cancels every image load. */
    public static void recycle() {
        for (Object tag : new ArrayList<>(LOADS.keySet())) clear(tag);
    }

    public static final class Builder {
        private final String html;
        private boolean autoFix = true, border;
        private SimpleImageFixCallback fix;
        private OnImageClickListener click;

        Builder(String html) {
            this.html = html;
        }

        public Builder autoFix(boolean autoFix) { this.autoFix = autoFix; return this; }
        public Builder fix(SimpleImageFixCallback callback) { fix = callback; return this; }
        public Builder imageClick(OnImageClickListener listener) { click = listener; return this; }
        public Builder showBorder(boolean showBorder) { border = showBorder; return this; }

        public void into(final TextView tv) {
            sContext = tv.getContext().getApplicationContext();
            final List<String> urls = new ArrayList<>();
            final List<ImageDrawable> drawables = new ArrayList<>();
            Spanned spanned = Html.fromHtml(html, source -> {
                ImageDrawable d = new ImageDrawable(border);
                urls.add(source);
                drawables.add(d);
                return d;
            }, null);
            if (click != null && !urls.isEmpty()) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
                ImageSpan[] spans = ssb.getSpans(0, ssb.length(), ImageSpan.class);
                for (int i = 0; i < spans.length; i++) {
                    final int position = i;
                    ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            click.imageClicked(urls, position);
                        }
                    }, ssb.getSpanStart(spans[i]), ssb.getSpanEnd(spans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spanned = ssb;
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
            tv.setText(spanned);
            // Loads are grouped by the TextView's context, so clear(tag) cancels them only when
            // given that context; the library groups by the tag passed to bind().
            List<CustomTarget<Bitmap>> loads = LOADS.get(tv.getContext());
            if (loads == null) LOADS.put(tv.getContext(), loads = new ArrayList<>());
            for (int i = 0; i < urls.size(); i++) loads.add(load(tv, urls.get(i), drawables.get(i)));
        }

        private CustomTarget<Bitmap> load(final TextView tv, String url, final ImageDrawable d) {
            return Glide.with(sContext).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // This holder carries only autoFix; the settings the library's ImageHolder
                    // offers, such as width, height and scale type, do not exist here.
                    ImageHolder holder = new ImageHolder(autoFix);
                    if (fix != null) fix.onImageReady(holder, bitmap.getWidth(), bitmap.getHeight());
                    place(tv, d, new BitmapDrawable(tv.getResources(), bitmap), holder.autoFix);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    d.image = null;
                }
            });
        }

        private static void place(final TextView tv, final ImageDrawable d, final Drawable image, final boolean fit) {
            int w = image.getIntrinsicWidth(), h = image.getIntrinsicHeight();
            int max = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
            if (fit && tv.getWidth() == 0) {
                tv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                        if (r == l) return;
                        v.removeOnLayoutChangeListener(this);
                        v.post(() -> place(tv, d, image, true));
                    }
                });
                return;
            }
            if (fit && max > 0 && w > 0) {
                h = h * max / w;
                w = max;
            }
            d.image = image;
            image.setBounds(0, 0, w, h);
            d.setBounds(0, 0, w, h);
            tv.setText(tv.getText());
        }
    }

    /** The drawable Html places for an <img>; shows the loaded image once it is there. */
    static final class ImageDrawable extends Drawable {
        Drawable image;
        private final Paint borderPaint;

        ImageDrawable(boolean border) {
            // The border uses a default Paint, a black hairline stroke; the library lets the
            // border's color and width be set.
            borderPaint = border ? new Paint() : null;
            if (borderPaint != null) borderPaint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) image.draw(canvas);
            if (borderPaint != null) canvas.drawRect(getBounds(), borderPaint);
        }

        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(@Nullable ColorFilter colorFilter) { }
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}

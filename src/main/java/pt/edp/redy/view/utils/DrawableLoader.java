/*
 * Static helpers that build tinted drawables from resources and load images with Glide, passing
 * each loaded image to a DrawableReadyListener. loadImageWidth and loadImageHeight skip null or
 * empty URLs and choose the SVG or raster path by the URL suffix. They size the request with the
 * thumbnail or medium thumbnail dimension from ResourceHelper. Raster results arrive in Glide's
 * target callback. SVGs are decoded as PictureDrawable, then drawn into a bitmap and scaled to a
 * square on a new thread, so their listener runs off the main thread.
 */
package pt.edp.redy.view.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import pt.edp.redy.utils.ResourceHelper;
import pt.edp.redy.view.utils.svg.SvgRequestListener;

@SuppressWarnings("deprecation")
public class DrawableLoader {

    public static Drawable getTintedDrawable(Context context, @DrawableRes int drawableId, @ColorRes int colorId) {
        // mutate gives this drawable its own state, so setTint does not recolour other drawables
        // loaded from the same resource.
        final Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
        drawable.setTint(ContextCompat.getColor(context, colorId));

        return drawable;
    }

    public static Drawable getDefaultTintedDrawable(Context context, @DrawableRes int drawableId) {
        // Tints with the default icon color resource.
        return getTintedDrawable(context, drawableId, pt.edp.edpc.redy.R.color.icon_color_default);
    }

    /**
     * Loads at Glide's default size with no URL check; the listener is called only on success,
     * because onResourceReady is the only callback overridden.
     */
    public static void loadImage(Context context, String imagePath, DrawableReadyListener listener) {
        Glide.with(context).load(imagePath).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                listener.onDrawableReady(resource);
            }
        });
    }

    public static void loadImageWidth(Context context, String url, DrawableReadyListener listener) {
        // For a null or empty URL nothing is loaded and the listener is never called.
        if (url == null || url.isEmpty()) {

            return;
        }

        // The choice rests only on the suffix: "a/b.svg" goes to loadSvg and "a/b.png" goes to
        // loadRaster.
        if (!isSvg(url)) {
            loadRaster(context, url, ResourceHelper.getThumbnailSize(context), listener);
        } else {
            loadSvg(context, url, ResourceHelper.getThumbnailSize(context), listener);
        }
    }

    public static void loadImageHeight(Context context, String url, DrawableReadyListener listener) {
        if (url == null || url.isEmpty()) {

            return;
        }

        if (!isSvg(url)) {
            loadRaster(context, url, ResourceHelper.getThumbnailMediumSize(context), listener);
        } else {
            loadSvg(context, url, ResourceHelper.getThumbnailMediumSize(context), listener);
        }
    }

    private static void loadRaster(Context context, String imagePath, float size, DrawableReadyListener listener) {
        // The float size is truncated and used for both width and height, so 48.7 becomes a 48 by
        // 48 override.
        final RequestOptions requestOptions = new RequestOptions().override((int) size);

        Glide.with(context).load(imagePath).apply(requestOptions).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                listener.onDrawableReady(resource);
            }
        });
    }

    private static boolean isSvg(String imagePath) {
        // The match is case-sensitive and needs no dot, so "x.SVG" is loaded as raster while any
        // path ending in "svg" counts as SVG.
        return imagePath.endsWith("svg");
    }

    private static void loadSvg(Context context, String svgPath, float size, DrawableReadyListener listener) {
        final RequestOptions requestOptions = new RequestOptions().override((int) size);

        // Requests a PictureDrawable rather than a Drawable, attaches SvgRequestListener, and
        // loads the path parsed as a Uri.
        Glide.with(context).as(PictureDrawable.class).apply(requestOptions).listener(new SvgRequestListener()).load(Uri.parse(svgPath)).into(new SimpleTarget<PictureDrawable>() {
            @Override
            public void onResourceReady(@NonNull PictureDrawable resource, @Nullable Transition<? super PictureDrawable> transition) {
                // the picture is rasterized off the main thread
                new Thread(() -> {
                    // The listener is called on this worker thread, so a listener that touches
                    // views must move back to the main thread itself.
                    listener.onDrawableReady(renderPicture(context, resource, (int) size, (int) size));
                }).start();
            }
        });
    }

    /**
     * Draws the picture into a bitmap and scales it to the given size.
     */
    private static Drawable renderPicture(Context context, PictureDrawable pictureDrawable, int width, int height) {
        // The bitmap is first drawn at the picture's intrinsic size.
        final Bitmap bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawPicture(pictureDrawable.getPicture());

        // It is then scaled to the target size without keeping the aspect ratio and without
        // filtering, so a 200 by 100 picture with size 48 becomes 48 by 48.
        final Bitmap smallBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        return new BitmapDrawable(context.getResources(), smallBitmap);
    }

    /**
     * Receives each loaded drawable: on Glide's callback thread for raster images and on a worker
     * thread for SVGs.
     */
    public interface DrawableReadyListener {
        void onDrawableReady(Drawable drawable);
    }
}

/*
 * Glide request listener for SVG PictureDrawable loads: failures are logged, and on success an
 * ImageView target is switched to a software layer before Glide delivers the drawable, while any
 * other target receives the drawable directly from here.
 */
package pt.edp.redy.view.utils.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SvgRequestListener implements RequestListener<PictureDrawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        // Only the exception message is logged; returning false lets Glide go on to its normal
        // failure handling on the target.
        timber.log.Timber.e("%s", e.getMessage());
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target,
                     DataSource dataSource, boolean isFirstResource) {
        // For an ImageViewTarget the ImageView gets a software layer. Returning false then leaves delivery
        // of the drawable to Glide.
        if (target instanceof ImageViewTarget) {
            ((ImageView) ((ImageViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            return false;
        } else {
            // No transition is passed, and returning true tells Glide the resource was already
            // delivered, so it does not deliver it again.
            target.onResourceReady(resource, null);
            return true;
        }
    }
}

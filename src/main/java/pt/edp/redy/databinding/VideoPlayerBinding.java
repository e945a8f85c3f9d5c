/*
 * Declares the two typed view fields of activity_redy_video_player, a ProgressBar and a VideoView,
 * along with static entry points for getting a binding. The inflate overloads create the tree
 * through DataBindingUtil, and the bind overloads wrap an existing one. The shorter overloads
 * supply DataBindingUtil's default component. VideoPlayerBindingImpl finds both views and passes
 * them to the protected constructor, which stores them once.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final VideoView videoView;

    /**
     * Both views arrive already resolved. _localFieldCount sets how many observables the base
     * class tracks.
     */
    protected VideoPlayerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , VideoView videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.videoView = videoView;
    }

    /**
     * attachToRoot true adds the tree to root. False uses root only for layout parameters.
     */
    @androidx.annotation.NonNull
    public static VideoPlayerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static VideoPlayerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding class registered for this
        // layout id.
        return (VideoPlayerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_redy_video_player, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static VideoPlayerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static VideoPlayerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
        // Inflates detached, so the caller adds the returned root view to a container.
        return (VideoPlayerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_redy_video_player, null, false, component);
    }

    public static VideoPlayerBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from activity_redy_video_player, because that layout id selects the
     * binding class.
     */
    public static VideoPlayerBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
        return (VideoPlayerBinding)bind(component, view, R.layout.activity_redy_video_player);
    }
}

/*
 * getInstance builds the launch intent, with the video link as an extra. onCreate hands that link
 * to a VideoView whose media controller is anchored to it. The progress bar stays visible until
 * the video is prepared, and then playback starts.
 */
package pt.edp.redy.view.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import pt.edp.edpc.redy.R

/**
 * Plays one tutorial video from its link, full screen, with the system media controls.
 */
class RedyVideoPlayerActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_VIDEO_LINK = "EXTRA_VIDEO_LINK"

        @JvmStatic
        fun getInstance(context: Context, videoLink: String): Intent =
                Intent(context, RedyVideoPlayerActivity::class.java).putExtra(EXTRA_VIDEO_LINK, videoLink)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redy_video_player)
        // The views come from the layout just set, and a missing id throws here rather than later.
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        val videoView = findViewById<VideoView>(R.id.video_view)!!
        videoView.setMediaController(MediaController(this).apply { setAnchorView(videoView) })
        videoView.setOnPreparedListener {
            progressBar.visibility = View.GONE
            videoView.start()
        }
        // The source is set last, so the prepared listener is already in place when loading
        // completes.
        videoView.setVideoURI(Uri.parse(intent.getStringExtra(EXTRA_VIDEO_LINK)))
    }
}

/*
 * Shows an information screen with a video thumbnail, a learn-more link and a store link, each
 * leading out of the app through a VIEW intent. onCreate wires the views and listeners; afterwards
 * the scroll listener toggles a shadow view and the click handler routes by view id to video
 * playback or a URL. The screen reports its layout, screen names and menu item id to the menu base
 * class.
 */
package pt.edp.redy.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.MenuActivity;
import pt.edp.redy.models.DTO.ProfileDTO;

public class InfoActivity extends MenuActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    public static final String TAG = "InfoActivity";

    private View shadowView;
    private NestedScrollView scrollView;

    /**
     * Reorder-to-front brings an existing instance forward instead of stacking a new one, and the
     * profile list is attached as a parcelable extra only when it is non-null.
     */
    public static void start(final Activity activity, final ArrayList<ProfileDTO> profilesList){
        Intent intent = new Intent(activity, InfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if(profilesList != null) intent.putParcelableArrayListExtra("PROFILES_LIST_PARAM", profilesList);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateUserName();
        validateNotifications();
    }

    private void updateUserName() {
    }

    private void validateNotifications() {

        shadowView = findViewById(R.id.shadow_view);
        scrollView = (NestedScrollView)findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(this);

        ImageView video_thumb = (ImageView) findViewById(R.id.youtube_thumb);
        findViewById(R.id.youtube_play).setOnClickListener(this);
        findViewById(R.id.know_more_btn).setOnClickListener(this);
        findViewById(R.id.store_btn).setOnClickListener(this);
        // The thumbnail address is built by formatting the video id string into the thumbnail
        // format string, then Glide loads it into the image view.
        final String thumbnail = getString(R.string.youtube_thumbnail_format, getString(R.string.youtube_video_ID));
        Glide.with(this).load(thumbnail).into(video_thumb);
        video_thumb.setOnClickListener(this);

        // For a Spanish default locale the price view is hidden; the language code is lower-cased
        // before the comparison, so any case matches.
        if ("es".equals(Locale.getDefault().getLanguage().toLowerCase())) {
            findViewById(R.id.price).setVisibility(View.GONE);
        }
    }


    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Reads the scroll view's current offset rather than the scrollY argument; the shadow
        // shows for any offset above zero and hides only at the very top.
        if(scrollView.getScrollY() > 0){
            shadowView.setVisibility(View.VISIBLE);
        } else shadowView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

        // Clicks on a view whose id has no case here fall through and do nothing.
        switch (view.getId()){
            case R.id.youtube_play:
                updateTitle(getString(R.string.youtube_video_ID));
                break;
            case R.id.know_more_btn:
                openUrl(getString(R.string.know_more_url));
                break;
            case R.id.store_btn:
                openUrl(getString(R.string.store_url));

                break;

        }

    }

    /**
     * Tries the YouTube app's own scheme first and, when no activity can handle it, falls back to
     * the watch page in a browser.
     */
    public void updateTitle(String id) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id)));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id)));
        }
    }

    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_info;
    }

    @Override
    public String getCustomScreenName() {
        return "Inform\u00e7\u00e3o Re:dy";
    }

    @Override
    public int getMenuItemId() {
        return R.id.goto_info;
    }
}

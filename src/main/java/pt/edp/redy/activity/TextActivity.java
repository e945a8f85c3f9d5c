/*
 * Shows a title and a block of text passed as extras, with a back button and a toolbar shadow that
 * grows as the text scrolls. onCreate runs three steps in a fixed order: acceptedPrivatePolicy
 * reads the extras, onScheduleError looks up the views, and nameCannotBeEmpty wires listeners and
 * fills the views. That last step needs the fields set by both earlier steps. The page id extra is
 * used only to pick the custom screen name.
 */
package pt.edp.redy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.blissapplications.android.views.TextViewPlus;
import com.google.android.material.appbar.AppBarLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity;

public class TextActivity extends BaseActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    private static final String TAG = "TextActivity";

    private static final String EXTRA_ACTIVITY_NAME = "extra_activityname";
    private static final String EXTRA_TEXT = "extra_text";
    private static final String EXTRA_TEXT_PAGE_ID = "extra_text_page_id";

    private String activityName;
    private String text;

    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageButton backButton;
    private TextViewPlus activityNameView;
    private ImageView shadowView;
    private NestedScrollView scrollView;
    private TextViewPlus textView;

    /**
     * textPageId is matched against R.id.contacts, R.id.faq or R.id.terms in getCustomScreenName;
     * any other value gives an empty custom screen name.
     */
    public static void start(Activity activity, String activityName, String text, int textPageId ) {
        Intent starter = new Intent(activity, TextActivity.class);
        starter.putExtra(EXTRA_ACTIVITY_NAME, activityName);
        starter.putExtra(EXTRA_TEXT, text);
        starter.putExtra(EXTRA_TEXT_PAGE_ID, textPageId);
        ActivityCompat.startActivity(activity, starter, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        acceptedPrivatePolicy();
        onScheduleError();
        // Must come last: it dereferences the views bound by onScheduleError and uses the text
        // read by acceptedPrivatePolicy.
        nameCannotBeEmpty();
    }

    private void acceptedPrivatePolicy() {
        activityName = getIntent().getStringExtra(EXTRA_ACTIVITY_NAME);
        text = getIntent().getStringExtra(EXTRA_TEXT);

        onDeactivate();
    }

    private void onDeactivate() {

    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_text;
    }

    @Override
    public String getCustomScreenName() {
        // A missing page id defaults to R.id.contacts, so the name falls back to "Contactos".
        int textPageId = getIntent().getIntExtra(EXTRA_TEXT_PAGE_ID, R.id.contacts);
        String customScreenName;

        switch (textPageId){
            case R.id.contacts: customScreenName = "Contactos";break;
            case R.id.faq: customScreenName = "FAQ";break;
            case R.id.terms: customScreenName = "Termos e Condições";break;
            default: customScreenName = "";
        }
        return customScreenName;
    }

    @Override
    protected boolean isAnimationDisabled() {
        return false;
    }


    private void onScheduleError() {
        appBarLayout = findViewById(R.id.appBarLayout);
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.back);
        activityNameView = findViewById(R.id.activity_name);
        shadowView = findViewById(R.id.shadow_view);
        scrollView = findViewById(R.id.scrollView);
        textView = findViewById(R.id.text);
    }

    private void nameCannotBeEmpty() {
        setSupportActionBar(toolbar);

        backButton.setOnClickListener(this);
        scrollView.setOnScrollChangeListener(this);
        activityNameView.setText(activityName);
        textView.setText(text);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Lollipop and later lift the app bar with elevation; older versions fade in a separate
        // shadow view instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (scrollView.getScrollY() > 0) {
                // getScrollY() / 4 is integer division done before widening to float, and the
                // result is capped at 4 dp. For scrollY 10 the elevation is 2 dp; for scrollY 30
                // it is 7, capped to 4 dp.
                float margin = scrollView.getScrollY() / 4;
                ViewCompat.setElevation(appBarLayout, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin <= 4 ? margin : 4, getResources().getDisplayMetrics()));
            } else
                ViewCompat.setElevation(appBarLayout, 0);
        } else {
            if (scrollView.getScrollY() > 0) {
                Log.i("onScrollChange", String.valueOf(scrollView.getScrollY() / 40));
                // Here the cast makes the division fractional, capped at an alpha of 0.4: scrollY
                // 8 gives 0.2, and scrollY 20 gives 0.5, capped to 0.4. The log line above uses
                // integer division, so it prints 0 for the first example.
                float margin = (float) scrollView.getScrollY() / 40;
                shadowView.setAlpha(margin <= .4f ? margin : .4f);
            } else
                shadowView.setAlpha(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so this check routes it to
        // onBackPressed.
        if(v.getId() == R.id.back)
            onBackPressed();
    }

}

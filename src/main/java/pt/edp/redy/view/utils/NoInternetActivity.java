package pt.edp.redy.view.utils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.SplashActivity;

/**
 * Shown while there is no network. Not a BaseActivity, whose connection check would open this
 * screen again. Retry closes it with RESULT_OK once a network is back, so the splash starts over.
 */
public class NoInternetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        findViewById(R.id.btn_retry).setOnClickListener(this::retry);
    }

    private void retry(View view) {
        if (SplashActivity.isNetworkAvailable(this)) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

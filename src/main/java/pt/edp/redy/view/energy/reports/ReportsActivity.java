/*
 * Shows a report page in a WebView, adding the user's report credentials as headers on requests to
 * the reports API. onCreate either asks the view model to refresh a token for a given report id or
 * to load the default view. The view model then calls back through the navigator methods here,
 * such as showReport, showNoReports, setLoading and setHouseName. showReport configures the
 * WebView, routes navigation through loadUrl, clears cookies and loads the report page. File
 * downloads go to the system DownloadManager with the WebView's cookies.
 */
package pt.edp.redy.view.energy.reports;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import dagger.android.AndroidInjection;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import pt.com.calrozo.redydata.d.api.LoginResult;
import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseActivity;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReportAuthCredentials;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReports;
import timber.log.Timber;

public class ReportsActivity extends BaseActivity implements View.OnClickListener, ReportsNavigator {
  private static final String TAG = "ReportsActivity";

  private View emptyView;
  private WebView webView;
  public TextView subtitleView;
  public ProgressBar progressBar;

  private ReportsViewModel viewModel;
  @Inject
  @pt.edp.redy.qualifiers.ServiceName(name="reports-api")
  String apiBaseUrl;
  @Inject
  UseCaseGetReports reportsRepository;
  @Inject
  UseCaseGetReportAuthCredentials userPreferences;
  private View shadowView;

  /**
   * Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK; the report id
   * travels as an int extra.
   */
  public static void start(Activity context, int id) {
    Intent intent = new Intent(context.getApplicationContext(), ReportsActivity.class);
    intent.putExtra("REPORT_PARAM", id);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ActivityCompat.startActivity(context.getApplicationContext(), intent, null);
  }

  /**
   * Opens the screen without REPORT_PARAM, so onCreate takes the loadView path.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context.getApplicationContext(), ReportsActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ActivityCompat.startActivity(context.getApplicationContext(), intent, null);
  }

  @Override
  public String getScreenName() {
    return TAG;
  }

  @Override
  public String getCustomScreenName() { return "Relatórios"; }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_reports;
  }

  @Override
  protected boolean isAnimationDisabled() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    // Window features must be requested before content is added, so this precedes super.onCreate
    // and bindViews.
    getWindow().requestFeature(Window.FEATURE_PROGRESS);
    super.onCreate(savedInstanceState);

    bindViews();

    if (getIntent() != null && getIntent().hasExtra("REPORT_PARAM")) {
      initViewModel();
      // the report id may arrive as a string or as the int put by start()
      String reportParam = getIntent().getStringExtra("REPORT_PARAM");
      // A non-numeric string throws NumberFormatException; a missing int falls back to 0, and
      // showReport treats ids of 0 or below as no report.
      int reportId = reportParam != null ? Integer.parseInt(reportParam) : getIntent().getIntExtra("REPORT_PARAM", 0);
      this.viewModel.refreshToken(reportId);
    }
    else{
      initViewModel();
      this.viewModel.loadView();
    }
  }

  private void bindViews() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    ImageButton back = findViewById(R.id.back);
    webView = findViewById(R.id.webview);
    emptyView = findViewById(R.id.empty_reports);
    subtitleView = findViewById(R.id.activity_name_sub);
    shadowView = findViewById(R.id.shadow_view);
    progressBar = findViewById(R.id.progress_img);
    back.setOnClickListener(this);

    setSupportActionBar(toolbar);
  }

  @Override
  public void onClick(View view) {
    // Only the back button is registered with this listener.
    if (view.getId() == R.id.back) {
      onBackPressed();
    }

  }

  @Override
  public void setLoading(boolean b) {
    progressBar.setVisibility(b ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setHouseName(@NotNull String label) {
    if (subtitleView != null) {
      // An empty label hides the subtitle instead of showing a blank line.
      if(!label.isEmpty()) {
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(label);
      }
      else{
        subtitleView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void showNoReports() {
     // Empty state: hides the page, shows the shadow and empty views and stops the spinner.
     webView.setVisibility(View.GONE);
     shadowView.setVisibility(View.VISIBLE);
     emptyView.setVisibility(View.VISIBLE);
     setLoading(false);

  }

  @Override
  public void showReport(int reportId) {
    final ReportsActivity activity = this;
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int progress) {
        // WebView reports progress from 0 to 100, while the window progress bar spans 0 to 10000,
        // hence the factor; for example 45 becomes 4500.
        activity.setProgress(progress * 100);
      }
    });

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Timber.d("page started: %s", url);
        // The spinner is hidden as soon as a page starts, not when it finishes.
        setLoading(false);
        webView.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // WebResourceRequest.getUrl exists from Lollipop on. Survey links load directly in the
        // WebView, and every other link goes through loadUrl so API pages get the auth headers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          if (request.getUrl().toString().contains(apiBaseUrl + "survey/"))
            return false;
          loadUrl(request.getUrl().toString());
          return true;
        } else
          return super.shouldOverrideUrlLoading(view, request);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The string-based callback applies the same rule: survey links load normally and the rest
        // go through loadUrl.
        if (url.contains(apiBaseUrl + "survey/"))
          return false;
        loadUrl(url);
        return true;
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Timber.e("Oh no! %s", description);
      }
    });
    // Downloads started by the page leave the WebView and go to the DownloadManager.
    webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
      activity.startDownload(url, userAgent, contentDisposition, mimeType, contentLength);
    });
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    CookieManager.setAcceptFileSchemeCookies(true);
    // Cookies are cleared before each report load, so the page starts with no session left from
    // earlier.
    cookieManager.removeAllCookie();
    if(Build.VERSION.SDK_INT >= 21)
      cookieManager.setAcceptThirdPartyCookies(webView, true);

    // Ids of zero or below show the empty state; a positive id such as 12 loads reports/12 under
    // apiBaseUrl.
    if(reportId <= 0)
        showNoReports();
    else
        loadUrl(apiBaseUrl + "reports/" + reportId);
  }

  private void startDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    // The WebView's cookies and user agent are copied onto the request so the download carries the
    // page's session.
    String cookies = CookieManager.getInstance().getCookie(url);
    request.addRequestHeader("cookie", cookies);
    request.addRequestHeader("User-Agent", userAgent);
    request.allowScanningByMediaScanner();
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setMimeType(mimetype);
    // The file name is guessed from the URL, Content-Disposition and MIME type, and the file goes
    // to the public Downloads folder.
    String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
    DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    // Throws NullPointerException if no download service is available.
    Objects.requireNonNull(manager).enqueue(request);

  }


  public void loadUrl(String url) {
    // Unless both a token and a username are present, nothing is loaded and the empty state shows
    // instead.
    LoginResult loginResult = viewModel.getReportAuthCredentials();
    if(!TextUtils.isEmpty(loginResult.getAuthToken()) && !TextUtils.isEmpty(loginResult.getUsername())) {
      // Headers go only to URLs on the API origin; other URLs load without them.
      if (isApiUrl(url)) {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("X-User-Username", loginResult.getUsername());
        extraHeaders.put("X-User-Token", loginResult.getAuthToken());
        webView.loadUrl(url, extraHeaders);
      } else {
        webView.loadUrl(url);
      }
    }
    else{
      showNoReports();
    }

  }

  private boolean isApiUrl(String url) {
    // Scheme and host match case-insensitively and the port exactly. If one URL writes the port
    // out and the other omits it, a number is compared against -1 and the check fails, so such a
    // URL gets no headers.
    if (url == null || apiBaseUrl == null)
      return false;
    Uri base = Uri.parse(apiBaseUrl);
    Uri target = Uri.parse(url);
    return base.getHost() != null
        && base.getHost().equalsIgnoreCase(target.getHost())
        && base.getScheme() != null
        && base.getScheme().equalsIgnoreCase(target.getScheme())
        && base.getPort() == target.getPort();
  }

  private void initViewModel() {
    // The navigator is set so the view model can call back into this activity; both use cases must
    // already be injected when this runs.
    this.viewModel = ViewModelProviders.of(this).get(ReportsViewModel.class);
    this.viewModel.observeLifecycle(this);
    this.viewModel.setNavigator(this);
    this.viewModel.setUseCase(userPreferences);
    this.viewModel.setUseCaseGetReports(reportsRepository);
  }
}

/*
 * Shows a privacy policy either as a paged PDF downloaded from a URL or as a web page, chosen by
 * the view model's isPdf value. On the PDF path, a pager downloads the file and reports back
 * through this activity's onSuccess, onFailure and onProgressUpdate methods. Only after onSuccess
 * is an adapter attached and the pager added to the container. The initial page and each later
 * page change are sent to the view model together with the page count, and two images step the
 * pager forward or back. The adapter is closed in onDestroy.
 */
package pt.edp.redy.view.privacypolicy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Observer
import dagger.android.AndroidInjection

import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile

import timber.log.Timber

import javax.inject.Inject

import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ActivityPrivacyPoliciesBinding
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.efficiency.house.TipPagerView

class PrivacyPolicyActivity : BaseMVVMActivity<ActivityPrivacyPoliciesBinding, PrivacyPolicyViewModel>(), DownloadFile.Listener {

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, PrivacyPolicyActivity::class.java)
        }
    }

    @Inject
    lateinit var theViewModel: PrivacyPolicyViewModel

    private var remotePDFViewPager: RemotePDFViewPager? = null
    private var adapter: PDFPagerAdapter? = null

    override fun getBindingVariable(): Int = 10

    override fun getViewModel(): PrivacyPolicyViewModel? = theViewModel

    override fun getLayoutId(): Int = R.layout.activity_privacy_policies

    override fun onCreate(savedInstanceState: Bundle?) {
        // theViewModel is lateinit, so it must be injected before anything reads getViewModel;
        // reading it before assignment would throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Each emission of isPdf chooses a display path. A false or null value picks the web view,
        // and a null policiesUrl sets up nothing.
        viewModel?.isPdf?.observe(this, Observer<Boolean> { aBoolean ->
            val url = viewModel?.policiesUrl
            url?.let {
                if (aBoolean == true) {
                    setupForPdf(it)
                } else {
                    setupForWebView(it)
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupForPdf(url: String) {
        // The pager starts the download itself with this activity as listener. It is not placed in
        // the layout until onSuccess runs.
        remotePDFViewPager = SafeRemotePDFViewPager(this, url, this)
        remotePDFViewPager!!.addOnPageChangeListener(object : TipPagerView.PageListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Sends the selected index with the total, for example position 2 of a 5-page
                // document.
                viewModel!!.updateState(position, adapter!!.count)
            }

        })
    }

    // Pager that logs and swallows IllegalArgumentException raised while handling touches
    inner class SafeRemotePDFViewPager : RemotePDFViewPager {
        constructor(context: Context, pdfUrl: String, listener: DownloadFile.Listener) : super(context, pdfUrl, listener)
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent): Boolean {
            // If the base handling throws IllegalArgumentException, the error is logged and false
            // is returned, so the touch counts as unhandled instead of crashing the activity.
            try {
                return super.onTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
            return false
        }

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            // Same guard for interception; returning false lets the touch pass on to the child
            // views.
            try {
                return super.onInterceptTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
            return false
        }
    }

    private fun setupForWebView(url: String) {
        val webView = WebView(this)
        webView.loadUrl(url)
        setWebViewSettings(webView)
        webView.webViewClient = object : WebViewClient() {
            // Loading the new URL in the same view and returning true keeps navigation inside this
            // WebView instead of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                Timber.e("Failed loading privacy policies because %s", error.toString())
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Timber.i("Finished loading %s", url)
            }
        }
        viewDataBinding.container.addView(webView)
    }

    private fun setWebViewSettings(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        // Wide viewport with overview mode fits the page width to the screen, and built-in zoom
        // controls allow zooming in.
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = true
    }

    override fun onSuccess(url: String, destinationPath: String) {
        // The download can finish after the activity is gone; returning early avoids building an
        // adapter and touching destroyed views.
        if (isDestroyed) return
        adapter = PDFPagerAdapter(this, destinationPath)
        remotePDFViewPager!!.adapter = adapter
        val current = remotePDFViewPager!!.currentItem
        val count = adapter!!.count
        // Reports the starting position once the page count is known.
        viewModel?.updateState(current, count)
        viewDataBinding.container.addView(remotePDFViewPager)
        viewModel?.shouldShow?.set(true)
        // firstImage moves one page forward and secondImage one page back.
        viewDataBinding.firstImage.setOnClickListener {
            remotePDFViewPager!!.setCurrentItem(remotePDFViewPager!!.currentItem + 1)
        }
        viewDataBinding.secondImage.setOnClickListener {
            remotePDFViewPager!!.setCurrentItem(remotePDFViewPager!!.currentItem - 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // adapter is still null if the download never succeeded, so nothing is closed then.
        adapter?.close()
    }

    override fun onFailure(e: Exception) {
        // Failures are only logged; no view is added to the container.
        Timber.e(e)
    }

    override fun onProgressUpdate(progress: Int, total: Int) {
        Timber.i("Loading %d of %d", progress, total)
    }

    override fun getAnalyticsScreenName(): String {
        return "Políticas de Privacidade"
    }

    override fun allowLandscape(): Boolean {
        return true
    }
}

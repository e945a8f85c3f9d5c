/*
 * Holds the policy URL and observable paging state for a privacy policy screen, where setBaseUrl
 * flags PDFs and updateState converts zero-based pages into display values.
 */
package pt.edp.redy.view.privacypolicy

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import pt.edp.redy.view.base.BaseNavigator
import pt.edp.redy.view.base.BaseViewModel

class PrivacyPolicyViewModel : BaseViewModel<BaseNavigator>() {
    var policiesUrl: String? = null
    var activity: PrivacyPolicyActivity? = null

    val hasNext = ObservableBoolean(false)
    val hasPrevious = ObservableBoolean(false)
    val index = ObservableInt()
    val pages = ObservableInt()
    val shouldShow = ObservableBoolean(false)
    val isPdf = MutableLiveData<Boolean>()


    fun setBaseUrl(baseUrl: String) {
        policiesUrl = baseUrl
        // Matches ".pdf" anywhere in the lowercased URL, so a query such as "?f=A.PDF" also
        // counts.
        isPdf.value = baseUrl.lowercase().contains(".pdf")
    }

    /**
     * currentPage is zero-based; for page 2 of 3, index becomes 3, hasNext false, hasPrevious
     * true.
     */
    internal fun updateState(currentPage: Int, pages: Int) {
        index.set(currentPage + 1)
        this.pages.set(pages)
        hasNext.set(currentPage < pages - 1)
        hasPrevious.set(currentPage > 0)
    }
}

/*
 * Runs a two-page flow for adding a user to a house: a ViewPager shows a CheckUserFragment page
 * and then a UserPermissionsFragment page, with a page counter, a title and a description above
 * them. The activity is the navigator for ManageUserViewModel and shows the pages, spinners and
 * results it is told to show. getViewModel reads the injected use case, so injection must come
 * first. save gathers data from both fragments for the view model, and a successful add returns
 * RESULT_OK to the caller.
 */
package pt.edp.redy.view.profile.manageuser

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import dagger.android.AndroidInjection
import javax.inject.Inject
import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ActivityManageUserBinding
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseAddUserHouse
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.hideIt
import pt.edp.redy.utils.extensions.progressAnim
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.BaseFragmentAdapter
import pt.edp.redy.view.base.BaseMVVMActivity

class ManageUserActivity : BaseMVVMActivity<ActivityManageUserBinding, ManageUserViewModel>(), ManageUserNavigator {
    @Inject
    lateinit var useCaseAddUserHouse: UseCaseAddUserHouse

    private lateinit var viewModel: ManageUserViewModel

    override fun getBindingVariable() = 10
    override fun getLayoutId() = R.layout.activity_manage_user
    override fun getAnalyticsScreenName(): String = "O Meu Perfil - Criar User"

    /**
     * Besides returning the view model, this stores it in the viewModel field, which onCreate and
     * showPage read later. It also hands over the injected use case, so it must run after
     * injection.
     */
    override fun getViewModel(): ManageUserViewModel {
        viewModel = ViewModelProviders.of(this).get(ManageUserViewModel::class.java)

        viewModel.observeLifecycle(this)
        viewModel.setNavigator(this)
        viewModel.useCaseAddUserHouse = useCaseAddUserHouse
        return viewModel
    }
    /**
     * Built on the first loading(true) call and reused on later calls.
     */
    lateinit var loadingAnim : ObjectAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so useCaseAddUserHouse is set before getViewModel reads
        // it.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        viewDataBinding.backButton.setOnClickListener { finish() }

        // Matches titles[0], so the counter is right before any page change is reported.
        viewDataBinding.pagerCounter.text = "1 / 2"

        viewDataBinding.title.text = getString(R.string.user_details).uppercase()
        // The pager stays hidden behind the progress bar until showProgress(false) is called.
        showProgress(true)

        // Each title is both the adapter's page title and the counter text for that position.
        val titles = arrayOf("1 / 2", "2 / 2")
        val fragments = getFragments()
        viewDataBinding.pager.adapter = BaseFragmentAdapter(supportFragmentManager, titles, fragments)
        // Runs after the adapter is attached, because navigator callbacks such as
        // loadFirstFragment move the pager.
        viewModel.initialLoad()

        // Keeps the page counter in sync with the selected page
        viewDataBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val title = viewDataBinding.pager.adapter?.getPageTitle(position)
                if (title != null) {
                    updatePageIndex(title.toString())
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun showPermissionForm() {
        hideKeyboard()
        showPage(1)
    }

    /**
     * Unlike showPage, the bold text here is the bare house name without the trailing period.
     */
    override fun loadFirstFragment(house: House) {
        viewDataBinding.pager.setCurrentItem(0)
        val houseName = house.name
        updateDescription(getString(R.string.m_enter_user_email) + " " + houseName + ".", houseName)
    }

    override fun loading(flag: Boolean) {
        if(flag) {
            val loading = viewDataBinding.root.findViewById<View>(R.id.loading)
            loading.showIt()

            // Creates the animator from progress_img only once, so repeated calls restart the same
            // animator.
            if (!::loadingAnim.isInitialized) {
                loadingAnim = viewDataBinding.root.findViewById<ImageView>(R.id.progress_img)!!.progressAnim()
            }

            loadingAnim.start()
        }  else {
            // Guard needed because loading(false) can arrive before any loading(true), while the
            // lateinit field is still unset.
            if (::loadingAnim.isInitialized) {
                loadingAnim.end()
            }
            val loading = viewDataBinding.root.findViewById<View>(R.id.loading)
            loading.goneIt()

        }
    }

    override fun showProgress(flag: Boolean) {
        if (flag) {
            viewDataBinding.pager.hideIt()
            viewDataBinding.progressBar.showIt()
        } else {
            viewDataBinding.progressBar.goneIt()
            viewDataBinding.pager.showIt()
        }
    }

    override fun showPage(index: Int) {
        // Requires viewModel.house to be loaded before any page switch.
        val houseName = viewModel.house!!.name
        when (index) {
            0 -> {
                updateTitle(getString(R.string.user_details).uppercase())
                updateDescription(getString(R.string.m_enter_user_email) + " " + houseName + ".", houseName + ".")
            }
            1 -> {
                updateTitle(getString(R.string.user_permissions).uppercase())
                updateDescription(getString(R.string.m_define_house_permissons) + " " + houseName + ".", houseName + ".")
                // Reloads the permission items every time page 1 is shown.
                getFragmentTwo().loadItems()
            }
        }


        // If the page changes, the listener set in onCreate updates the counter from the page
        // title.
        viewDataBinding.pager.setCurrentItem(index)
    }

    override fun updatePageIndex(text: String) {
        viewDataBinding.pagerCounter.text = text
    }

    override fun updateTitle(value: String) {
        viewDataBinding.title.text = value
    }

    /**
     * Bolds and colours boldText inside text. For text "Enter email Casa." and boldText "Casa.",
     * the match starts at 12 with length 5, so the span covers 12 to 17. If boldText is absent,
     * indexOf returns -1 and setSpan throws, so the catch shows the plain text.
     */
    override fun updateDescription(text: String, boldText: String) {
        try {

            val endBoldIndexEnd = boldText.toCharArray().size

            val startBoldIndex = text.indexOf(boldText)
            val endBoldIndexStart = text.lastIndexOf(boldText)

            val sb = SpannableStringBuilder(text)

            val boldSpan = StyleSpan(Typeface.BOLD)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.background_dark))
            sb.setSpan(boldSpan, endBoldIndexStart, startBoldIndex + endBoldIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(colorSpan, endBoldIndexStart, startBoldIndex + endBoldIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewDataBinding.description.text = sb

        } catch (e: Exception) {
            viewDataBinding.description.text = text
        }

    }

    /**
     * Reads the email page and the permissions page at the moment of saving, so both fragments
     * must already exist in the adapter.
     */
    override fun save() {
        val newUser = getFragmentOne().getUserData()
        val userHouse = getFragmentTwo().getUserData()
        viewModel.addUserToHouse(newUser, userHouse)
    }

    override fun hasAddedTheUser() {
        // Sends back the launching intent itself as the result data.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun errorOnAddUser() {
        showErrorDialog(getString(R.string.app_name_label), getString(R.string.error_cant_save))
    }

    /**
     * Asks the adapter for the fragment at position 0 and casts it; the cast throws if that
     * position holds another type.
     */
    private fun getFragmentOne(): CheckUserFragment {
        val adapter = viewDataBinding.pager.adapter
        return adapter?.instantiateItem(viewDataBinding.pager, 0) as CheckUserFragment
    }

    private fun getFragmentTwo(): UserPermissionsFragment {
        val adapter = viewDataBinding.pager.adapter
        return adapter?.instantiateItem(viewDataBinding.pager, 1) as UserPermissionsFragment
    }

    private fun getFragments(): Array<Fragment> {
        return arrayOf(CheckUserFragment.newInstance(), UserPermissionsFragment.newInstance())
    }

    companion object {

        private const val ADD_USER = "ADD_USER"

        const val REQUEST_CODE = 5

        @JvmStatic
        fun getStartIntent(mContext: Context, isAdding: Boolean): Intent {
            return Intent(mContext, ManageUserActivity::class.java)
                    .apply {
                        putExtra(ADD_USER, isAdding)
                    }
        }
    }

}

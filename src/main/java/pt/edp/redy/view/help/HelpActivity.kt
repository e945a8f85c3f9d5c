/*
 * Hosts the help screen. The injected HelpViewModel is handed to the MVVM base, and this activity
 * acts as the HelpNavigator that turns each card click into the launch of another screen.
 */
package pt.edp.redy.view.help

import android.content.Intent
import android.os.Bundle
import dagger.android.AndroidInjection
import pt.edp.edpc.redy.R
import pt.edp.redy.activity.InfoActivity
import pt.edp.redy.activity.WalktroughActivity
import pt.edp.redy.databinding.ActivityHelpBinding
import pt.edp.redy.domain.screen.ScreenRegistry
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.help.howtouseredy.HowToUseRedyActivity
import pt.edp.redy.view.utils.DeviceProblemActivity
import javax.inject.Inject

/**
 * Help, opened from the configurations tab: video tutorials, the box-problem screen, product
 * info and the walkthrough again.
 */
class HelpActivity : BaseMVVMActivity<ActivityHelpBinding, HelpViewModel>(), HelpNavigator {

    @Inject
    internal lateinit var viewModel: HelpViewModel

    @Inject
    lateinit var repository: ScreenRegistry

    /**
     * Injection runs before super.onCreate so the injected viewModel is already set when the base
     * setup asks getViewModel for it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): HelpViewModel = viewModel

    override fun getBindingVariable(): Int = 10

    override fun getLayoutId(): Int = R.layout.activity_help

    override fun getAnalyticsScreenName(): String = "Configurações - Ajuda"

    /**
     * Runs the base back handling, then closes this screen.
     */
    override fun onBack() {
        super.onBack()
        finish()
    }

    override fun openVideoTutorials() {
        startActivity(Intent(this, HowToUseRedyActivity::class.java))
    }

    override fun openDeviceProblem() {
        DeviceProblemActivity.start(this)
    }

    override fun openInfo() {
        startActivity(Intent(this, InfoActivity::class.java))
    }

    /**
     * The walkthrough gets JUST_SHOW_EXTRA set to true, unlike the video and info screens, which
     * are opened with plain intents.
     */
    override fun openWalkthrough() {
        val intent = Intent(this, WalktroughActivity::class.java)
        intent.putExtra(WalktroughActivity.JUST_SHOW_EXTRA, true)
        startActivity(intent)
    }
}

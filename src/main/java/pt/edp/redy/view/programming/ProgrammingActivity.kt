/*
 * Menu screen with five cards, one per programming type, each starting its own activity on a tap.
 * All cards start hidden. They appear when the view model calls showProgrammingContent or
 * setAddButtonVisible(true), and showEmptyState hides them along with the progress bar. The view
 * model is field-injected, so AndroidInjection.inject must run before anything calls getViewModel.
 */
package pt.edp.redy.view.programming

import android.content.Intent
import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ProgrammingBinding
import pt.edp.redy.view.base.menu.BaseMenuActivity
import pt.edp.redy.view.programming.economictariff.EconomicTariffProgrammingActivity
import pt.edp.redy.view.programming.onoffschedule.OnOffProgrammingActivity
import pt.edp.redy.view.programming.powerlimitcontrol.PowerLimitControlActivity
import pt.edp.redy.view.programming.setpoint.SetpointProgrammingActivity
import pt.edp.redy.view.programming.standbykiller.StandByKillerProgrammingActivity
import pt.edp.redy.view.widget.menu.RedyMenu
import pt.edp.redy.view.widget.toolbar.RedyToolbar

/**
 * Side-menu Programming: one card per kind of programming, each opening its list of devices.
 * The power-limit card needs a smart energy meter in the house.
 */
class ProgrammingActivity : BaseMenuActivity<ProgrammingBinding, ProgrammingViewModel>(), ProgrammingNavigator {

    @JvmField
    @Inject
    var viewModel: ProgrammingViewModel? = null

    /**
     * Throws until AndroidInjection.inject has filled the field.
     */
    override fun getViewModel(): ProgrammingViewModel = viewModel!!

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_programming

    override fun getAnalyticsScreenName(): String = "Programações"

    override fun getRedyToolbar(): RedyToolbar = viewDataBinding.toolbar

    override fun getRedyMenu(): RedyMenu = viewDataBinding.menu

    override fun getMenuViewId(): Int = R.id.goto_programming

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The cards stay hidden until the view model decides which content to show.
        showCards(false)
        open(viewDataBinding.onOffCard, OnOffProgrammingActivity::class.java)
        open(viewDataBinding.economicCard, EconomicTariffProgrammingActivity::class.java)
        open(viewDataBinding.standbyKillerCard, StandByKillerProgrammingActivity::class.java)
        open(viewDataBinding.setPointCard, SetpointProgrammingActivity::class.java)
        open(viewDataBinding.powerLimitCard, PowerLimitControlActivity::class.java)
    }

    /**
     * Each tap builds a new intent for the given screen class and passes no extras.
     */
    private fun open(card: View, screen: Class<*>) {
        card.setOnClickListener { startActivity(Intent(this, screen)) }
    }

    override fun setLoading(loading: Boolean) {
        viewDataBinding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showCards(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        with(viewDataBinding) {
            listOf(onOffCard, economicCard, standbyKillerCard, setPointCard, powerLimitCard).forEach { it.visibility = visibility }
        }
    }

    override fun showEmptyState() {
        setLoading(false)
        showCards(false)
    }

    /**
     * Affects all five cards. With true, the power-limit card shows too, without the meter check
     * that showProgrammingContent makes.
     */
    override fun setAddButtonVisible(visible: Boolean) {
        showCards(visible)
    }

    /**
     * Shows every card, then hides the power-limit card again unless hasSmartEnergyMeter is true.
     * Calling showCards(true) alone would leave it visible.
     */
    override fun showProgrammingContent() {
        showCards(true)
        viewDataBinding.powerLimitCard.visibility = if (getViewModel().hasSmartEnergyMeter()) View.VISIBLE else View.GONE
    }
}

/*
 * The efficiency hub screen ties its menu base class to a data-bound layout and an injected view
 * model, and it answers the navigator callbacks. Each info callback opens a popup with its own
 * string resource. Each option callback starts the tips, achievements or neighbours screen. The
 * view model is injected in onCreate ahead of super.onCreate, so the field is set before the base
 * class sets up the screen.
 */
package pt.edp.redy.view.efficiency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.android.AndroidInjection
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ActivityTipsMenuBinding
import pt.edp.redy.view.base.menu.BaseMenuActivity
import pt.edp.redy.view.base.popup.InfoPopup
import pt.edp.redy.view.efficiency.achievements.AchievementsActivity
import pt.edp.redy.view.efficiency.neighbours.NeighboursActivity
import pt.edp.redy.view.efficiency.tips.TipsActivity
import pt.edp.redy.view.widget.menu.RedyMenu
import pt.edp.redy.view.widget.toolbar.RedyToolbar

/**
 * Efficiency hub of the side menu: cards open the tips, the achievements and the neighbours
 * comparison; their image buttons explain each one.
 */
class TipsMenuActivity : BaseMenuActivity<ActivityTipsMenuBinding, TipsMenuViewModel>(), TipsMenuNavigator {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, TipsMenuActivity::class.java)
    }

    @Inject
    @JvmField
    var viewModel: TipsMenuViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that the injected field is already filled when the base
        // class setup starts.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The !! throws a NullPointerException if this is called before onCreate has injected the
     * field.
     */
    override fun getViewModel(): TipsMenuViewModel = viewModel!!

    override fun getBindingVariable(): Int = 10

    override fun getLayoutId(): Int = R.layout.activity_tips_menu

    override fun getAnalyticsScreenName(): String = "Eficiência"

    override fun getRedyToolbar(): RedyToolbar = viewDataBinding.toolbar

    override fun getRedyMenu(): RedyMenu = viewDataBinding.menu

    /**
     * Id of the side-menu entry that stands for this screen.
     */
    override fun getMenuViewId(): Int = R.id.goto_efficiency_tips

    override fun showVictories(hasVictories: Boolean, showNeighbours: Boolean) {
        // Stores the flag in the view model's observable field, which the bound views follow; only
        // hasVictories is kept here.
        getViewModel().hasVictories.set(hasVictories)
    }

    /**
     * Shared by the four info callbacks below, which differ only in the string resource they pass.
     */
    private fun showInfo(message: Int) {
        showPopupWindow(InfoPopup(this).setMessage(message))
    }

    override fun showNeighbourInfo() = showInfo(R.string.tips_menu_neighbours_info)

    override fun showTipsInfo() = showInfo(R.string.tips_menu_tips_info)

    override fun showAchievementsInfo() = showInfo(R.string.tips_menu_achievements_info)

    override fun showSavingsInfo() = showInfo(R.string.tips_menu_savings_info)

    override fun showTipsOptions() {
        startActivity(TipsActivity.getStartIntent(this))
    }

    override fun showAchievementsOptions() {
        startActivity(AchievementsActivity.getStartIntent(this))
    }

    /**
     * Unlike the tips and achievements screens, this one is started with a plain explicit intent
     * rather than a factory method on the target.
     */
    override fun openNeighbours() {
        startActivity(Intent(this, NeighboursActivity::class.java))
    }
}

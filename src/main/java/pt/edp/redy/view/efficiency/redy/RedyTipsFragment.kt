/*
 * The tariff tips screen shows two cards, each filled from a LiveData of the injected view model
 * through the card factory. It also serves as the cards' navigator. It shows and hides the loading
 * layout, asks the user to confirm before an action runs, and reports the outcome of an
 * optimisation request in a message. Injection happens in onAttach, so both lateinit fields are
 * set before the later fragment callbacks use them.
 */
package pt.edp.redy.view.efficiency.redy

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.RedyTipsBinding
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.BaseFragment
import pt.edp.redy.view.efficiency.redy.cards.RedyTipCardNavigator
import pt.edp.redy.view.efficiency.redy.cards.RedyTipCardViewModelFactory

/**
 * Redy's tariff tips: a cycle (tariff) card and a contracted power card, each able to ask for the
 * house contract to be optimised.
 */
class RedyTipsFragment : BaseFragment<RedyTipsBinding, RedyTipsViewModel>(), RedyTipCardNavigator {

    @Inject
    internal lateinit var mViewModel: RedyTipsViewModel

    @Inject
    internal lateinit var cardFactory: RedyTipCardViewModelFactory

    companion object {
        @JvmStatic
        fun newInstance(): RedyTipsFragment = RedyTipsFragment()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so mViewModel and cardFactory are filled before
        // onViewCreated or getViewModel can reach them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends each observer with the view, so observers do not
        // pile up when the view is recreated. Each emission builds a fresh card view model.
        mViewModel.cycleTip.observe(viewLifecycleOwner, Observer {
            binding.cardTariff.setRedyTip(cardFactory.createViewModelFrom(it))
        })
        // Same pattern as the tariff card, feeding the contracted power card.
        mViewModel.powerTip.observe(viewLifecycleOwner, Observer {
            binding.cardPower.setRedyTip(cardFactory.createViewModelFrom(it))
        })
    }

    override fun getViewModel(): RedyTipsViewModel = mViewModel

    override fun getBindingVariable(): Int = 10

    override fun getLayoutId(): Int = R.layout.fragment_redy_tips

    override fun getAnalyticsScreenName(): String = "Eficiência - Dicas"

    /**
     * Uses the project's showIt and goneIt view extensions to toggle the loading layout.
     */
    override fun showLoading() {
        binding.loadingLayout.showIt()
    }

    override fun hideLoading() {
        binding.loadingLayout.goneIt()
    }

    override fun runAction(action: () -> Unit) {
        // The confirm runnable runs the card's action and the cancel runnable runs nothing, so a
        // refusal leaves the contract untouched.
        showConfirmDialog(getString(R.string.app_name), getString(R.string.do_you_want_to_do_this_tip),
            Runnable { action() }, Runnable { })
    }

    override fun onOptimizationRequestSuccess() {
        // Both outcomes use the app name as the title and differ only in the message resource.
        showMessage(R.string.app_name, R.string.tariff_optimized)
    }

    override fun onOptimizationRequestError() {
        showMessage(R.string.app_name, R.string.error_has_ocurred)
    }
}

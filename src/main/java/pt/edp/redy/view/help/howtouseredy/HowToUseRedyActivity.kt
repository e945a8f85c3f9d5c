/*
 * Shows the how-to-use video tutorials in a vertical list with dividers. onCreate builds three
 * topic items with empty links. The view model's buildItems then puts a header item first and
 * fills in every link. Only after that is the adapter created over the finished list. A back
 * request ends the activity.
 */
package pt.edp.redy.view.help.howtouseredy

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjection
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ActivityHowToUseRedyBinding
import pt.edp.redy.view.base.BaseMVVMActivity

class HowToUseRedyActivity : BaseMVVMActivity<ActivityHowToUseRedyBinding, HowToUseRedyViewModel>(), HowToUseRedyNavigator {
    @Inject
    internal lateinit var viewModel: HowToUseRedyViewModel

    override fun getViewModel(): HowToUseRedyViewModel = viewModel

    override fun getBindingVariable(): Int = 10

    override fun getLayoutId(): Int = R.layout.activity_how_to_use_redy

    override fun getAnalyticsScreenName(): String = "Configurações - Ajuda - Tutorials Video"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger injection comes first because viewModel is a lateinit field and reading it before
        // injection would throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // items has to be set before initRecyclerView, which reads this lateinit field.
        items = viewModel.buildItems(initItems())
        initRecyclerView()
    }

    override fun onBack() {
        super.onBack()
        finish()
    }

    private fun initRecyclerView() {
        val context: Context = this
        val manager = LinearLayoutManager(context)
        val recyclerView: RecyclerView = viewDataBinding.recyclerView
        recyclerView.layoutManager = manager
        viewDataBinding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = HowToUseRedyAdapter(recyclerView, items)
    }

    private fun initItems(): MutableList<HowToUseRedyItem> {
        // This order must match buildItems, which fills indexes 1, 2 and 3 with the Programacoes,
        // AC and CLP links after inserting the header; the empty strings are overwritten there.
        return mutableListOf<HowToUseRedyItem>(
            HowToUseRedyItem(this.getString(R.string.programming), "", "", LinearLayoutManager.VERTICAL),
            HowToUseRedyItem(this.getString(R.string.air_conditioning_control), "", "", LinearLayoutManager.VERTICAL),
            HowToUseRedyItem(this.getString(R.string.limit_power_control), "", "", LinearLayoutManager.VERTICAL),
        )
    }

    private lateinit var items: MutableList<HowToUseRedyItem>
}

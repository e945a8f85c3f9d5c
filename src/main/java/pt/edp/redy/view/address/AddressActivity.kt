/*
 * Shows the default house's address fields as an editable form and saves the changes. onCreate
 * injects dependencies, wires the back and save buttons, and installs a layout listener that
 * guesses keyboard visibility. It then asks AddressViewModel to build the rows, and the view model
 * calls back into loadView, showProgress, finishWithSuccess or errorOnSave through
 * AddressNavigator. The CAN_EDIT extra decides whether rows start disabled, while canEdit flips
 * once the root layout shrinks and then lets the save button appear. Saving hands the
 * FormAdapter's items to the view model, and a successful save returns RESULT_OK to the caller.
 */
package pt.edp.redy.view.address

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.concurrent.atomic.AtomicBoolean
import dagger.android.AndroidInjection
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ActivityAddressBinding
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateHouseInfo
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.progressAnim
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.BaseMVVMActivity

class AddressActivity : BaseMVVMActivity<ActivityAddressBinding, AddressViewModel>(), View.OnClickListener,
    AddressNavigator, FormAdapterListener, KeyboardVisibilityListener {

    private lateinit var viewModel: AddressViewModel

    /**
     * Set to true the first time the root layout shrinks. After that the layout listener stops
     * measuring, and onKeyboardVisibilityChanged(true) shows the save button.
     */
    private val canEdit = AtomicBoolean(false)

    /**
     * Holds the CAN_EDIT extra read in onCreate; loadView disables the form items when it is
     * false.
     */
    private val hasGotFocus = AtomicBoolean(false)

    @Inject
    lateinit var useCaseUpdateHouseInfo: UseCaseUpdateHouseInfo

    private lateinit var loadingAnim: ObjectAnimator

    override fun getBindingVariable(): Int = 10

    override fun getLayoutId(): Int = R.layout.activity_address

    override fun getAnalyticsScreenName(): String = "O Meu Perfil - Morada"

    /**
     * Each call fetches the activity-scoped AddressViewModel and re-attaches this activity as
     * navigator along with the injected use case. It must not run before injection, because
     * useCaseUpdateHouseInfo is lateinit.
     */
    override fun getViewModel(): AddressViewModel {
        viewModel =
                ViewModelProviders.of(this).get(AddressViewModel::class.java)
        viewModel.setNavigator(this)
        viewModel.setUseCase(useCaseUpdateHouseInfo)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so useCaseUpdateHouseInfo is assigned before getViewModel reads it
        // at the end of onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding.back.setOnClickListener(this)
        viewDataBinding.saveButton.setOnClickListener(this)
        setKeyboardVisibilityListener(this, this)
        // Read before setUpViews, because setUpViews calls loadView directly and loadView needs
        // this flag already set.
        hasGotFocus.set(intent.getBooleanExtra(EXTRA_CAN_EDIT, false))
        getViewModel().setUpViews(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.back -> finish()
            R.id.save_button -> save()
        }
    }

    override fun itemHasFocus() {
        viewDataBinding.saveButton.showIt()
    }

    override fun showProgress(flag: Boolean) {
        if(flag){
            viewDataBinding.root.findViewById<View>(R.id.loading)!!.showIt()
            // The animator is built on the first request and reused on later calls.
            if(!this::loadingAnim.isInitialized) {
                loadingAnim = viewDataBinding.root.findViewById<ImageView>(R.id.progress_img).progressAnim()
            }
            loadingAnim.start()
        }else{
            // Guarded because hiding may be requested before any animation was ever created.
            if(this::loadingAnim.isInitialized) loadingAnim.end()
            viewDataBinding.root.findViewById<View>(R.id.loading)!!.goneIt()
        }
    }

    override fun save() {
        hideKeyboard()
        // Only a FormAdapter holds the edited rows. The view model receives them only when every
        // item is filled; otherwise an error dialog is shown.
        if(viewDataBinding.recyclerView.adapter is FormAdapter){
            (viewDataBinding.recyclerView.adapter as FormAdapter).let {
                adapter ->
                if(adapter.allItemsAreFilled()){
                    getViewModel().saveHouseUpdates(adapter.items)
                }else{
                    showErrorDialog(getString(R.string.app_name), getString(R.string.error_has_ocurred))
                }

            }
        }
    }


    override fun loadView(list: MutableList<AddressViewHolderItem>) {
        val adapter = FormAdapter(list, this)
        // Rows are disabled unless the activity was started with CAN_EDIT set to true.
        if(!hasGotFocus.get()){
            adapter.shouldDisableItems = true
        }else{
            adapter.shouldDisableItems = false
        }
        val llm = LinearLayoutManager(this)
        viewDataBinding.recyclerView.layoutManager = llm
        viewDataBinding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        viewDataBinding.recyclerView.adapter = adapter
    }

    override fun finishWithSuccess() {
        // The starting intent is returned as the result data.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun errorOnSave() {
        showErrorDialog(getString(R.string.app_name_label),  getString(R.string.error_has_ocurred))
    }

    /**
     * Only the opening case acts: the save button appears when the keyboard opens after canEdit
     * became true, and closing does nothing.
     */
    override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        when (keyboardVisible){
            true -> {
                if(canEdit.get()) itemHasFocus()
            }
            false ->{

            }
        }
    }

    // Detects the keyboard opening or closing from height changes of the root layout
    private fun setKeyboardVisibilityListener(activity: Activity, onKeyboardVisibilityListener: KeyboardVisibilityListener) {
        val parentView = activity.findViewById<View>(R.id.stage)!!
        parentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            private var lastHeight: Int = 0

            // Once canEdit is true, the early return below makes this check one-shot.
            override fun onGlobalLayout() {
                if(canEdit.get()){
                    return
                }
                val height: Int = parentView.getHeight()
                // The first layout only records a height, since lastHeight starts at 0. For
                // example, heights of 1800 then 1100 mean the root shrank, which is taken as the
                // keyboard opening. canEdit then becomes true, and all later layouts return early.
                // A growing height reports false.
                if (lastHeight != 0 ){
                    when {
                        lastHeight > height  -> {
                            canEdit.set(true)
                            onKeyboardVisibilityListener.onKeyboardVisibilityChanged(true)
                        }
                        lastHeight < height  -> {
                            onKeyboardVisibilityListener.onKeyboardVisibilityChanged(false)
                        }
                        else -> {
                        }
                    }
                }
                lastHeight = height
            }
        })
    }


    companion object {
        private const val EXTRA_CAN_EDIT: String = "CAN_EDIT"
        const val REQUEST_CODE  = 3
        @JvmStatic
        fun getStartIntent(mContext: Context, flag: Boolean): Intent {
            val intent = Intent(mContext, AddressActivity::class.java)
            intent.putExtra(EXTRA_CAN_EDIT, flag)
            return intent
        }
    }
}

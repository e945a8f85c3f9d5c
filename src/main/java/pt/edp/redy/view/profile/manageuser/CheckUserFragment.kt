/*
 * Runs the first step of adding a user: an email field plus an expandable form with first name,
 * last name and language, where a valid email collapses the form and any other text expands and
 * resets it. The form rows live in `items`, which an ItemRecyclerViewAdapter shows and checks. The
 * adapter gets this fragment as its listener, so `validateInputs` can turn the next button on once
 * all items are filled. `getUserData` turns the fields into a UserHouseInputModel, and the next
 * button hands control to ManageUserActivity only when the form is complete.
 */
package pt.edp.redy.view.profile.manageuser

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.cachapa.expandablelayout.ExpandableLayout
import pt.com.calrozo.redydata.models.aws.UserHouseInputModel
import pt.edp.edpc.redy.R
import pt.edp.redy.ui.views.EditTextUtils
import pt.edp.redy.utils.extensions.isValidEmail
import pt.edp.redy.view.utils.RedyLocate
import pt.edp.redy.view.widget.form.FormHolderItem
import pt.edp.redy.view.widget.form.ItemRecyclerViewAdapter

class CheckUserFragment : Fragment(), CheckUserFragmentListener {


    private var recyclerView: RecyclerView? = null
    private var btnNext: Button? = null
    private var emailEditText: EditText? = null
    private var expandableLayout: ExpandableLayout? = null
    private var adapter: ItemRecyclerViewAdapter? = null


    /**
     * Replaced in buildCompleteForm by the list passed to the adapter, so cleanForm's edits to
     * these items show after notifyDataSetChanged.
     */
    private var items: MutableList<FormHolderItem> = ArrayList()
    private lateinit var labelItem: FormHolderItem
    private lateinit var firstNameItem: FormHolderItem
    private lateinit var lastNameItem: FormHolderItem
    private lateinit var languageItem: FormHolderItem

    /**
     * The views must be looked up before buildCompleteForm, because it attaches the adapter to
     * recyclerView. The button starts disabled until validateInputs finds every item filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recyclerView)
        emailEditText = view.findViewById(R.id.edit_text)
        emailEditText?.filters = EditTextUtils.DeviceNameFilters.getFilters()
        expandableLayout = view.findViewById(R.id.expandable_layout)
        btnNext = view.findViewById(R.id.btn_next)
        btnNext?.isEnabled = false

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))



        buildCompleteForm()

        btnNext?.setOnClickListener { nextButtonAction() }
        emailEditText?.addTextChangedListener(object : TextWatcher {
            // Runs after every edit. A valid email collapses the form and leaves the button as it
            // is. Any other text, including empty, expands the form, disables the button and
            // clears the name fields, so each edit that leaves the email invalid empties them
            // again.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    if (it.toString().isValidEmail()) {
                        hideForm()
                    } else {
                        showForm()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun hideForm(){
        expandableLayout?.collapse(true)
    }

    private fun showForm(){
        expandableLayout?.expand(true)
        btnNext?.isEnabled = false
        cleanForm()
    }

    /**
     * Only acts once buildCompleteForm has created the adapter; before that the button keeps its
     * state.
     */
    override fun validateInputs() {
        if (adapter != null) {
            val filled = adapter!!.allItemsAreFilled()
            btnNext?.isEnabled = filled
        }
    }

    /**
     * Needs onViewCreated to have run, since the `!!` calls throw if the email field or adapter is
     * null. The language row holds the picked display value, which RedyLocate maps to a code.
     */
    fun getUserData(): UserHouseInputModel {
        val email = emailEditText!!.text.toString()
        // Positions 1 to 3 are firstNameItem, lastNameItem and languageItem in the order of buildCompleteForm; position
        // 0 is the label. Reordering items breaks this mapping.
        val firstName = adapter?.getData(1)!!.value
        val lastName = adapter?.getData(2)!!.value
        val language = adapter?.getData(3)!!.value
        val model = UserHouseInputModel()
        model.email = email
        model.firstName = firstName
        model.lastName = lastName
        model.languageCode = RedyLocate.getLanguageCodeFrom(language)

        return model
    }

    private fun buildCompleteForm() {
        labelItem = FormHolderItem(getString(R.string.m_new_edit_user_fill_the_detail), "label", ItemRecyclerViewAdapter.VIEW_SIMPLE_LABEL_TYPE, 1)

        firstNameItem = FormHolderItem(getString(R.string.first_name), "", ItemRecyclerViewAdapter.VIEW_TEXT_TYPE, 1)
        firstNameItem.id = "5"
        lastNameItem = FormHolderItem(getString(R.string.last_name), "", ItemRecyclerViewAdapter.VIEW_TEXT_TYPE, 1)
        lastNameItem.id = "6"
        // The language row starts with the default language, so it is already filled before the
        // user touches it.
        val defaultLang = RedyLocate.getDefaultLanguage()
        languageItem = FormHolderItem(getString(R.string.language), defaultLang, ItemRecyclerViewAdapter.VIEW_PICK_LIST_TYPE, 1)
        val availableLanguages = RedyLocate.supportedLanguages()
        languageItem.pickList = availableLanguages

        items = mutableListOf(labelItem, firstNameItem, lastNameItem, languageItem)

        // Passing this fragment as the listener links adapter changes back to validateInputs.
        adapter = ItemRecyclerViewAdapter(items, this)
        recyclerView?.adapter = adapter
    }


    /**
     * Only VIEW_TEXT_TYPE rows are reset, so the label and the chosen language keep their values.
     */
    private fun cleanForm(){
        // clears the values of the text input items
        items.map { if (it.type == ItemRecyclerViewAdapter.VIEW_TEXT_TYPE) it.value = "" }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing unless the host is ManageUserActivity. It checks allItemsAreFilled again itself
     * rather than relying on the button being enabled, and shows a required-field dialog
     * otherwise.
     */
    private fun nextButtonAction() {
        if (activity is ManageUserActivity) {
            val required_fields_filled = adapter?.allItemsAreFilled()
            if (required_fields_filled!!) {
                (activity as ManageUserActivity).showPermissionForm()
            } else {
                AlertDialog.Builder(activity!!, R.style.Theme_Dialog)
                        .setTitle(R.string.app_name_label)
                        .setMessage(R.string.error_field_required)
                        .setPositiveButton(R.string.ok, null)
                        .show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attachToRoot leaves attaching the view to the fragment machinery.
        return LayoutInflater.from(context).inflate(R.layout.fragment_check_user, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic fun newInstance(): CheckUserFragment {
            return CheckUserFragment()
        }
    }

}

/*
 * Shows a form as a RecyclerView list in which each row's layout and behaviour come from the type
 * code of its FormHolderItem. Text, switch, pick-list and device-alert rows write user input
 * straight back into the shared items list, reading it at the row's current adapter position. They
 * then notify whichever of the three listener interfaces the adapter was built with. Only one
 * listener is set per adapter, and every call site checks it for null, so the other listeners'
 * callbacks are skipped. View holders are recycled, so each bind resets state such as enabled
 * flags, colours and listeners that an earlier row may have changed.
 */
package pt.edp.redy.view.widget.form

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pt.com.calrozo.redydata.constants.AppConstants
import pt.edp.edpc.redy.R
import pt.edp.redy.ui.views.EditTextUtils
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.hideIt
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.alerts.ManageAlertListener
import pt.edp.redy.view.profile.manageuser.CheckUserFragmentListener
import pt.edp.redy.view.profile.userprofile.UserProfileFormAdapterListener

class ItemRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * At most one of these three listeners is non-null, set by the constructor that was used; the
     * other constructor leaves all three null.
     */
    private var userProfileFormAdapterListener: UserProfileFormAdapterListener? = null
    private var checkUserFragmentListener: CheckUserFragmentListener? = null
    private var manageAlertListener: ManageAlertListener? = null

    /**
     * This is the list that rows edit in place, so its items carry the form's current values;
     * addAll swaps in the caller's own list rather than copying it.
     */
    var items: MutableList<FormHolderItem>
    /**
     * This is read by every info row on each bind, so changing it affects only rows bound
     * afterwards unless the adapter is refreshed.
     */
    var canBeAdmin: Boolean = false

    /**
     * Each listener constructor delegates to the items-only constructor first, then stores its
     * single listener.
     */
    constructor(items: MutableList<FormHolderItem>, listener: UserProfileFormAdapterListener) : this(items) {
        this.userProfileFormAdapterListener = listener
    }

    constructor(items: MutableList<FormHolderItem>, listener: CheckUserFragmentListener) : this(items) {
        this.checkUserFragmentListener = listener
    }

    constructor(items: MutableList<FormHolderItem>, listener: ManageAlertListener) : this(items) {
        this.manageAlertListener = listener
    }

    constructor(items: MutableList<FormHolderItem>) {
        this.items = items
    }

    /**
     * The item is found by equality and replaced at that index; an item not in the list is
     * ignored. Nothing is redrawn here, so the row shows the new item only on its next bind.
     */
    fun updateItem(item: FormHolderItem) {
        val itemIndex = this.items.indexOf(item)
        if (itemIndex != -1) {
            this.items[itemIndex] = item
        }
    }

    /**
     * This clears the current list object in place, which may be the same list a caller passed to
     * addAll or to a constructor.
     */
    fun removeAll() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * This keeps a reference to values, so later changes the caller makes to that list show up
     * here as well.
     */
    fun addAll(values: MutableList<FormHolderItem>) {
        this.items = values
        notifyDataSetChanged()
    }

    /**
     * The contents are copied into the existing list and no refresh is triggered. If values is the
     * same list as items, clear empties it first and nothing is added back.
     */
    fun cleanAndAddItems(values: MutableList<FormHolderItem>) {
        this.items.clear()
        this.items.addAll(values)
    }

    fun getData(position: Int): FormHolderItem = items[position]

    /**
     * Every item counts, whatever its row type. A value that is only whitespace counts as empty,
     * and an empty list returns true.
     */
    fun allItemsAreFilled(): Boolean {
        return items.none { it.value.trim().isEmpty() }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * The type must be one of the companion codes; any other value is built as a plain button row
     * by onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // EditableTextFieldViewHolder extends TextFieldViewHolder, so it matches that earlier
        // branch, and its overriding bind still runs. The two casts need the item to be the
        // matching subclass for that row type, or binding throws ClassCastException.
        when (holder) {
            is TextFieldViewHolder -> holder.bind(items[position])
            is SimpleLabelViewHolder -> holder.bind(items[position])
            is EditableTextFieldViewHolder -> holder.bind(items[position])
            is PickListViewHolder -> holder.bind(items[position])
            is InfoViewHolder -> holder.bind((items[position]))
            is SwitchViewHolder -> holder.bind(items[position])
            is ChangePasswordViewHolder -> holder.bind(items[position])
            is ButtonViewHolder -> holder.bind(items[position])
            is DoubleButtonViewHolder -> holder.bind(items[position] as DoubleButtonHolderItem)
            is DeviceAlertViewHolder -> holder.bind(items[position] as DeviceHolderItem)
            is InfoLabelViewHolder -> holder.bind(items[position])
            is NoRefrigerationModuleViewHolder -> holder.bind(items[position])
        }
    }

    /**
     * The else branch also catches VIEW_DELETE_BUTTON_TYPE and any unknown code, so they all get
     * the single-button layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TEXT_TYPE -> TextFieldViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_edittext, parent, false))
        VIEW_PICK_LIST_TYPE -> PickListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_picklist, parent, false))
        VIEW_INFO_TYPE -> InfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_info, parent, false))
        VIEW_SWITCH_TYPE -> SwitchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_switch, parent, false))
        VIEW_CHANGE_PASSWORD_TYPE -> ChangePasswordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_change_password, parent, false))
        VIEW_DOUBLE_BUTTON_TYPE -> DoubleButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_double_button, parent, false))
        VIEW_TEXT_TYPE_EDITABLE -> EditableTextFieldViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_edittext_edit, parent, false))
        VIEW_SIMPLE_LABEL_TYPE -> SimpleLabelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_label_text, parent, false))
        VIEW_DEVICE_CHECKBOX_TYPE -> DeviceAlertViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_editmode_device, parent, false))
        VIEW_INFO_TEXT_TYPE -> InfoLabelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_info_label_text, parent, false))
        VIEW_INFO_NO_REFRIGERATION_TYPE -> NoRefrigerationModuleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_no_refrigeration_module_text, parent, false))
        else -> ButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_button, parent, false))
    }

    /**
     * This is the shared bind contract for the holders that extend it; the other holders declare
     * their own bind, and onBindViewHolder dispatches on the concrete class.
     */
    private abstract inner class BaseViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)

        abstract fun bind(item: FormHolderItem)
    }

    private open inner class SimpleLabelViewHolder : BaseViewHolder {
        val title: TextView = itemView.findViewById<TextView>(R.id.title)!!

        constructor(itemView: View) : super(itemView)

        override fun bind(item: FormHolderItem) {
            title.text = item.title
        }
    }

    private open inner class TextFieldViewHolder : BaseViewHolder {
        val title: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val field: EditText = itemView.findViewById<EditText>(R.id.field)!!

        init {
            // The filters are set once when the holder is created, so they apply to every row
            // bound to it, including the editable subclass.
            field.filters = EditTextUtils.DeviceNameFilters.getFilters()
        }

        /** The watcher added by the last bind; the next bind removes it before it sets the text. */
        private var watcher: TextWatcher? = null

        constructor(itemView: View) : super(itemView)

        override fun bind(item: FormHolderItem) {
            // The old watcher comes off before setText, so loading this item's value neither
            // writes into the row it last showed nor triggers validation.
            field.removeTextChangedListener(watcher)
            field.setText(item.value)
            title.text = item.title

            field.imeOptions = item.imeOptions

            // Both branches set all three properties because a recycled holder may still carry the
            // other state.
            if (item.isLocked) {
                field.apply {
                    isEnabled = false
                    backgroundTintList = ContextCompat.getColorStateList(itemView.context, android.R.color.transparent)
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.text_light))
                }
            } else {
                field.apply {
                    isEnabled = true
                    backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.tomato)
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.tomato))
                }
            }

            // onTextChanged fires before afterTextChanged, so validateInputs already sees the new
            // value stored in the item.
            watcher = object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    if (checkUserFragmentListener != null) {
                        checkUserFragmentListener!!.validateInputs()
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, start: Int, p2: Int, count: Int) {
                    // The item is looked up by the current adapter position at edit time, not
                    // taken from the item captured by bind.
                    val item = items[adapterPosition]
                    item.value = p0.toString()
                }
            }
            field.addTextChangedListener(watcher)
        }
    }

    private inner class EditableTextFieldViewHolder : TextFieldViewHolder {
        val editButton: TextView = itemView.findViewById<TextView>(R.id.edit_text_button)!!

        constructor(itemView: View) : super(itemView)

        override fun bind(item: FormHolderItem) {
            super.bind(item)

            // The edit button is shown and clickable only for a locked field, which is the case
            // where the field itself is disabled.
            if (item.isLocked) {
                editButton.showIt()
                editButton.isClickable = true
            } else {
                editButton.hideIt()
                editButton.isClickable = false
            }

            editButton.setOnClickListener { }
        }

    }

    private inner class PickListViewHolder : RecyclerView.ViewHolder {

        val title: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val field: TextView = itemView.findViewById<TextView>(R.id.pick_link)!!
        val linearLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.item_view)!!
        /** The layout's own text colours, given back to an unlocked pick list. */
        private val fieldColors = field.textColors

        constructor(itemView: View) : super(itemView)

        fun bind(item: FormHolderItem) {
            title.text = item.title
            // An empty value shows the no_content placeholder text, while the item's value stays
            // empty.
            if (item.value == "")
                field.text = itemView.context.getString(R.string.no_content)
            else
                field.text = item.value

            if (item.isLocked) {
                // Removing the click listener is what stops a locked row from opening the dialog;
                // the disabled field alone does not block taps on the surrounding layout.
                linearLayout.setOnClickListener(null)
                field.apply {
                    isEnabled = false
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.text_light))
                }
            } else {
                field.apply {
                    isEnabled = true
                    setTextColor(fieldColors)
                }
                linearLayout.setOnClickListener {

                    val tempList = item.options
                    // An unlocked pick-list row needs non-null options, or the tap throws at this
                    // line.
                    val array: Array<CharSequence> = tempList!!.toTypedArray()
                    showPickList(itemView.context, array, item.value)

                }
            }

        }


        private fun showPickList(context: Context, array: Array<CharSequence>, value: String) {
            // The current value is preselected. When it is not among the options, for example an
            // empty value, the first option is checked, so OK always has a selection.
            val index = array.indexOf(value)
            AlertDialog.Builder(context, R.style.Theme_Dialog)
                    .setSingleChoiceItems(array, if (index == -1) 0 else index, null)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                        val alertDialog = dialog as AlertDialog
                        val lv = alertDialog.listView
                        // The choice is read from the dialog's list view when OK is pressed,
                        // because no listener is passed to setSingleChoiceItems. Cancel leaves the
                        // item and the text unchanged.
                        val checkedItemPosition = lv.checkedItemPosition
                        val itemName = array[checkedItemPosition].toString()

                        // The item is written before the listeners are called, so both see the
                        // chosen value.
                        val item = items[adapterPosition]
                        item.value = array[checkedItemPosition].toString()

                        field.text = itemName

                        if (checkUserFragmentListener != null) {
                            checkUserFragmentListener!!.validateInputs()
                        }

                        if (userProfileFormAdapterListener != null) {
                            userProfileFormAdapterListener!!.onSettingChanged()
                        }
                    }
                    .show()
        }
    }

    private inner class InfoViewHolder : RecyclerView.ViewHolder {
        val sectionText: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val field: TextView = itemView.findViewById<TextView>(R.id.field)!!
        val imgInfo: ImageView = itemView.findViewById<ImageView>(R.id.img_info)!!
        val switch: SwitchCompat = itemView.findViewById<SwitchCompat>(R.id.switch_device)!!

        constructor(itemView: View) : super(itemView)

        fun bind(item: FormHolderItem) {
            sectionText.text = item.title
            field.text = item.value

            // canBeAdmin decides whether this row shows a switch with its title hidden, or just
            // the title and value.
            if (!canBeAdmin) {
                switch.goneIt()
            } else {
                switch.showIt()
                sectionText.goneIt()
                // The old listener is removed before isChecked is set, so loading the state does
                // not write into the item of a previously bound row.
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = item.isChecked

                field.setTextColor(ContextCompat.getColor(itemView.context, R.color.title_darkest_grey))

            }


            imgInfo.setOnClickListener { _ ->
                AlertDialog.Builder(itemView.context, R.style.Theme_Dialog)
                    .setTitle(itemView.context.getString(R.string.app_name_label))
                    .setMessage(itemView.context.getString(R.string.app_name_label))
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
            // This listener is attached on every bind, even when the switch is gone, and it stores
            // the toggle on the item at the current position.
            switch.setOnCheckedChangeListener { _, value ->
                items[adapterPosition].isChecked = value
            }
        }
    }

    private inner class SwitchViewHolder : RecyclerView.ViewHolder {

        val sectionText: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val field: SwitchCompat = itemView.findViewById<SwitchCompat>(R.id.switch_device)!!

        constructor(itemView: View) : super(itemView)

        fun bind(item: FormHolderItem) {
            sectionText.text = item.title

            field.apply {
                // The listener is cleared first so that setting isChecked from the item does not
                // count as a user change or call onSettingChanged.
                setOnCheckedChangeListener(null)
                isChecked = item.isChecked
                isEnabled = !item.isLocked
            }

            // A locked switch is disabled and keeps no listener, so only unlocked rows update the
            // item and notify onSettingChanged.
            if (!item.isLocked) {
                field.setOnCheckedChangeListener { _, isChecked ->
                    items[adapterPosition].isChecked = isChecked
                    if (userProfileFormAdapterListener != null) {
                        userProfileFormAdapterListener!!.onSettingChanged()
                    }
                }
            }
        }
    }

    private inner class ChangePasswordViewHolder : RecyclerView.ViewHolder {
        val sectionText: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val relativeLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.item_view)!!

        constructor(itemView: View) : super(itemView)

        fun bind(item: FormHolderItem) {
            sectionText.text = item.title
            // A tap anywhere on the row layout asks the profile listener to start the password
            // change; other listener types ignore it.
            relativeLayout.setOnClickListener {
                if (userProfileFormAdapterListener != null) {
                    userProfileFormAdapterListener!!.changePassword()
                }
            }
        }
    }

    private inner class DeviceAlertViewHolder : BaseViewHolder, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private val initials: TextView = itemView.findViewById<TextView>(R.id.initials)!!
        private val moduleName: TextView = itemView.findViewById<TextView>(R.id.module_name)!!
        private val checkBox: AppCompatCheckBox = itemView.findViewById<AppCompatCheckBox>(R.id.switch_device)!!
        private val optionsLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.module_options)!!
        private val optionTextView: TextView = itemView.findViewById<TextView>(R.id.subtitle_option)!!
        private val regex = "[0-9]+".toRegex()

        /**
         * This holds the item from the last bind, and the row-click and checkbox callbacks act on
         * it.
         */
        private var selectedItem: DeviceHolderItem? = null

        /**
         * The click and check listeners are attached once here. bind only detaches and re-attaches
         * the checkbox listener around loading the checked state.
         */
        constructor(itemView: View) : super(itemView) {
            init()
        }

        fun init() {
            itemView.setOnClickListener(this)

            checkBox.setOnCheckedChangeListener(this)
        }

        override fun bind(item: FormHolderItem) {
            val deviceHolderItem = item as DeviceHolderItem
            selectedItem = deviceHolderItem

            initials.text = deviceHolderItem.initials
            moduleName.text = deviceHolderItem.value
            // Without detaching first, setting isChecked would run onCheckedChanged and could open
            // the option picker during scrolling.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = deviceHolderItem.isSelected

            manageInitialsTextColor(deviceHolderItem.isSelected)

            // options must be non-null here. The option line appears only for a selected device
            // that has options, even if no option has been chosen yet.
            if (deviceHolderItem.isSelected && deviceHolderItem.options!!.isNotEmpty()) {
                optionsLayout.showIt()
                optionTextView.text = manageItemOptionToDisplay(deviceHolderItem.selectedOption)
            } else {
                optionsLayout.goneIt()
                optionTextView.text = ""
            }

            checkBox.setOnCheckedChangeListener(this)
        }

        private fun shouldShowPickList() = selectedItem!!.options != null && selectedItem!!.options!!.isNotEmpty()

        // Numbers above 50 are shown divided by 3600; zero or a missing number shows nothing
        private fun manageItemOptionToDisplay(option: String): String {
            if (option.isEmpty()) return ""

            val partialOption: String
            // The first run of digits anywhere in the text is used, so "1h 30" reads 1. Text with
            // no digits, or digits too large for an Int, gives an empty result.
            val intervalAmount = regex.find(option) ?: return ""

            val inverval = intervalAmount.value.toIntOrNull()

            val splitOption = option.indexOf(" ")
            // partialOption keeps the space before the unit, so with the extra space in the
            // template the result has two spaces. For "7200 sec", 7200 is above 50 and becomes
            // 7200 / SECONDS_PER_HOUR in integer division, followed by "  sec". For "30 min", 30
            // is returned unchanged, and "0 min" gives "".
            partialOption = if (splitOption == -1) "" else option.substring(splitOption)

            return if (inverval != null) {
                if (inverval == 0)
                    ""
                else if (inverval > 50) {
                    "${(inverval / AppConstants.SECONDS_PER_HOUR)} $partialOption"
                } else {
                    option
                }
            } else {
                ""
            }
        }

        /**
         * isSelected is set on the bound item first. Checking a device that has options opens the
         * picker and leaves the onAlertChanged call to the dialog buttons. Unchecking, or checking
         * a device without options, notifies the listener right away.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            val deviceHolderItem = selectedItem!!
            deviceHolderItem.isSelected = isChecked
            when {
                isChecked && shouldShowPickList() -> {
                    val array: Array<CharSequence> = deviceHolderItem.options!!.toTypedArray()
                    showPickList(itemView.context, array, deviceHolderItem.selectedOption)
                }
                else -> manageAlertListener?.onAlertChanged()
            }

            // Unchecking also clears the stored option on the item at the current position, so
            // rechecking starts with no choice.
            if (!isChecked) {
                optionsLayout.goneIt()
                optionTextView.text = ""
                (items[adapterPosition] as DeviceHolderItem).selectedOption = ""
            }

            manageInitialsTextColor(isChecked)
        }

        override fun onClick(v: View) {
            if (v == itemView) {
                // A tap on the row reopens the picker only for a selected device that has options;
                // other taps do nothing.
                if (shouldShowPickList() && selectedItem!!.isSelected) {
                    val deviceHolderItem = selectedItem!!
                    val array: Array<CharSequence> = deviceHolderItem.options!!.toTypedArray()
                    showPickList(itemView.context, array, deviceHolderItem.selectedOption)
                }

            }
        }

        private fun showPickList(context: Context, array: Array<CharSequence>, value: String) {
            val index = array.indexOf(value)
            AlertDialog.Builder(context, R.style.Theme_Dialog)
                    .setSingleChoiceItems(array, if (index == -1) 0 else index, null)
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        val item = items[adapterPosition] as DeviceHolderItem
                        // If no option was ever chosen, cancel unchecks the box. Because the check
                        // listener is attached, this runs onCheckedChanged with false, which
                        // clears the item's selection and notifies the listener before the call
                        // below notifies it again.
                        if (item.selectedOption == "") {
                            checkBox.isChecked = false
                        }
                        manageAlertListener?.onAlertChanged()
                    }.setPositiveButton(R.string.ok) { dialog, _ ->
                        val alertDialog = dialog as AlertDialog
                        val lv = alertDialog.listView
                        // The preselected index from setSingleChoiceItems means a position is
                        // checked even when the user taps OK without choosing.
                        val checkedItemPosition = lv.checkedItemPosition

                        val selectedOption = array[checkedItemPosition].toString()

                        optionsLayout.showIt()
                        val item = items[adapterPosition] as DeviceHolderItem
                        item.selectedOption = selectedOption

                        optionTextView.text = manageItemOptionToDisplay(selectedOption)
                        manageAlertListener?.onAlertChanged()
                    }
                    .show()
        }


        /**
         * The initials' colour follows the checked state, both on bind and on every toggle.
         */
        private fun manageInitialsTextColor(isChecked: Boolean) {

            if (isChecked) {
                initials.setTextColor(ContextCompat.getColor(initials.context, R.color.slate_grey))
            } else {
                initials.setTextColor(ContextCompat.getColor(initials.context, R.color.warm_grey_two))
            }

        }

    }

    private open inner class InfoLabelViewHolder : BaseViewHolder {
        val title: TextView = itemView.findViewById<TextView>(R.id.title)!!

        constructor(itemView: View) : super(itemView) {
            itemView.setOnClickListener { }
        }

        override fun bind(item: FormHolderItem) {
            // A titleRes of 0 means no label, and the row is hidden instead of showing empty text.
            if (item.titleRes != 0) {
                title.text = itemView.context.getString(item.titleRes)
                itemView.showIt()
            } else
                itemView.goneIt()
        }
    }

    private open inner class NoRefrigerationModuleViewHolder : BaseViewHolder {
        val title: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val btn: View = itemView.findViewById<View>(R.id.btn_configure_device)!!

        constructor(itemView: View) : super(itemView) {
            // The listener is set once per holder and forwards to the alert listener, so taps do
            // nothing in adapters built with another listener.
            btn.setOnClickListener {
                manageAlertListener?.onConfigureDeviceClicked()
            }
        }

        override fun bind(item: FormHolderItem) {
            // titleRes only gates visibility here. The text always comes from the two fixed
            // strings.
            if (item.titleRes != 0) {

                val spannable = SpannableStringBuilder()


                spannable.append(itemView.context.getString(R.string.m_no_refrigeration_category_device))
                        .append("   ")

                // The span covers only index n + 1, the middle space, so the edit icon replaces it
                // and keeps one space on each side before the second string.
                spannable.setSpan(ImageSpan(itemView.context, R.drawable.ic_edit_2), spannable.length - 2, spannable.length - 1, 0)

                spannable.append(itemView.context.getString(R.string.m_no_refrigeration_category_device_2))

                title.text = spannable
                itemView.showIt()

            } else {
                itemView.goneIt()
            }
        }
    }

    private inner class DoubleButtonViewHolder : RecyclerView.ViewHolder {

        val leftBtn: Button = itemView.findViewById<Button>(R.id.btn_one)!!
        val rightBtn: Button = itemView.findViewById<Button>(R.id.btn_two)!!

        constructor(itemView: View) : super(itemView)

        fun bind(item: DoubleButtonHolderItem) {

            // A button with empty text is hidden and made unclickable, and the enabled flags below
            // are still applied to it.
            if (item.leftText.isEmpty()) {
                leftBtn.hideIt()
                leftBtn.isClickable = false
            } else {
                leftBtn.text = item.leftText
                leftBtn.showIt()
            }

            if (item.rightText.isEmpty()) {
                rightBtn.hideIt()
                rightBtn.isClickable = false
            } else {
                rightBtn.text = item.rightText
                rightBtn.showIt()
            }


            // The enabled state comes from the item whatever the text, so a visible button can be
            // shown disabled.
            rightBtn.isEnabled = item.isRightEnabled
            leftBtn.isEnabled = item.isLeftEnabled

            leftBtn.setOnClickListener { }
            rightBtn.setOnClickListener { }
        }


    }

    private inner class ButtonViewHolder : RecyclerView.ViewHolder {
        val btn: Button = itemView.findViewById<Button>(R.id.btn)!!

        constructor(itemView: View) : super(itemView)

        fun bind(item: FormHolderItem) {
            // Unlike the other rows, the click passes the item captured at bind time rather than
            // looking it up by position.
            btn.setOnClickListener {
                if (userProfileFormAdapterListener != null) {
                    userProfileFormAdapterListener!!.onButtonClicked(item)
                }
            }
        }

    }

    companion object {
        /**
         * These codes are matched against FormHolderItem.type in onCreateViewHolder;
         * VIEW_DELETE_BUTTON_TYPE has no branch there and gets the single-button row.
         */
        const val VIEW_TEXT_TYPE = 1
        const val VIEW_PICK_LIST_TYPE = 2
        const val VIEW_INFO_TYPE = 3
        const val VIEW_SWITCH_TYPE = 4
        const val VIEW_CHANGE_PASSWORD_TYPE = 5
        const val VIEW_DOUBLE_BUTTON_TYPE = 6
        const val VIEW_TEXT_TYPE_EDITABLE = 7
        const val VIEW_SIMPLE_LABEL_TYPE = 8
        const val VIEW_DELETE_BUTTON_TYPE = 9
        const val VIEW_DEVICE_CHECKBOX_TYPE = 10
        const val VIEW_INFO_TEXT_TYPE = 11
        const val VIEW_INFO_NO_REFRIGERATION_TYPE = 12
    }
}

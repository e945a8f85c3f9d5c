/*
 * Builds on ShowablePopupWindow and reuses the error popup layout, replacing its title with the
 * success string. bindViews looks up the views and hides the description, setDescription reveals
 * it, and setupEventListeners lets a tap on the close button or anywhere on the root dismiss the
 * popup. Because description is lateinit, either setDescription overload works only after
 * bindViews has run.
 */
package pt.edp.redy.view.base.popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import pt.edp.edpc.redy.R

/**
 * Full-screen popup that shows a success title and an optional description.
 *
 * @see ShowablePopupWindow
 */
class SuccessPopup(activity: Activity) : ShowablePopupWindow(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    private lateinit var description: TextView
    private lateinit var btnClose: Button
    private lateinit var rootLayout: View

    override fun bindViews(contentView: View) {
        // The !! makes a missing id in the layout fail at once instead of later.
        val title = contentView.findViewById<TextView>(R.id.txt_title)!!
        description = contentView.findViewById<TextView>(R.id.txt_description)!!
        btnClose = contentView.findViewById<Button>(R.id.btn_close)!!
        rootLayout = contentView.findViewById<View>(R.id.root)!!

        title.setText(R.string.success)
        // Hidden by default, so a popup given no description shows only the title.
        description.visibility = View.GONE
    }

    /**
     * Returns this so a call can be chained straight after creating the popup.
     */
    fun setDescription(message: String): SuccessPopup {
        description.text = message
        description.visibility = View.VISIBLE
        return this
    }

    fun setDescription(@StringRes resId: Int): SuccessPopup {
        description.setText(resId)
        description.visibility = View.VISIBLE
        return this
    }

    override fun setupEventListeners() {
        btnClose.setOnClickListener { dismiss() }
        // Tapping outside the button also dismisses, since the root fills the screen.
        rootLayout.setOnClickListener { v -> dismiss() }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.popup_error
    }
}

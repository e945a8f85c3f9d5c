/*
 * Shows a dialog with one numeric text field, prefilled from the "value" argument, and two
 * buttons, and reports the outcome to a BudgetControlDialogListener. onCreateView inflates the
 * layout and reads the argument. initViews then binds the views and installs an input filter, and
 * only after that does setUpListeners wire the clicks, so every view exists before its listener
 * attaches. The listener comes through setListener rather than the arguments, and clicks reach it
 * only once it is set. The dialog never dismisses itself, so closing it is left to the listener.
 */
package pt.edp.redy.ui.dialogs

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import pt.edp.edpc.redy.R
import pt.edp.redy.utils.InputFilterMinMax

class BudgetControlDialog : DialogFragment(), View.OnClickListener{

    private lateinit var deleteButton: TextView
    private lateinit var cancelButton: TextView
    private lateinit var emailInput: EditText
    private lateinit var listener: BudgetControlDialogListener
    /**
     * Text shown in the field: null when the fragment has no arguments, empty when the "value" key
     * is absent.
     */
    private var value: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.popup_budget_control_input, container, false)
        value = arguments?.getString("value", "")
        initViews(rootView)
        setUpListeners()
        return rootView
    }

    /**
     * Clicks are ignored until this is called. The listener is a plain property, so a recreated
     * fragment starts without one.
     */
    fun setListener(value: BudgetControlDialogListener){

        listener = value
    }

    private fun initViews(view: View){

        cancelButton = view.findViewById<TextView>(R.id.btn_cancel)!!
        deleteButton = view.findViewById<TextView>(R.id.btn_delete)!!

        emailInput = view.findViewById<EditText>(R.id.txt_value)!!
        emailInput!!.setText(value)

        if(value != null && value!!.contains("")){

            emailInput!!.filters = arrayOf<InputFilter>(InputFilterMinMax("1", "999.99"))
        }else{

            if(value != null && value!!.toDouble() <= 1 && value!!.toDouble() < 999.99){

                emailInput!!.filters = arrayOf<InputFilter>(InputFilterMinMax("1", "999.99"))
            }
        }

        // Put the cursor at the end of the text once the view is laid out
        emailInput!!.post {

            emailInput!!.setSelection(emailInput!!.text.length)
            emailInput!!.requestFocus()
        }
    }

    private fun setUpListeners(){

        deleteButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
    }

    override fun onClick(p0: View) {

        when(p0.id){

            cancelButton.id->{

                if(this::listener.isInitialized){

                    listener.cancel()
                }
            }

            deleteButton.id->{

                if(this::listener.isInitialized){

                    // The button named delete acts as the confirm action and hands the field's
                    // current text, possibly empty, to ok.
                    listener.ok(emailInput.text?.toString())
                }
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}

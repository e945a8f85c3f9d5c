/*
 * Shows a confirmation dialog that displays the "email" argument, with cancel and delete buttons.
 * onAttach takes the host context as the DeleteListener and throws ClassCastException if the
 * context does not implement it. setListener can replace that listener afterwards. onCreateView
 * reads the argument, binds the views and wires the clicks. Cancel dismisses the dialog itself,
 * while delete only notifies the listener and leaves closing the dialog to it.
 */
package pt.edp.redy.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import pt.edp.edpc.redy.R

class DeleteUserPopUp : DialogFragment(), View.OnClickListener{

    private lateinit var titleView: TextView
    private lateinit var deleteButton: TextView
    private lateinit var cancelButton: TextView
    private lateinit var emailView: TextView
    private lateinit var listener: DeleteListener
    private var email: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.popup_delete_user, container, false)
        email = arguments?.getString("email", "")
        initViews(rootView)
        setUpListeners()
        return rootView
    }

    fun setListener(value: DeleteListener){

        listener = value
    }

    /**
     * Runs before onCreateView and overwrites any listener passed to setListener earlier, so a
     * different listener must be set after attachment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as DeleteListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement")
        }

    }

    private fun initViews(view: View){

        cancelButton = view.findViewById<TextView>(R.id.btn_cancel)!!
        deleteButton = view.findViewById<TextView>(R.id.btn_delete)!!
        titleView = view.findViewById<TextView>(R.id.txt_title)!!
        val text = titleView.text.toString()
        titleView.text = String.format("%s%s", text, "")
        emailView = view.findViewById<TextView>(R.id.txt_email)!!
        // With no arguments bundle, email is null and the view shows blank text.
        emailView.text = email
    }

    private fun setUpListeners(){

        deleteButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
    }

    override fun onClick(p0: View) {

        when(p0.id){

            cancelButton.id->{

                dismiss()
            }

            deleteButton.id->{

                // This always passes once onAttach has returned normally, because onAttach either
                // sets the listener or throws.
                if(this::listener.isInitialized){

                    listener.wantToDeleteUser()
                }
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}

/*
 * Shows mail messages in a list with endless scrolling, pull to refresh, read and unread styling,
 * and removal of items deleted from a detail screen. setupRecyclerViewAdapter builds the adapter,
 * layout manager and scroll listener, then asks the view model to load messages. The navigator
 * overrides (addData, swapData, clear, showOrHideEmptyView) push data into the adapter. Tapping an
 * item marks it read and opens MessageDetailActivity for a result. mAdapter and scrollListener are
 * lateinit, so setupRecyclerViewAdapter must run before any method that touches them.
 */
package pt.edp.redy.view.mailbox

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blissapplications.android.views.TextViewPlus
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import pt.com.calrozo.redydata.notification.RedyMail
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.FragmentBaseRecyclerViewBinding
import pt.edp.redy.utils.EndlessRecyclerViewScrollListener
import pt.edp.redy.utils.FormatUtils
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.progressAnim
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.list.BaseRecyclerViewFragment
import pt.edp.redy.view.mailbox.detail.MessageDetailActivity
import pt.edp.redy.view.mailbox.redymail.MailboxNavigator

abstract class MailboxBaseFragment : BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding, MailboxBaseViewModel>(),
    MailboxNavigator {

    private lateinit var mAdapter: Adapter
    private lateinit var scrollListener: MailboxListener
    private var loadingAnim: ObjectAnimator? = null
    /**
     * This instance is replaced in setupRecyclerViewAdapter before MailboxListener is built, so
     * the listener captures the replacement.
     */
    private var layoutManager: LinearLayoutManager = LinearLayoutManager(context)

    companion object {
        // Used as the request code when launching the detail screen, and as the result code that
        // onActivityResult treats as a delete.
        const val DELETE_CODE = 54
    }

    override fun getBindingVariable() = 10

    abstract override fun getAnalyticsScreenName(): String

    internal inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        private var messages: MutableList<RedyMail> = arrayListOf()

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(messages[position])
        }

        override fun getItemCount(): Int = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_account_message, parent, false
                )
            )
        }

        /**
         * Prepends the message and notifies only that one insertion. The list is not re-sorted, so
         * the new item stays at the top.
         */
        fun addMessage(message: RedyMail){
            messages.add(0, message)
            notifyItemInserted(0)
        }

        /**
         * Replaces the whole list and sorts it, but sends no change notification.
         * showOrHideEmptyView's notifyDataSetChanged is what redraws the list. Empty input just
         * clears the list.
         */
        fun addDataSet(messages: List<RedyMail>) {
            this.messages.clear()

            if (messages.isEmpty())
                return

            this.messages.addAll(messages)
            //sort data
            if (this.messages.size > 1)
                this.messages.sortWith(NewestMessageFirstComparator())
        }

        /**
         * Merges a new page into the current list, then sorts with MessageComparatorA, again
         * without notifying. Empty input leaves the list untouched.
         */
        fun swapDataSet(messages: List<RedyMail>) {
            if (messages.isEmpty())
                return

            // oldData is the live list, so addAll mutates it before the field is pointed at a
            // fresh list.
            val oldData: MutableList<RedyMail> = this.messages
            oldData.addAll(messages)

            this.messages = arrayListOf()

            // keep only the first message for each id
            val messageIds = HashSet<String>();
            val temp = ArrayList<RedyMail>()
            // Existing entries come first in oldData, so they win over incoming duplicates.
            // Example: existing [a, b1] plus incoming [b2, c], where b1 and b2 share an id, gives
            // [a, b1, c] before sorting.
            for (message in oldData) {
                if (messageIds.add(message.getMsgId())) {
                    temp.add(message)
                }
            }

            this.messages.addAll(temp)

            if (this.messages.size > 1)
                this.messages.sortWith(MessageComparatorA())
        }

        fun clear() {
            this.messages = arrayListOf()
            notifyDataSetChanged()
        }

        /**
         * position must be a valid index into messages, or the set throws.
         */
        fun setMessageAsRead(message: RedyMail, position: Int) {
            messages[position] = message
            notifyItemChanged(position)
        }

        /**
         * -1 is the default that onActivityResult uses when the extra is missing, so it is ignored
         * here.
         */
        fun deleteMessage(position: Int) {
            if(position != -1) {
                messages.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    internal inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The !! means every one of these ids must exist in list_item_account_message, or creating
         * the holder throws.
         */
        private val mContentLinearLayout = itemView.findViewById<View>(R.id.content)!!
        private val mMessageIcon = itemView.findViewById<ImageView>(R.id.ic_message)!!
        private val mTitleTextView = itemView.findViewById<TextViewPlus>(R.id.title)!!
        private val mMessageTextView = itemView.findViewById<TextViewPlus>(R.id.message)!!
        private val mDateTextView = itemView.findViewById<TextViewPlus>(R.id.date)!!

        fun bind(message: RedyMail) {
            defineIconByType(message.getMessageType())
            mTitleTextView.text = message.getTitle()
            mMessageTextView.text = message.getMessage()

            try {
                // Reads the date as a local date-time, attaches the device's time zone, and
                // formats it with FormatUtils.dateTimePattern. Any exception, including an
                // unparseable date, leaves the date blank.
                mDateTextView.text = LocalDateTime.parse(message.getMessageDate())
                .atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(FormatUtils.dateTimePattern))
            } catch (e:Exception) {
                mDateTextView.text = ""
            }

            // The icon is enabled only for unread messages. The branch below switches every colour
            // between the read and unread sets, so a recycled holder never keeps the old styling.
            mMessageIcon.isEnabled = !message.getIsRead()
            if (message.getIsRead()!!) {
                mContentLinearLayout.setBackgroundResource(R.color.account_messages_list_item_background_read)
                mTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        mTitleTextView.context,
                        R.color.account_messages_list_item_title_read
                    )
                )
                mMessageTextView.setTextColor(
                    ContextCompat.getColor(
                        mMessageTextView.context,
                        R.color.account_messages_list_item_message_read
                    )
                )
                mDateTextView.setTextColor(
                    ContextCompat.getColor(
                        mDateTextView.context,
                        R.color.account_messages_list_item_date_read
                    )
                )
            } else {
                mContentLinearLayout.setBackgroundResource(R.color.account_messages_list_item_background)
                mTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        mTitleTextView.context,
                        R.color.account_messages_list_item_title
                    )
                )
                mMessageTextView.setTextColor(
                    ContextCompat.getColor(
                        mMessageTextView.context,
                        R.color.account_messages_list_item_message
                    )
                )
                mDateTextView.setTextColor(
                    ContextCompat.getColor(
                        mDateTextView.context,
                        R.color.account_messages_list_item_date
                    )
                )
            }
            // adapterPosition is read at click time rather than bind time, so it reflects
            // insertions and removals made after binding.
            mContentLinearLayout.setOnClickListener {
                showMessage(
                    message,
                    adapterPosition
                )
            }
        }

        private fun defineIconByType(type: String) {
            // Only the exact type "alert" gets the alert icon; every other value gets the generic
            // icon.
            when (type) {
                "alert" -> {
                    mMessageIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_alert
                        )
                    )
                }
                else -> {
                    mMessageIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_message
                        )
                    )
                }
            }
        }
    }

    /**
     * Passes the message to the detail screen as JSON through the application's Gson, together
     * with its list position, so the detail screen can hand that position back for deletion. The
     * message is marked read locally before the activity starts.
     */
    override fun showMessage(message: RedyMail, pos: Int) {
        val mIntent = Intent(context, MessageDetailActivity::class.java)

        mIntent.putExtra(
            "MESSAGE_PARAM",
            EdpRedyApplication.getInstance().gson.toJson(message)
        )
        mIntent.putExtra(
            "MESSAGE_TO_DELETE_PARAM",
            pos
        )
        message.setIsRead(true)
        mAdapter.setMessageAsRead(message, pos)
        startActivityForResult(mIntent, DELETE_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code. data!! requires the delete result
        // to carry an intent.
        if (resultCode == DELETE_CODE)
            mAdapter.deleteMessage(data!!.getIntExtra("MESSAGE_TO_DELETE_PARAM", -1))
    }

    /**
     * Order matters here. The layout manager is replaced before MailboxListener captures it, and
     * initMessages(true) runs last, so any callbacks find the adapter already attached.
     */
    override fun setupRecyclerViewAdapter() {
        mAdapter = Adapter()
        layoutManager = LinearLayoutManager(context)
        viewDataBinding.recyclerView.layoutManager = layoutManager
        scrollListener = MailboxListener()
        viewDataBinding.recyclerView.addOnScrollListener(scrollListener)
        viewDataBinding.recyclerView.adapter = mAdapter
        showRecyclerView()
        viewModel.initMessages(true)
    }

    override fun addData(mails: List<RedyMail>) {
        mAdapter.addDataSet(mails)
    }

    override fun showOrHideEmptyView() {

        // When the list is not empty, it shows the list and sends a full change notification,
        // publishing whatever addDataSet or swapDataSet changed. The progress bar is hidden in
        // both branches.
        if (mAdapter.itemCount <= 0)
            showEmptyView()
        else {
            showRecyclerView()
            mAdapter.notifyDataSetChanged()
        }

        showProgressBar(false)
    }

    override fun clear() {
        mAdapter.clear()
    }

    override fun showProgressBar(flag: Boolean) {
        if (flag) {
            val loading: View = viewDataBinding.root.findViewById<View>(R.id.loading)!!

            loading.showIt()

            // The animator is created once from progress_img and reused on every later show.
            // Hiding ends it only if it has been created.
            if (loadingAnim == null)
            {
                val img = viewDataBinding.root.findViewById<View>(R.id.progress_img)!!
                loadingAnim = img.progressAnim()
            }

            loadingAnim!!.start()
        } else
        {
            if (loadingAnim != null)
                loadingAnim!!.end()

            val loading: View = viewDataBinding.root.findViewById<View>(R.id.loading)!!

            loading.goneIt()
        }
    }

    /**
     * Takes the layoutManager field's value at construction time, not its later reassignments.
     */
    inner class MailboxListener :
        EndlessRecyclerViewScrollListener(layoutManager) {

        override fun onLoadMore(
            page: Int,
            totalItemsCount: Int,
            view: RecyclerView?
        ) {
            // page and totalItemsCount are ignored; the view model keeps its own paging state.
            viewModel.loadMessages()
        }
    }

    override fun onRefresh() {
        // Resets the endless scroll listener so loading can trigger again from the start, then
        // reloads without the flag that initial setup passes.
        scrollListener.resetState()
        viewModel.initMessages(false)
    }

    override fun stopRefreshing() {
        // hideRefreshing is posted to the UI thread only while an activity is attached.
        // showProgressBar(false) runs directly on the calling thread.
        activity?.runOnUiThread {
            hideRefreshing()
        }
        showProgressBar(false)
    }

    /**
     * Updates both the view model and the adapter, scrolls to the top so the new item is visible,
     * and marks notifications as not all seen.
     */
    fun addMessage(redyMail: RedyMail) {
        viewModel.addMessage(redyMail)
        mAdapter.addMessage(redyMail)
        viewDataBinding.recyclerView.scrollToPosition(0)

        EdpRedyApplication.getNotificationsPubSub().setSeemAllNotifications(false)
    }

    /**
     * No change notification is sent here; see swapDataSet.
     */
    override fun swapData(mails: List<RedyMail>) {
        mAdapter.swapDataSet(mails)
    }
}

/*
 * Backs a RecyclerView of neighbour-comparison cards, each bound from one RedyNeighbours value to
 * a consumption title, a NeighboursView chart, a result message with icon and action buttons, or
 * else to an empty-content message. Items are appended through add, and binding reads them by
 * position from the shared values list. Animation is driven from outside: a caller passes a bound
 * holder and its position to animItem or placeInitialData. The inner ViewHolder reads the
 * adapter's context, values and legends directly.
 */
package pt.edp.redy.view.efficiency.neighbours

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import com.blissapplications.android.views.TextViewPlus
import com.bumptech.glide.Glide
import pt.edp.edpc.redy.R
import pt.edp.redy.domain.chart.neighbours.RedyNeighbours
import pt.edp.redy.ui.dialogs.WhoIsMyNeighboursPopUp
import pt.edp.redy.ui.views.NeighboursView
import pt.edp.redy.view.efficiency.tips.TipsActivity

/**
 * The constructor's viewType picks the title format for every row; the viewType argument
 * RecyclerView passes to onCreateViewHolder shadows it there and is not used.
 */
class NeighboursAdapter(private val context: FragmentActivity, val viewType: Int): RecyclerView.Adapter<NeighboursAdapter.ViewHolder>() {

    private val values = ArrayList<RedyNeighbours>()
    /**
     * Legend labels in this order (me, more efficient, all) are handed unchanged to every
     * NeighboursView.
     */
    private val legends = listOf<String>(context.getString(R.string.neighbour_me),
            context.getString(R.string.neighbour_more_efficient),
            context.getString(R.string.neighbour_all))

    fun add(item: RedyNeighbours) {
        values.add(item)
        // indexOf returns the first equal entry, which for a newly appended item is values.size -
        // 1.
        notifyItemInserted(values.indexOf(item))
    }

    fun getItemPosition(item: RedyNeighbours): Int {
        return values.indexOf(item)
    }

    /**
     * Animates only items flagged isAnim; an out-of-range position is logged instead of thrown.
     * The holder must already have gone through updateChart, since charts is lateinit.
     */
    fun animItem(position:Int,view: ViewHolder){
        try {
            if(values[position].isAnim)
                view.animChart()
        }catch (e: IndexOutOfBoundsException){
            Timber.e("error in anim %d",position)
        }

    }

    /**
     * Same guard as animItem, but draws the chart in its final state with no animation.
     */
    fun placeInitialData(position:Int,view: ViewHolder){
        try {
            if(values[position].isAnim)
                view.drawWithoutAnim()
        }catch (e: IndexOutOfBoundsException){
            Timber.e("error in anim %d",position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NeighboursAdapter.ViewHolder {
        val view = LayoutInflater
                .from(context)
                .inflate(R.layout.fragment_neighbours_by_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: NeighboursAdapter.ViewHolder, position: Int) {

        val item = values[position]

        // viewType 1 shows the preformatted consumptionText; any other value formats consumption
        // with %d, which needs an integral value.
        val title = if(viewType == 1){
            String.format("%s %s",context.getString(R.string.consumption_label), item.consumptionText)
        }else{
            String.format("%s %d",context.getString(R.string.consumption_label), item.consumption)
        }

        // The span runs from the first space to the end, so only the value part turns white.
        // Example: title "Label 120" has its space at 5 and lastIndex + 1 = 9, so " 120" is
        // coloured and "LABEL" keeps the view's colour.
        if (title.indexOf(" ") != -1) {
            val ssBuilder = SpannableString(title.uppercase())
            val white = ForegroundColorSpan(Color.WHITE)
            ssBuilder.setSpan(white,
                    title.indexOf(" "), title.lastIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.textView.text = ssBuilder
        }

        // updateChart runs only in the content branch, so a holder that has only shown empty
        // content never gets its charts set.
        if(item.isNoContent){
            holder.displayNoContent(item.noContentMessage)
        }else{
            holder.displayContent()
            holder.updateChart(item)
        }
    }

    override fun getItemCount(): Int {
        return values.size
    }

    /**
     * Inner so that it can reach the adapter's context, values and legends.
     */
    inner class ViewHolder(v: View): RecyclerView.ViewHolder(v){
        internal var textView: TextView = itemView.findViewById(R.id.textView) as TextView
        private val txtResult: TextView = itemView.findViewById(R.id.txt_result) as TextView
        private val txtResultMessage: TextView = itemView.findViewById(R.id.txt_result_message) as TextView
        private val txtLabelResult: TextView = itemView.findViewById(R.id.txt_label_result) as TextView

        private val mChart: LinearLayout = itemView.findViewById(R.id.charts) as LinearLayout
        private lateinit var charts: NeighboursView

        private val mBtnHowToImprove: Button = itemView.findViewById(R.id.btn_how_to_improve) as Button
        private val mBtnShareButton: Button = itemView.findViewById(R.id.btn_share) as Button
        private val ivResult: ImageView = itemView.findViewById(R.id.iv_result) as ImageView
        private val ivWhoIsMyNeighbours: ImageView = itemView.findViewById(R.id.iv_who_is_my_neighbours) as ImageView

        private lateinit var redyNeighbours: RedyNeighbours

        /**
         * Kept per holder and refreshed on each bind, because the share listener reads it when
         * clicked, not when registered.
         */
        private var typeResult = 1

        private val mCharts = itemView.findViewById(R.id.chart_bar) as ConstraintLayout
        private val mNoContentMessage = itemView.findViewById(R.id.layout_empty_content) as TextViewPlus
        private val mLayoutMessages = itemView.findViewById(R.id.layout_messages) as RelativeLayout
        private val mLayoutButtons = itemView.findViewById(R.id.layout_buttons) as RelativeLayout
        private var noContentMessage = ""

        /**
         * Listeners are set once per holder; they read fields that each bind overwrites, so a
         * recycled holder acts on its current item.
         */
        init{
            howToImproveListener()
            whoIsMyNeighboursListener()
            shareButtonOrHowToImproveListener()
        }

        internal fun updateChart(item: RedyNeighbours){
            redyNeighbours = item
            typeResult = item.typeResult
            noContentMessage = item.noContentMessage
            updateResults(item.typeResult, item.title, item.body, item.iconURL)
            // A new NeighboursView is built into the same mChart container on every bind.
            charts = NeighboursView(context.windowManager, mChart, item, legends)
            // Only the item at index 0 starts its animation during binding; other rows depend on
            // animItem being called later.
            if(values.indexOf(item) == 0 && item.isAnim) charts.initAnim()
        }

        fun animChart(){
            charts.anim()
        }

        fun drawWithoutAnim(){
            charts.drawWithoutAnim()
        }

        /**
         * The chart is GONE so it takes no space, while messages, buttons and label stay INVISIBLE
         * and keep their layout space. An empty message leaves whatever text the view already had.
         */
        fun displayNoContent(message: String) {
            noContentMessage = message
            mCharts.visibility = View.GONE
            mLayoutMessages.visibility = View.INVISIBLE
            mLayoutButtons.visibility = View.INVISIBLE
            txtLabelResult.visibility = View.INVISIBLE
            mNoContentMessage.visibility = View.VISIBLE
            if (noContentMessage.isNotEmpty()) {
                mNoContentMessage.text = noContentMessage
                mNoContentMessage.invalidate()
            }
        }

        fun displayContent() {
            mNoContentMessage.visibility = View.GONE
            mLayoutMessages.visibility = View.VISIBLE
            mLayoutButtons.visibility = View.VISIBLE
            txtLabelResult.visibility = View.VISIBLE
            mCharts.visibility = View.VISIBLE
        }

        private fun updateResults(typeResult: Int, title: String, body: String, iconURL: String){
            txtResult.text = title
            buildResultText(body)
            loadImage(iconURL, ivResult)
            // 1 hides both buttons; 2 keeps the share button's space but hides it and shows
            // how-to-improve; 3 shows share and hides how-to-improve. Any other value leaves the
            // visibilities set by an earlier bind.
            when (typeResult){

                1-> {
                    mBtnShareButton.visibility = View.GONE
                    replaceShareTextToHowToImprove()
                    howToImproveVisibility(View.GONE)
                }

                2-> {
                    replaceShareTextToHowToImprove()
                    mBtnShareButton.visibility = View.INVISIBLE
                    howToImproveVisibility(View.VISIBLE)
                }

                3-> {
                    mBtnShareButton.visibility = View.VISIBLE
                    howToImproveVisibility(View.GONE)
                    replaceHowToImproveTextToShare()
                }
            }


        }

        private fun buildResultText(body: String) {
            try {
                // -1 when there is no digit, which makes setSpan fail and falls back to plain text
                var startIndex = -1
                for (index in 0 until body.length) {
                    if (body[index].isDigit()) {
                        startIndex = index
                        break
                    }
                }
                // The black span covers the first digit through the first %. Example: "Saves 15%
                // more" gives start 6 and end 8, so the span 6..9 colours "15%". With no %, end +
                // 1 is 0, below start, so setSpan throws and the catch shows plain text.
                val endIndex = body.indexOf("%")
                val ssBuilder = SpannableString(body)
                val blackSpan = ForegroundColorSpan(Color.BLACK)

                ssBuilder.setSpan(
                        blackSpan,
                        startIndex,
                        endIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                txtResultMessage.text = ssBuilder
            } catch (exception: Exception) {
                txtResultMessage.text = body
            }

        }

        private fun howToImproveVisibility(value: Int) {
            mBtnHowToImprove.visibility = value
        }

        private fun howToImproveListener() {
            mBtnHowToImprove.setOnClickListener {
                callTipsActivity()
            }
        }

        private fun shareButtonOrHowToImproveListener() {
            mBtnShareButton.setOnClickListener {
                // Only type 3 acts on a click, opening the tips screen just as the how-to-improve
                // button does.
                if (typeResult == 3) {
                    callTipsActivity()
                }
            }
        }

        private fun whoIsMyNeighboursListener() {
            ivWhoIsMyNeighbours.setOnClickListener {
                // The dialog is built with the hosting activity held by the adapter.
                WhoIsMyNeighboursPopUp().createDialog(context)
            }
        }

        private fun loadImage(imageLink: String, imageView: ImageView) {
            // Loading into the view through Glide replaces any request still pending on it, so a
            // recycled row does not show the previous item's icon.
            Glide.with(imageView.context).asDrawable().load(imageLink).into(imageView)
        }

        private fun callTipsActivity() {
            // Opens TipsActivity with no extras, so the tips screen gets no data from this item.
            val intent = Intent(context, TipsActivity::class.java)
            context.startActivity(intent); }

        private fun replaceHowToImproveTextToShare() {
            // Nothing to replace yet
        }

        private fun replaceShareTextToHowToImprove() {
            // Nothing to replace yet
        }


    }


}

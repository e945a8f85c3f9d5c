/*
 * Shows a Re:dy tip card whose icon and texts live in a RedyTipCardViewModel bound to an inflated
 * data-binding layout. Each constructor inflates the layout and binds a fresh view model. The XML
 * constructor then reads tipType to pick a subtitle and icon, and fills placeholder status,
 * description and title. setRedyTip later swaps in a caller-supplied view model, fills its
 * observable fields from the tip's type, optimisation flag and cycle or power data, and forces the
 * binding to refresh at once.
 */
package pt.edp.redy.view.efficiency.redy.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.WidgetRedyTipCardBinding

class RedyTipCard : FrameLayout {

    private lateinit var viewModel: RedyTipCardViewModel
    private lateinit var binding: WidgetRedyTipCardBinding

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // init must run first, since handleAttributeSet writes into the lateinit viewModel and
        // would throw before it is assigned.
        init()
        handleAttributeSet(attrs)
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        // Attaching to this FrameLayout makes the inflated layout the card's content, with no
        // extra root to add.
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_redy_tip_card, this, true)
        viewModel = RedyTipCardViewModel()
        binding.viewModel = viewModel
    }

    private fun handleAttributeSet(attrs: AttributeSet?) {
        // Walks only the attributes actually present in the XML, ignores any besides tipType, and
        // recycles the typed array once the loop ends.
        context.obtainStyledAttributes(attrs, R.styleable.RedyTipCard).let { styledAttributes ->
            (0 until styledAttributes.indexCount).forEach {
                when(styledAttributes.getIndex(it)) {
                    // attribute index 0 holds the tip type: 0 is a cycle tip, 1 a power tip
                    R.styleable.RedyTipCard_tipType -> {
                        // A missing or unknown value falls back to -1 and reaches the warning
                        // branch, which leaves the subtitle and icon unset.
                        when(styledAttributes.getInt(R.styleable.RedyTipCard_tipType, -1)) {
                            0 -> {
                                viewModel.subtitle
                                        .set(context.getString(R.string.cycle_type))
                                viewModel.icon
                                        .set(ContextCompat.getDrawable(context, R.drawable.ic_redy_cycle))
                            }

                            1 -> {
                                viewModel.subtitle
                                        .set(context.getString(R.string.hired_power))
                                viewModel.icon
                                        .set(ContextCompat.getDrawable(context, R.drawable.ic_redy_power))
                            }

                            else -> timber.log.Timber.w("Unsupported Re:dy tip type")
                        }
                    }
                }
            }
            styledAttributes.recycle()
        }
        // These placeholders are set whatever the tipType is, but only by the XML constructor. A
        // card built in code keeps empty fields until setRedyTip is called.
        viewModel.setTipStatus(0)
        viewModel.description.set(context.getString(R.string.redy_is_alert_to_your_consumptions))
        viewModel.title.set(context.getString(R.string.as_soon_as_there_are_tips_you_will_be_alerted))
    }

    fun setRedyTip(redyTipViewModel: RedyTipCardViewModel) {
        // The passed model replaces the one bound at construction. The binding is unbound and
        // rebound so that later field writes reach the views.
        viewModel = redyTipViewModel
        binding.unbind()
        binding.viewModel = viewModel
        // tip type 0 is a cycle tip, 1 a power tip
        when (viewModel.redyTip?.type) {
            0 -> {
                viewModel.icon
                        .set(ContextCompat.getDrawable(context, R.drawable.ic_redy_cycle))
                viewModel.subtitle
                        .set(context.getString(R.string.cycle_type))

                if (viewModel.redyTip?.isOptimized()!!) {
                    viewModel.description.set(context.getString(R.string.tariff_optimized))
                } else {
                    viewModel.description.set(context.getString(R.string.tariff_you_can_save))


                    // Any language other than "en" gets Portuguese wording.
                    val message = when (EdpRedyApplication.languageHelper.getLanguage()) {
                        "en" -> { // English
                            // A cycle name N other than "simple" becomes "N-hourly tariff". A
                            // period other than daily or weekly leaves the cycle text empty. For
                            // example, name N with period "weekly" gives "N-hourly tariff" and
                            // "weekly cycle".
                            val tariffType = if(viewModel.redyTip?.getCycleDto()?.name == "simple") "simple tariff" else "${viewModel.redyTip?.getCycleDto()?.name}-hourly tariff"
                            val cycle = when (viewModel.redyTip?.getCycleDto()?.period) {
                                "daily" -> "daily cycle"
                                "weekly" -> "weekly cycle"
                                else -> ""
                            }
                            String.format(context.getString(R.string.tips_save_tariff), tariffType, cycle, viewModel.redyTip?.getCycleDto()?.saving)
                        }

                        else -> {
                            val tariffType = if(viewModel.redyTip?.getCycleDto()?.name == "simple") "tarifa simples" else "tarifa ${viewModel.redyTip?.getCycleDto()?.name}-horária"
                            val cycle = when (viewModel.redyTip?.getCycleDto()?.period) {
                                "daily" -> "ciclo diário"
                                "weekly" -> "ciclo semanal"
                                else -> ""
                            }
                            String.format(context.getString(R.string.tips_save_tariff), tariffType, cycle, viewModel.redyTip?.getCycleDto()?.saving)
                        }
                    }
                    viewModel.title.set(message)
                }
            }

            1 -> {
                viewModel.icon
                        .set(ContextCompat.getDrawable(context, R.drawable.ic_redy_power))
                viewModel.subtitle
                        .set(context.getString(R.string.hired_power))


                if (viewModel.redyTip?.isOptimized()!!) {
                    viewModel.description.set(context.getString(R.string.power_optimized))
                } else {
                    viewModel.description.set(context.getString(R.string.power_you_can_save))

                    // The power format string receives the saving first and the power name second.
                    val title = String.format(context.getString(R.string.tips_save_power), viewModel.redyTip?.getPowerDto()?.saving, viewModel.redyTip?.getPowerDto()?.name)
                    viewModel.title.set(title)
                }
            }

             else -> timber.log.Timber.w("Unsupported Re:dy tip type")
        }
        // Re-evaluates every binding expression now rather than on the next frame, so the card
        // shows the new model's values as soon as this returns.
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}

/*
 * Backs a RecyclerView list of devices, where each row shows a device's name and initials plus a
 * one-line summary of its schedules, taken from a map of rule commands keyed by module id. The
 * device list and the rule map are stored separately. addAll, addModule, replaceModule and
 * removeModule change the devices, and additions re-sort the list by name, while updateProgramming
 * swaps in the whole rule map. ViewHolder.bind looks up a device's rules only when the row is
 * bound, so every mutation ends with a notify call to trigger rebinding. Row taps go to the
 * optional listener.
 */
package pt.edp.redy.view.programming.baseprogramming

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pt.com.calrozo.redydata.model.Device
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand
import pt.edp.edpc.redy.R
import pt.edp.redy.ui.views.DeviceInitialsView
import pt.edp.redy.view.utils.RulesToString

class BaseRecyclerViewAdapter(private val listener: DeviceInteractionListener?) :
        RecyclerView.Adapter<BaseRecyclerViewAdapter.ViewHolder>() {

	private val mValues = mutableListOf<Device>()
	private var ruleMap = hashMapOf<String, List<RuleCommand>>()

	val values: List<Device>
		get() = mValues

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(parent.context)
						.inflate(R.layout.list_item_device_schedule, parent, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = mValues[position]
		holder.bind(position, itemCount, item)
	}

	override fun getItemCount(): Int = mValues.size

	fun updateProgramming(rulesMap: Map<String, List<RuleCommand>>) {
		ruleMap = if (rulesMap.isNotEmpty()) {
			// A non-empty map is used through a cast rather than copied, so the argument must be a
			// HashMap, and this adapter then shares that map with the caller.
			rulesMap as HashMap<String, List<RuleCommand>>
		} else {
			// empty map
			hashMapOf()
		}
		notifyDataSetChanged()
	}

	fun clear() {
		mValues.clear()
		notifyDataSetChanged()
	}

	fun addAll(list: List<Device>){
		mValues.clear()
		mValues.addAll(list)

		// Sorting by name shifts positions, so a position obtained earlier from getModulePos may
		// no longer point at the same module.
		if (mValues.size > 1) {
			mValues.sortWith(compareBy<Device> { it.name })
		}
		notifyDataSetChanged()
	}

	/**
	 * Linear scan that returns the first row whose moduleId matches, or -1 if none does; for
	 * example, ids [a, b] and "b" give 1.
	 */
	fun getModulePos(moduleId:String): Int {
		for (pos: Int in 0 until mValues.size) {
			if(mValues[pos].moduleId == moduleId) {
				return pos
			}
		}
		return -1
	}

	fun addModule(module: Device, rule: RuleCommand) {
		// Any rules already stored for this module are replaced by a single-entry list.
		ruleMap[module.moduleId] = listOf(rule)
		mValues.add(module)
		if (mValues.size > 1) {
			mValues.sortWith(compareBy<Device> { it.name })
		}

		notifyDataSetChanged()
	}

	fun removeModule(pos: Int) {
		// pos must be in 0 until size; the module's entry in ruleMap is left in place.
		mValues.removeAt(pos)
		notifyItemRemoved(pos)
	}

	fun replaceModule(module: Device, rule: RuleCommand, pos: Int) {
		ruleMap[module.moduleId] = listOf(rule)
		mValues[pos] = module
		if (mValues.size > 1) {
			mValues.sortWith(compareBy<Device> { it.name })
		}

		// After re-sorting, the replaced module can end up at any position, so every row is
		// refreshed, not just pos.
		notifyItemRangeChanged(0, mValues.size)
	}

	inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val mInitialsView: DeviceInitialsView = view.findViewById(R.id.initials)
		val mNameView: TextView = view.findViewById(R.id.module_name)
		private val deviceSchedules: TextView = view.findViewById(R.id.device_schedules)
		val divider: View = view.findViewById(R.id.divider)

		lateinit var mItem: Device

		override fun toString(): String {
			return super.toString() + " '" + mNameView.text + "'"
		}

		fun bind(position: Int, itemCount: Int, device: Device) {
			mItem = device


			mInitialsView.text = device.description
			mNameView.text = device.name


			// The row's root must be a FrameLayout; the listener sits on its first child and reads
			// mItem, so a tap reports the device most recently bound to this holder.
			val clickView = itemView as FrameLayout
			clickView.getChildAt(0).setOnClickListener {
				listener?.onDeviceInteraction(mItem)
			}

			if (position == itemCount - 1) {
				divider.visibility = View.GONE
			} else {
				divider.visibility = View.VISIBLE
			}

			val ruleList = ruleMap[device.moduleId]

			// stores whether the device has, at least, 1 activity active
			var active = false

			if (ruleList?.isNotEmpty() == true) {
				// skip rules that have neither desired nor reported rules
				val nonZeroList = ArrayList<RuleCommand>()

				for (ruleCommand in ruleList) {
					with(ruleCommand.rules) {
						// A command counts only if reported or desired holds at least one rule;
						// active becomes true when any counted command has non-null reported rules
						// with enabled set.
						if (reported.rules?.isNotEmpty() == true || desired.rules?.isNotEmpty() == true) {
							nonZeroList.add(ruleCommand)

							if (reported.rules != null && reported.enabled) {
								active = true
							}
						}
					}
				}

				// Two or more counted commands show multiple_schedules, in tomato if active and
				// dark grey otherwise; exactly one shows its day summary; none falls through to
				// no_schedules in light grey.
				if (nonZeroList.size > 1) {
					deviceSchedules.setText(R.string.multiple_schedules)
					deviceSchedules.setTextColor(ContextCompat.getColor(itemView.context,
									if (active) R.color.tomato else R.color.title_darkest_grey))
				} else if (nonZeroList.size == 1) {
					// get the rule
					val tempRules = nonZeroList[0].rules
					val desiredRules = tempRules.desired

					// get startRepeat from rules to show on list
					val rule = desiredRules.rules?.firstOrNull()
							?: tempRules.reported.rules?.firstOrNull()

					// The rule is non-null here because nonZeroList only holds commands where
					// desired or reported rules are non-empty.
					val activity = rule!!.activity
					val startRepeat = activity.startRepeat

					// verify if it is a cheap tariff programming
					if (nonZeroList.first().type == "lowCostTariff") {
						deviceSchedules.text =
								RulesToString.toListItemString(startRepeat.daysOfWeek,
												null, itemView.context)
					} else {
						deviceSchedules.text = RulesToString.toListItemString(startRepeat.daysOfWeek,
										activity, itemView.context)
					}

					deviceSchedules.setTextColor(ContextCompat.getColor(itemView.context,
									if (active) R.color.tomato else R.color.title_darkest_grey))
				} else {
					deviceSchedules.setText(R.string.no_schedules)
					deviceSchedules.setTextColor(ContextCompat.getColor(itemView.context,
									R.color.title_light_grey))
				}
			} else {
				deviceSchedules.setText(R.string.no_schedules)
				deviceSchedules.setTextColor(ContextCompat.getColor(itemView.context,
								R.color.title_light_grey))
			}

			// set the initials' color
			mInitialsView.setON(active)
			mInitialsView.setEnabled(active)
			mInitialsView.refreshDrawableState()
		}
	}

	interface DeviceInteractionListener {
		fun onDeviceInteraction(module: Device)
	}
}

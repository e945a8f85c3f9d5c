/*
 * Stores which victory kinds are new as three flags and moves them through a Parcel. The flags are
 * written as one boolean array and read back by position.
 */
package pt.edp.redy.domain.model.achievements

import android.os.Parcel
import android.os.Parcelable

/**
 * Which kinds of victories are new; the achievements screen opens the tab of the first one set.
 */
class VictoriesState(val isConsumption: Boolean, val isProduction: Boolean, val isSavings: Boolean) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The array order consumption, production, savings is the contract with createFromParcel;
        // changing it here alone swaps the flags on restore.
        dest.writeBooleanArray(booleanArrayOf(isConsumption, isProduction, isSavings))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VictoriesState> {
            override fun createFromParcel(source: Parcel): VictoriesState {
                val flags = source.createBooleanArray()!!
                // Reads the same three positions in the same order as writeToParcel, so the array
                // must have at least three entries.
                return VictoriesState(flags[0], flags[1], flags[2])
            }

            override fun newArray(size: Int): Array<VictoriesState?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds four savings figures as text, built from either a total or a monthly DTO. The companion
 * mappers replace null or empty values with "0.00". Only the monthly mapper also sets month. The
 * has checks compare the text with "0.00" exactly, so other spellings of zero count as present.
 */
package pt.edp.redy.domain.savings

import pt.edp.redy.data.network.rx.dto.analytics.RedyMonthlySavingsDTO
import pt.edp.redy.data.network.rx.model.RedySavingsDTO

class RedySavings(val power: String, val solar: String, val tariff: String, val triphase: String) {

    /**
     * Neither mapper sets monthTitle or canOptimized, so they keep "" and false until a caller
     * assigns them.
     */
    var monthTitle: String = ""
    /**
     * Stays 0 for objects built by mapIt.
     */
    var month: Int = 0
    var canOptimized: Boolean = false

    companion object {
        // Missing or empty values default to "0.00"
        fun mapIt(it: RedySavingsDTO): RedySavings{
            val power = when {
                // Only null or "" is replaced, so a blank string such as " " passes through
                // unchanged.
                it.power.isNullOrEmpty() -> "0.00"
                else -> it.power
            }
            val solar = when {
                it.solar.isNullOrEmpty() -> "0.00"
                else -> it.solar
            }
            val tariff = when {
                it.tariff.isNullOrEmpty() -> "0.00"
                else -> it.tariff
            }
            val triphase = when {
                it.triphase.isNullOrEmpty() -> "0.00"
                else -> it.triphase
            }
            return RedySavings(power, solar, tariff, triphase)
        }

        fun mapItMonthly(it: RedyMonthlySavingsDTO): RedySavings{
            val power = when {
                it.power.isNullOrEmpty() -> "0.00"
                else -> it.power
            }
            val solar = when {
                it.solar.isNullOrEmpty() -> "0.00"
                else -> it.solar
            }
            val tariff = when {
                it.tariff.isNullOrEmpty() -> "0.00"
                else -> it.tariff
            }
            val triphase = when {
                it.triphase.isNullOrEmpty() -> "0.00"
                else -> it.triphase
            }
            val month = it.month

            val redySavings = RedySavings(power, solar, tariff, triphase)
            // month is assigned after construction because it is not a constructor parameter.
            redySavings.month = month

            return redySavings
        }
    }

    /**
     * A field counts as empty when its text equals "0.00", the default that mapIt and
     * mapItMonthly put in for null or empty values.
     */
    fun hasNoValues(): Boolean = power == "0.00" && solar == "0.00" && tariff == "0.00" && triphase == "0.00"

    /**
     * The comparison is textual, so a tariff of "0" or "0.0" still counts as present.
     */
    fun hasTariff(): Boolean = tariff != "0.00"

    fun hasPower(): Boolean = power != "0.00"

    fun hasSolar(): Boolean = solar != "0.00"

    fun hasTriphase(): Boolean = triphase != "0.00"
}

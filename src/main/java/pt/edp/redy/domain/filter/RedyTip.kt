/*
 * Wraps either a cycle (tariff) tip DTO or a contracted-power tip DTO and reports its kind, status
 * and identity. The type is worked out once at construction, and the cycle DTO takes precedence
 * when both are given. Equality and hashing both use a text key built from the active DTO, so two
 * wrappers of the same tip match in sets and maps. getTipStatus turns status strings into 1 to 3
 * and throws on anything else, and isOptimized inherits that throw.
 */
package pt.edp.redy.domain.filter

import java.util.Objects

import pt.edp.redy.data.network.rx.model.CycleTipDTO
import pt.edp.redy.data.network.rx.model.PowerTipDTO

class RedyTip(private val cycleDto: CycleTipDTO?, private val powerDto: PowerTipDTO?) {

    val type = getTipType()

    // 0 = cycle (tariff) tip, 1 = contracted power tip, -1 = neither
    private fun getTipType(): Int {
        return when {
            // cycleDto is tested first, so a tip built with both DTOs reports 0.
            cycleDto != null -> 0
            powerDto != null -> 1
            else -> -1
        }
    }

    fun getCycleDto(): CycleTipDTO?{
        return cycleDto
    }

    fun getPowerDto(): PowerTipDTO?{
        return powerDto
    }

    fun isTariffTip(): Boolean{
        return cycleDto != null
    }

    fun isContractedPowerTip(): Boolean{
        return powerDto != null
    }

    fun hasOptimizationPotential(): Boolean {
        // Each return inside let leaves the method, so a present cycleDto alone decides the result
        // and powerDto is only consulted when cycleDto is null.
        cycleDto?.let {
            return it.status == "change_suggested"
        } ?: powerDto?.let {
            return it.status == "change_suggested"
        } ?: return false
    }

    override fun hashCode(): Int {
        return Objects.hashCode(key())
    }

    private fun key(): String? {
        // The key joins id, name and, for cycle tips, period with underscores. A tip with neither
        // DTO has a null key, so all such tips are equal and hash to 0.
        return if(cycleDto != null) cycleDto.id + "_" + cycleDto.name + "_" + cycleDto.period
        else if(powerDto != null) powerDto.id + "_" + powerDto.name
        else null
    }

    // Tips are considered equal when their identifying keys are equal
    override fun equals(other: Any?): Boolean {
        return if (other is RedyTip) other.key() == this.key() else false
    }

    // 1 = change suggested, 2 = change processing, 3 = optimized
    fun getTipStatus(): Int {
        // Any status outside the three known strings, or a tip with no DTO, throws, so callers of
        // this and isOptimized must expect an exception.
        return if(isTariffTip()) when(cycleDto?.status) {
            "change_suggested" -> 1
            "change_processing" -> 2
            "optimized" -> 3
            else -> throw Exception("cycleDto status not recognized")
        }
        else if(isContractedPowerTip()) when(powerDto?.status) {
            "change_suggested" -> 1
            "change_processing" -> 2
            "optimized" -> 3
            else -> throw Exception("powerDto status not recognized")
        }
        else throw Exception("Not possible to getTipStatus")
    }

    fun isOptimized(): Boolean = getTipStatus() == 3
}

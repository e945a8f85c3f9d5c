/*
 * Converts RedyTipDTO responses into RedyTip domain objects: either one tip holding both the cycle
 * and power parts of tariffTips, or, through dtoToModelList, two tips that each carry one part.
 */
package pt.edp.redy.data.network.rx.mapper

import pt.edp.redy.data.base.DTOMapper
import pt.edp.redy.data.network.rx.model.RedyTipDTO
import pt.edp.redy.domain.filter.RedyTip

class RedyTipMapper : DTOMapper<RedyTipDTO, RedyTip> {
    override fun toModel(dto: RedyTipDTO): RedyTip {
        return RedyTip(dto.tariffTips.cycleDto, dto.tariffTips.powerDto)
    }

    override fun toModelList(dto: List<RedyTipDTO>): MutableList<RedyTip> {
        return dto.map { toModel(it) }.toMutableList()
    }

    /**
     * Always returns two entries in this order: a cycle-only tip first, then a power-only tip.
     */
    override fun dtoToModelList(dto: RedyTipDTO): MutableList<RedyTip> {
        val list = mutableListOf<RedyTip>()
        val cycle = RedyTip(dto.tariffTips.cycleDto, null)
        val tips = RedyTip(null, dto.tariffTips.powerDto)
        list.add(cycle)
        list.add(tips)
        return list
    }
}

/*
 * Converts victory DTOs into domain Victory objects, copying their fields and turning the DTO's
 * type flags into a numeric type code.
 */
package pt.edp.redy.data.network.achievements

import pt.edp.redy.data.base.DTOMapper
import pt.edp.redy.domain.model.achievements.Victory

class VictoryMapper : DTOMapper<VictoryDTO, Victory> {

    override fun dtoToModelList(dto: VictoryDTO): MutableList<Victory> = TODO("Not yet implemented")

    override fun toModel(dto: VictoryDTO) = Victory(
        id = dto.id,
        title = dto.title,
        message = dto.message,
        date = dto.date,
        isRead = dto.read,
        type = typeToInt(dto)
    )

    override fun toModelList(dto: List<VictoryDTO>): MutableList<Victory> =
        dto.map { toModel(it) }.toMutableList()

    /**
     * Flags are checked in order, so a DTO marked both special and standard gets 0, and one that
     * matches no flag is logged and gets -1.
     */
    private fun typeToInt(dto: VictoryDTO) =
        when {
            dto.isSpecial -> 0
            dto.isStandard -> 1
            dto.isOther -> 2
            else -> {
                timber.log.Timber.w("Unsupported victory type %s", dto.type)
                -1
            }
        }

}

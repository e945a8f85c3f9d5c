/*
 * Contract for turning domain models M back into DTOs D, one at a time or as a list.
 */
package pt.edp.redy.data.network.rx.mappers

import pt.edp.redy.domain.errors.UnableToParseDTOException

interface DTOReverseMapper<D, M> {
    @Throws(UnableToParseDTOException::class)
    fun toDTOList(models: MutableList<M>): List<D>

    @Throws(UnableToParseDTOException::class)
    fun toDTO(model: M): D
}

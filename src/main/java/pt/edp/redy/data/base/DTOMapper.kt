/*
 * Contract for turning DTOs into models, either one to one, list to list, or one DTO expanded into
 * a model list.
 */
package pt.edp.redy.data.base

import pt.edp.redy.domain.errors.UnableToParseDTOException

interface DTOMapper<in D, out M> {

    @Throws(UnableToParseDTOException::class)
    fun toModel(dto: D) : M

    @Throws(UnableToParseDTOException::class)
    fun toModelList(dto: List<@JvmSuppressWildcards D>) : List<M>

    /**
     * The single DTO is the source of several models, unlike toModelList, which takes many DTOs.
     */
    @Throws(UnableToParseDTOException::class)
    fun dtoToModelList(dto: D): List<M>

}

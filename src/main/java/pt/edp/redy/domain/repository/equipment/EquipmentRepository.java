package pt.edp.redy.domain.repository.equipment;

/**
 * The house equipment store the energy equipment screen is given; the screen reads nothing from it.
 */
public interface EquipmentRepository {
}

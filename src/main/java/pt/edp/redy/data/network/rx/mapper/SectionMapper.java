/*
 * Maps entity type groups into Sections, each holding the group's entity types converted by a
 * QuestionMapper created with the group id, so every assessment and item in a section carries that
 * id as its code.
 */
package pt.edp.redy.data.network.rx.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pt.edp.redy.data.base.DTOMapper;
import pt.edp.redy.data.network.rx.model.EntityTypeGroup;
import pt.edp.redy.domain.chart.score.quiz.Section;
import pt.edp.redy.domain.errors.UnableToParseDTOException;

public class SectionMapper implements DTOMapper<EntityTypeGroup, Section> {

    @Override
    @NonNull
    public Section toModel(EntityTypeGroup entityTypeGroup) throws UnableToParseDTOException {
        // A new QuestionMapper per group, since the code it stamps differs for each group.
        QuestionMapper questionMapper = new QuestionMapper(entityTypeGroup.getEntityTypeGroupId());

        return new Section(entityTypeGroup.getEntityTypeGroupId(), entityTypeGroup.getDisplayName(),
                entityTypeGroup.getDisplayOrder(), entityTypeGroup.getImageUrl(),
                questionMapper.toModelList(entityTypeGroup.getEntityTypes()));
    }

    @Override
    @NonNull
    public List<Section> toModelList(List<EntityTypeGroup> entityTypeGroups) throws UnableToParseDTOException {
        List<Section> groups = new ArrayList<>();

        // Keeps the input order, without sorting by display order as QuestionMapper does for
        // entity types; a null list throws NullPointerException.
        for (EntityTypeGroup entityTypeGroup : entityTypeGroups) {
            Section group = toModel(entityTypeGroup);
            groups.add(group);
        }
        return groups;
    }

    @Override
    @NonNull
    public List<Section> dtoToModelList(EntityTypeGroup dto) throws UnableToParseDTOException {
        return null;
    }
}

/*
 * Maps the entity types of one group into Assessments. An entity type with no property definitions
 * becomes a SingleChoice. Otherwise its definitions become a Questionnaire template, and each of
 * its entities becomes an Item answered against that template through QuestionnaireMapper, giving
 * a Quiz. The code passed to the constructor is stamped on every assessment and item produced.
 */
package pt.edp.redy.data.network.rx.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pt.edp.redy.data.base.DTOMapper;
import pt.edp.redy.data.network.rx.model.EntityType;
import pt.edp.redy.domain.question.Questionnaire;
import pt.edp.redy.domain.chart.score.quiz.Assessment;
import pt.edp.redy.domain.chart.score.quiz.Quiz;
import pt.edp.redy.domain.chart.score.quiz.SingleChoice;
import pt.edp.redy.domain.errors.UnableToParseDTOException;

public class QuestionMapper implements DTOMapper<EntityType, Assessment> {

    /**
     * Code stamped on each result; SectionMapper passes the entity type group id here.
     */
    private final String code;

    public QuestionMapper(String code) {
        this.code = code;
    }

    @Override
    @NonNull
    public Assessment toModel(EntityType entityType) throws UnableToParseDTOException {
        PropertyListMapper mapper = new PropertyListMapper();
        // Runs before the empty check, so a null property list still yields an empty questionnaire
        // and a warning. PropertyListMapper sorts the entity type's list in place.
        Questionnaire properties = mapper.toModel(entityType.getProperties());

        // The entity type id fills QuestionnaireMapper's title parameter, so each Item receives it
        // as its title.
        QuestionnaireMapper questionMapper = new QuestionnaireMapper(this.code, entityType.getEntityTypeId(), properties);

        // Example: properties null or empty gives a SingleChoice without entities or
        // questionnaire; one or more properties gives a Quiz.
        if (entityType.getProperties() == null || entityType.getProperties().size() == 0) {
            return new SingleChoice(
                    entityType.getEntityTypeId(), this.code, entityType.getDisplayName(), entityType.getDisplayOrder(),
                    entityType.getMaxEntities(), entityType.getLastVisitedTs(), entityType.getEnabled(),
                    entityType.hasEnabled()
            );
        }

        return new Quiz(
                entityType.getEntityTypeId(), this.code, entityType.getDisplayName(), entityType.getDisplayOrder(),
                questionMapper.toModelList(entityType.getEntities()), properties,
                entityType.getMaxEntities(), entityType.getLastVisitedTs(), entityType.getEnabled(),
                entityType.hasEnabled()
        );
    }

    @Override
    @NonNull
    public List<Assessment> toModelList(List<EntityType> entityTypes) throws UnableToParseDTOException {
        // Null input yields an immutable empty list.
        if (entityTypes == null) {
            return Collections.emptyList();
        }
        // Sorts the caller's list in place by ascending display order before mapping.
        Collections.sort(entityTypes, (o1, o2) -> o1.getDisplayOrder() - o2.getDisplayOrder());

        List<Assessment> questions = new ArrayList<>();

        for (EntityType entityType : entityTypes) {
            Assessment question = toModel(entityType);
            questions.add(question);
        }
        return questions;
    }

    @Override
    @NonNull
    public List<Assessment> dtoToModelList(EntityType dto) throws UnableToParseDTOException {
        throw new UnsupportedOperationException();
    }
}

/*
 * Turns a house data record into a quiz Question whose payload is a Questionnaire built from the
 * record's property definitions, with its stored values applied. The inner PropertyBagMapper does
 * the merging: PropertyMapMapper turns the definitions into questions keyed by property id, then
 * each stored value is matched to a question by id and applied through PropertyMapper.applyAnswer.
 * Any definition or value that fails to parse aborts the mapping with UnableToParseDTOException.
 */
package pt.edp.redy.data.network.rx.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.edp.redy.data.base.DTOMapper;
import pt.edp.redy.data.network.rx.model.HouseData;
import pt.edp.redy.data.network.rx.model.PropertyValue;
import pt.edp.redy.domain.question.Questionnaire;
import pt.edp.redy.domain.chart.score.quiz.Question;
import pt.edp.redy.domain.errors.UnableToParseDTOException;

/**
 * Maps house data to a Question, merging its property definitions and its values into one
 * questionnaire.
 */
public class CategoryMapper implements DTOMapper<HouseData, Question> {

    @Override
    @NonNull
    public Question toModel(HouseData dto) throws UnableToParseDTOException {
        CategoryMapper.PropertyBagMapper mapper = new CategoryMapper.PropertyBagMapper();

        // Entity id, type id and group id are copied straight from the record; only the
        // questionnaire is built.
        return new Question(dto.getEntityId(), dto.getEntityTypeId(),
                dto.getEntityTypeGroupId(), mapper.toModel(dto));
    }

    @Override
    @NonNull
    public List<Question> toModelList(List<HouseData> data) throws UnableToParseDTOException {
        // Output keeps the input order; one record that fails to parse aborts the whole list.
        List<Question> entities = new ArrayList<>();
        for (HouseData dto : data) {
            Question entity = toModel(dto);
            entities.add(entity);
        }
        return entities;
    }

    @Override
    @NonNull
    public List<Question> dtoToModelList(HouseData dto) throws UnableToParseDTOException {
        return null;
    }

    /**
     * Non-static inner class, so each instance belongs to a CategoryMapper instance.
     */
    class PropertyBagMapper implements DTOMapper<HouseData, Questionnaire> {

        @Override
        @NonNull
        public Questionnaire toModel(HouseData dto) throws UnableToParseDTOException {
            PropertyMapMapper mapper = new PropertyMapMapper();

            List<PropertyValue> answers = dto.getPropertyValues();
            Map<Integer, pt.edp.redy.domain.question.Question> questionMap =
                    mapper.toModel(dto.getProperties());

            // Every question is compared with every value, so 3 questions and 4 values take 12
            // comparisons. A question's position holds its property id, which is why it is
            // compared with the value's property id. A value whose id matches no question is
            // ignored, and if two values share an id the later one is applied last.
            for (pt.edp.redy.domain.question.Question question : questionMap.values()) {
                for (PropertyValue answer : answers) {
                    if (question.getPosition().equals(answer.getPropertyId())) {
                        PropertyMapper.applyAnswer(question, answer);
                    }
                }
            }

            return new Questionnaire(questionMap);
        }

        @Override
        @NonNull
        public List<Questionnaire> toModelList(List<HouseData> data) throws UnableToParseDTOException {
            List<Questionnaire> properties = new ArrayList<>();
            for (HouseData dto : data) {
                Questionnaire property = toModel(dto);
                properties.add(property);
            }
            return properties;
        }

        @Override
        @NonNull
        public List<Questionnaire> dtoToModelList(HouseData dto) throws UnableToParseDTOException {
            return null;
        }
    }
}

/*
 * Maps stored entities to Items and Items back to entities for sending. Each entity's values are
 * applied to the questionnaire returned by the template's copyWithoutAnswers, never to the
 * template field itself, so all entities start from the same unanswered definitions. toNetwork
 * uses PropertyMapper to turn every question of an item into a property value.
 */
package pt.edp.redy.data.network.rx.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pt.edp.redy.data.base.DTOMapper;
import pt.edp.redy.data.network.rx.mappers.DTOReverseMapper;
import pt.edp.redy.data.network.rx.model.Entity;
import pt.edp.redy.data.network.rx.model.PropertyValue;
import pt.edp.redy.domain.question.Question;
import pt.edp.redy.domain.question.Questionnaire;
import pt.edp.redy.domain.chart.score.quiz.Item;
import pt.edp.redy.domain.errors.UnableToParseDTOException;

public class QuestionnaireMapper implements DTOMapper<Entity, Item>, DTOReverseMapper {

    /**
     * Unanswered template shared by all entities this mapper handles; no method here changes it.
     */
    private final Questionnaire properties;
    private final String title;
    private final String code;

    public QuestionnaireMapper(@NonNull String code, @NonNull String title, @NonNull Questionnaire properties) {
        this.properties = properties;
        this.code = code;
        this.title = title;
    }

    @Override
    @NonNull
    public Item toModel(Entity entity) throws UnableToParseDTOException {
        List<PropertyValue> answers = entity.getPropertyValues();

        // Answers go only into the questionnaire returned here, so the template field stays
        // unanswered for the next entity.
        Questionnaire questions = this.properties.copyWithoutAnswers();

        for (PropertyValue answer : answers) {
            // applyAnswer skips the value when getQuestion returns null for its property id.
            Question question = questions.getQuestion((answer.getPropertyId()));

            PropertyMapper.applyAnswer(question, answer);
        }

        return new Item(entity.getEntityId(), this.title, this.code, entity.getDisplayNameByUser(), questions);
    }

    @Override
    @NonNull
    public List<Item> toModelList(List<Entity> dtos) throws UnableToParseDTOException {
        List<Item> items = new ArrayList<>();

        // A null entity list yields an empty list.
        if (dtos != null) {
            for (Entity dto : dtos) {
                Item item = toModel(dto);
                items.add(item);
            }
        }

        return items;
    }

    @Override
    @NonNull
    public Object toDTO(Object domain) throws UnableToParseDTOException {
        return toNetwork((Item) domain);
    }

    @Override
    @NonNull
    public List toDTOList(List domainList) {
        List<Entity> dtoList = new ArrayList<>();

        for (Item item : (List<Item>)domainList) {
            Entity itemEntity = toNetwork(item);
            dtoList.add(itemEntity);
        }
        return dtoList;
    }

    @NonNull
    public Entity toNetwork(Item item) {
        PropertyMapper mapper = new PropertyMapper();
        // Every question of the item is mapped, answered or not, in the order the collection
        // returns them.
        List<PropertyValue> answers = mapper.toDTOList(new ArrayList<>(item.getStats().getQuestions()));

        return new Entity(item.getKey(), item.getText(), answers);
    }

    @Override
    @NonNull
    public List<Item> dtoToModelList(Entity dto) throws UnableToParseDTOException {
        return null;
    }
}

/*
 * Builds a Questionnaire from property definitions, ordered by display order and keyed by property
 * id. A null list gives an empty questionnaire and a warning; the list-mapping methods throw
 * UnsupportedOperationException.
 */
package pt.edp.redy.data.network.rx.mapper;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.edp.redy.data.base.DTOMapper;
import pt.edp.redy.data.network.rx.model.Property;
import pt.edp.redy.domain.question.Question;
import pt.edp.redy.domain.question.Questionnaire;
import pt.edp.redy.domain.errors.UnableToParseDTOException;

public class PropertyListMapper implements DTOMapper<List<Property>, Questionnaire> {

    @Override
    @NonNull
    public Questionnaire toModel(List<Property> dtos) throws UnableToParseDTOException {
        // LinkedHashMap keeps insertion order, which after the sort below is display order.
        Map<Integer, Question> propertyMap = new LinkedHashMap<>();

        PropertyMapper mapper = new PropertyMapper();
        if (dtos == null) {
            timber.log.Timber.w("HAMMER-TIME : why does a category does not have properties?");
            return new Questionnaire(propertyMap);
        }


        // Sorts the caller's list in place, ascending by display order: orders 3 and 7 compare as
        // 3 - 7 = -4, so 3 comes first.
        Collections.sort(dtos, (o1, o2) -> o1.getDisplayOrder() - o2.getDisplayOrder());

        for (Property dto : dtos) {
            Question question = mapper.toModel(dto);
            // A later property with the same id replaces the earlier question but keeps the
            // earlier slot in the map's order.
            propertyMap.put(dto.getPropertyId(), question);
        }

        return new Questionnaire(propertyMap);
    }

    @Override
    @NonNull
    public List<Questionnaire> toModelList(List<List<Property>> dtoLists) throws UnableToParseDTOException {
        throw new UnsupportedOperationException();
    }

    @Override
    @NonNull
    public List<Questionnaire> dtoToModelList(List<Property> dto) throws UnableToParseDTOException {
        throw new UnsupportedOperationException();
    }
}

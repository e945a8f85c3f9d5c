/*
 * Maps property definitions to questions keyed by property id, keeping the list's order without
 * sorting; the list-mapping methods throw UnsupportedOperationException.
 */
package pt.edp.redy.data.network.rx.mapper;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.edp.redy.data.base.DTOMapper;
import pt.edp.redy.data.network.rx.model.Property;
import pt.edp.redy.domain.question.Question;
import pt.edp.redy.domain.errors.UnableToParseDTOException;

public class PropertyMapMapper implements DTOMapper<List<Property>, Map<Integer, Question>> {

    @Override
    @NonNull
    public Map<Integer, Question> toModel(List<Property> dtos) throws UnableToParseDTOException {
        // LinkedHashMap keeps list order; a duplicate id overwrites the earlier question in its
        // first slot.
        Map<Integer, Question> propertyMap = new LinkedHashMap<>();

        PropertyMapper mapper = new PropertyMapper();

        // A null list throws NullPointerException here, unlike PropertyListMapper, which returns
        // an empty result. A property that PropertyMapper rejects aborts the whole map.
        for (Property dto : dtos) {
            Question question = mapper.toModel(dto);
            propertyMap.put(dto.getPropertyId(), question);
        }

        return propertyMap;
    }

    @Override
    @NonNull
    public List<Map<Integer, Question>> toModelList(List<List<Property>> dtoLists) {
        throw new UnsupportedOperationException();
    }

    @Override
    @NonNull
    public List<Map<Integer, Question>> dtoToModelList(List<Property> dto) throws UnableToParseDTOException {
        throw new UnsupportedOperationException();
    }
}

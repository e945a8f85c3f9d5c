/*
 * Converts property definitions into domain questions and answered questions back into property
 * values. toModel builds a question from the type label, texts and optional choice lists;
 * applyAnswer parses a stored value into an existing question's answer; toNetwork pairs a
 * question's position with its answer text. CategoryMapper and QuestionnaireMapper build the
 * questions first and then call applyAnswer for each stored value. Parse failures surface as
 * UnableToParseDTOException, while some bad values are only logged and leave the question
 * unanswered.
 */
package pt.edp.redy.data.network.rx.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.edp.redy.data.base.DTOMapper;
import pt.edp.redy.data.network.rx.mappers.DTOReverseMapper;
import pt.edp.redy.data.network.rx.model.Property;
import pt.edp.redy.data.network.rx.model.PropertyValue;
import pt.edp.redy.domain.question.ChoiceOption;
import pt.edp.redy.domain.question.EnumeratedQuestion;
import pt.edp.redy.domain.question.Question;
import pt.edp.redy.domain.question.QuestionType;
import pt.edp.redy.domain.errors.UnableToParseDTOException;
import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;

public class PropertyMapper  implements
        DTOMapper<Property, Question>,
        DTOReverseMapper{

    @Override
    @NonNull
    public Question toModel(Property dto) throws UnableToParseDTOException {
        List<String> reading = dto.getFieldDisplayValues();
        List<String> values = dto.getFieldValues();

        // The field type label selects the QuestionType, and the property id becomes the position
        // later used to match stored values.
        Question.QuestionBuilder builder = new Question.QuestionBuilder<>(QuestionType.fromLabel(dto.getFieldType()))
                .setPosition(dto.getPropertyId())
                .setTitle(dto.getDisplayDescription().trim())
                .setOrder(dto.getDisplayOrder())
                .setRequired(dto.isFieldIsMandatory())
                .setPlaceholder(dto.getDisplayHint())
                .setDescription(dto.getUnit());

        // Options are built only when both lists are present; the loop runs over values, so
        // reading needs at least as many entries. Example: reading ["Small ", "Large"], values ["
        // 1", "2"], unit "m2" gives "1" -> ChoiceOption("Smallm2", "1") and "2" ->
        // ChoiceOption("Largem2", "2"), with the unit appended without a space.
        if (reading != null && values != null) {
            Map<String, ChoiceOption> options = new LinkedHashMap<>();
            for (int i = 0; i < values.size(); i++) {
                String key = reading.get(i).trim() + (dto.getUnit() != null ? dto.getUnit() : "");
                String value = values.get(i).trim();
                // Equal values collapse into one entry: the last label wins and the first position
                // is kept.
                options.put(value, new ChoiceOption(key, value));
            }
            builder = builder.setOptions(options);
        }

        final Question question = builder.build();
        // Both a false result and any exception from isAnswerable become
        // UnableToParseDTOException, without the original cause.
        try {
            if (!question.isAnswerable()) {
                throw new UnableToParseDTOException();
            }
        } catch (Exception e) {
            throw new UnableToParseDTOException();
        }
        return question;
    }

    @Override
    @NonNull
    public List<Question> toModelList(List<Property> dtos) throws UnableToParseDTOException {
        List<Question> questions = new ArrayList<>();

        // Stops at the first property that fails to parse.
        for (Property dto : dtos) {
            Question question = toModel(dto);
            questions.add(question);
        }

        return questions;
    }

    @Override
    @NonNull
    public List<Question> dtoToModelList(Property dto) throws UnableToParseDTOException {
        throw new UnsupportedOperationException();
    }

    static void applyAnswer(Question question, PropertyValue dto) throws UnableToParseDTOException {
        // A null question means no definition matched the value's id, so the value is skipped
        // without a log.
        if (question == null) return;

        // An invalid value clears the answer; if setAnswer throws on null, the exception is
        // swallowed and the method returns.
        if (!dto.isValid()) {
            timber.log.Timber.w("HAMMER-TIME : handling non-null null response from XpandIt");
            try {
                question.setAnswer(null);
            } catch (Exception e) {
                return;
            }
        } else if (question instanceof EnumeratedQuestion) {
            try {
                List<ChoiceOption> options = new ArrayList<>();
                // Multi-select values arrive comma-separated, and each part goes to getOption
                // untrimmed, so "1, 2" looks up "1" and " 2" while option keys were trimmed.
                String[] selections = dto.getValue().split(",");

                for (String option : selections) {
                    options.add(((EnumeratedQuestion) question).getOption(option));
                }
                question.setAnswer(options);
            } catch (InvalidQuestionAnswerException e) {
                e.printStackTrace();
                throw new UnableToParseDTOException(e.getMessage());
            }
        } else {
            Object value = null;
            String dtoValue = dto.getValue();

            // Types other than Integer, Float and Text leave value null, so the question is only
            // logged as unanswerable.
            switch (question.getType()) {
                case Integer:
                    try {
                        // Non-numeric text or a number outside int range, such as "3000000000", is
                        // logged and leaves the question unanswered.
                        value = Integer.parseInt(dtoValue);
                    } catch (NumberFormatException e) {
                        timber.log.Timber.e("Answer of question %d is too big of a number %s", question.getPosition(), dtoValue);
                    }
                    break;
                case Float:
                    // Float questions parse to Double; a malformed string throws
                    // NumberFormatException, which is not caught here.
                    value = Double.parseDouble(dtoValue);
                    break;
                case Text:
                    value = dtoValue;
                    break;
            }
            if (value == null) {
                timber.log.Timber.w("Unable to answer question <%s>", question.toString());
            } else {
                try {
                    question.setAnswer(value);
                } catch (InvalidQuestionAnswerException e) {
                    e.printStackTrace();
                    throw new UnableToParseDTOException(e.getMessage());
                }
            }
        }
    }

    @NonNull
    public PropertyValue toNetwork(Question question) {
        // The position carries the property id, so the value goes back to the definition it came
        // from.
        return new PropertyValue(question.getPosition(), question.getAnswerText());
    }

    @NonNull
    @Override
    public List toDTOList(List domainList) {
        List<PropertyValue> answers = new ArrayList<>();

        // Unchecked cast: every element must be a Question, or a ClassCastException is thrown.
        for (Question question : (List<Question>)domainList) {
            PropertyValue answer = toNetwork(question);
            answers.add(answer);
        }

        return answers;
    }

    @NonNull
    @Override
    public Object toDTO(Object domain) throws UnableToParseDTOException {
        return toNetwork((Question) domain);
    }
}

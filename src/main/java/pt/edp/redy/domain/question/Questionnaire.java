package pt.edp.redy.domain.question;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException;

/**
 * Collection of questions
 */
public class Questionnaire {
    /**
     * Keyed by question position.
     */
    private final Map<Integer, Question> questions;

    public Questionnaire(Map<Integer, Question> questions) {
        this.questions = questions;
    }

    public Collection<Question> getQuestions() {
        return questions.values();
    }

    public Question getQuestion(Integer position) {
        return questions.get(position);
    }

    /**
     * The cast to Question<A> is unchecked. An answer of the wrong type fails only when
     * setAnswer's bridge method casts it. Returns null when no question has this position.
     */
    public <A> Question<A> answerQuestion(Integer position, A answer) throws InvalidQuestionAnswerException {
        Question<A> question = questions.get(position);

        if(question != null) {
            questions.get(position).setAnswer(answer);
            return question;
        }
        return null;
    }

    public int getQuestionCount() {
        return questions.size();
    }

    /**
     * The number of answered questions in this collection
     * @return The number of answered questions
     */
    public int getAnsweredCount() {
        int count = 0;
        for (Question question :
                getQuestions()) {
            if (question.isAnswered())
                count++;
        }

        return count;
    }

    public float getCompletionRatio() {
        try {
            // Float division by 0 does not throw, so an empty questionnaire is handled here
            if (getQuestionCount() == 0)
                return 0;
            // For example, 3 answered out of 4 gives 0.75.
            return (float)getAnsweredCount() / (float)getQuestionCount();
        } catch (ArithmeticException e) {
            return 0;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Check if the other questionnaire matches the answers in this questionnaires.
     * In other words, for all the questions in this questionnaire, the other questionnaire must have a matching question, and a matching answer.
     * @param questionnaire The other questionnaire
     * @return True if the other questionnaire contains all matching answers, false otherwise.
     */
    public boolean matchesAnswers(Questionnaire questionnaire) {
        int matchCount = 0;

        for (Question thisQuestion :
                getQuestions()) {
            Question thatQuestion = questionnaire.getQuestion(thisQuestion.getPosition());

            // A question missing from the other questionnaire fails the match. Questions found
            // only in the other one are ignored.
            if(thatQuestion == null)
                return false;

            // A null answer on one side only ends as a mismatch, either through equals or through
            // the caught NullPointerException. Choice questions never return null, so two
            // unanswered ones match as empty lists.
            try {
                if (thisQuestion.getAnswer() == null && thatQuestion.getAnswer() == null)
                    matchCount++;
                else if (questionnaire.getQuestion(thisQuestion.getPosition()).getAnswer().equals(thisQuestion.getAnswer()))
                    matchCount++;

            } catch (Exception ignored) {
                return false;
            }
        }

        return matchCount == getQuestions().size();
    }

    @Override
    public int hashCode() {
        // The map hash combines positions and question hashes, which also depend only on position.
        return questions.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Two questionnaires with the same positions are equal regardless of titles or answers.
        return obj instanceof Questionnaire && ((Questionnaire) obj).questions.keySet().equals(questions.keySet());
    }

    /**
     * Make a copy of this questionnaire without copying the answers
     * @return A copy of this questionnaire without answers
     */
    public Questionnaire copyWithoutAnswers() {
        return copy(false);
    }

    public Questionnaire copy(boolean withAnswers) {
        // LinkedHashMap keeps the source's iteration order.
        Map<Integer, Question> questionsCopy = new LinkedHashMap<>();
        for(Map.Entry<Integer, Question> entry: this.questions.entrySet()) {
            questionsCopy.put(entry.getKey(), entry.getValue().copy(withAnswers));
        }
        return new Questionnaire(questionsCopy);
    }
}

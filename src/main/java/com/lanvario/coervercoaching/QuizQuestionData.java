/*
 * Plain data holder for one quiz question: four text fields, each read and written through its own
 * getter and setter with no checks, and all null until set.
 */
package com.lanvario.coervercoaching;

public class QuizQuestionData {
    private String quizQuestionType;
    private String quizAnswerOneType;
    private String quizAnswerTwoType;
    /**
     * Kept as given; nothing here ties it to either answer field.
     */
    private String quizCorrectAnswerType;

    public String getQuizQuestionType() {
        return quizQuestionType;
    }

    public void setQuizQuestionType(String quizQuestionType) {
        this.quizQuestionType = quizQuestionType;
    }

    public String getQuizAnswerOneType() {
        return quizAnswerOneType;
    }

    public void setQuizAnswerOneType(String quizAnswerOneType) {
        this.quizAnswerOneType = quizAnswerOneType;
    }

    public String getQuizAnswerTwoType() {
        return quizAnswerTwoType;
    }

    public void setQuizAnswerTwoType(String quizAnswerTwoType) {
        this.quizAnswerTwoType = quizAnswerTwoType;
    }

    public String getQuizCorrectAnswerType() {
        return quizCorrectAnswerType;
    }

    public void setQuizCorrectAnswerType(String quizCorrectAnswerType) {
        this.quizCorrectAnswerType = quizCorrectAnswerType;
    }
}

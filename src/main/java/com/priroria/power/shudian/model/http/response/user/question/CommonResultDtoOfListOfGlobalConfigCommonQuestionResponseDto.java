/*
 * Holds a result code, a message and a list of question-and-answer pairs. Each nested entry pairs
 * one question with its answer text.
 */
package com.priroria.power.shudian.model.http.response.user.question;

import java.util.List;

/**
 * Result wrapper holding a code, a message and the list of common questions.
 */
public class CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto {
    /**
     * code is a primitive int and reads 0 when absent.
     */
    private int code;
    private String msg;
    /**
     * data stays null until set and is never replaced with an empty list, so callers check it
     * before iterating.
     */
    private List<GlobalConfigCommonQuestionResponseDto> data;

    public CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<GlobalConfigCommonQuestionResponseDto> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<GlobalConfigCommonQuestionResponseDto> data) {
        this.data = data;
    }

    /**
     * One common question with its answer.
     */
    public static class GlobalConfigCommonQuestionResponseDto {
        /**
         * question and answer are plain strings, and each reads null when absent.
         */
        private String question;
        private String answer;

        public GlobalConfigCommonQuestionResponseDto() {
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}

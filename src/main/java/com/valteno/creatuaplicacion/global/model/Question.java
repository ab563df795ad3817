package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A survey question and the user's answer to it. responseType says which kind of answer it takes:
 * 0 one of its options, 1 a number, 2 a text.
 */
public class Question {
    public static final int TYPE_CHOICE = 0;
    public static final int TYPE_NUMERIC = 1;
    public static final int TYPE_TEXT = 2;

    long id;
    int responseType;
    String title;
    List<Option> options;

    /**
     * The answers: the chosen option's id, the number typed, or the text typed.
     */
    int option;
    int value;
    String text;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public boolean isTypeChoice() {
        return responseType == TYPE_CHOICE;
    }

    public boolean isTypeNumeric() {
        return responseType == TYPE_NUMERIC;
    }

    public boolean isTypeText() {
        return responseType == TYPE_TEXT;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean hasTitle() {
        return title != null && title.length() > 0;
    }

    /**
     * Never null: an unset list comes back empty.
     */
    public List<Option> getOptions() {
        if (options == null) {
            options = new ArrayList<>();
        }
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    /**
     * Whether there is an option at this position of getOptions().
     */
    public boolean hasOptions(int index) {
        return index >= 0 && index < getOptions().size();
    }

    /**
     * Never null: with no options this is a new, empty Option (id 0) that is not added to the list.
     */
    public Option getFirstOption() {
        return hasOptions(0) ? getOptions().get(0) : new Option();
    }

    /**
     * The chosen option's id, 0 while none is chosen.
     */
    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * 0 stands for no number, which is also what blank or unreadable input gives.
     */
    public boolean hasNumericValue() {
        return value != 0;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean hasTextAnswer() {
        return text != null && text.length() > 0;
    }
}

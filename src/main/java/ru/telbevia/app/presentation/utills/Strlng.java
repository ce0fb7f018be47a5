/*
 * Holds a public text field that toString returns as is, plus a getTag method returning a fixed
 * constant.
 */
package ru.telbevia.app.presentation.utills;

public class Strlng {
    public String text;

    public Strlng() {
    }

    public String getTag() {
        return "2Dro0I1d7an";
    }

    @Override
    public String toString() {
        return text;
    }

    public Strlng(String text) {
        this.text = text;
    }
}

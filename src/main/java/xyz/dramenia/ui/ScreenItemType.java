/*
 * Fourteen item kinds with no data of their own. ButtonItem2 reports Button.
 */
package xyz.dramenia.ui;

/** Supported screen item types. */
public enum ScreenItemType {
    Header,
    Text,
    Comment,
    Smiles,
    Email,
    Image,
    RadioButtons,
    CheckBoxes,
    Nps,
    Screenshot,
    Rating,
    Privacy,
    Button,
    Stars
}

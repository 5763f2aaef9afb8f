/*
 * Mutable holder for one string set by the constructor.
 */
package app.ui;

public class TextHolder2 {
    public String text;


    public TextHolder2(String description) {
        this.text = description;
    }
}

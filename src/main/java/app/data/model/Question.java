/*
 * A serializable question with a number, text and label. Each new instance starts at level 1.
 */
package app.data.model;

import java.io.Serializable;

public class Question implements Serializable {
    public int number;
    public String text;
    public String label;
    public int level;

    public Question(int number, String text, String label) {
        this.level = 1;
        this.number = number;
        this.label = label;
        this.text = text;
    }
}

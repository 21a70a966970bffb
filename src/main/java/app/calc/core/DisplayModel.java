package app.calc.core;

import java.util.Observable;

public class DisplayModel extends Observable {
    public boolean replaceOnInput;
    public String text;

    public DisplayModel() {
        // Starts at "0" with replaceOnInput set, so the first digit replaces the zero.
        this.text = "0";
        this.replaceOnInput = true;
    }

    // the first input after a reset replaces the text, later input is appended
    public void appendText(String value) {
        // Null input is ignored and observers are not notified.
        if (value == null) {
            return;
        }
        if (this.replaceOnInput) {
            this.text = value;
            this.replaceOnInput = false;
        } else {
            this.text = this.text + value;
        }
        setChanged();
        notifyObservers();
    }
}

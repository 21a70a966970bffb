/*
 * Keeps the state of a two-operand calculator. Typing into the DisplayModel notifies this model,
 * and update then marks a second operand as entered. setOperation first evaluates any pending
 * operation, then stores the display value as the left operand along with the new Operation.
 * evaluate combines that operand with the display value, shows the result and clears the pending
 * state; a failure leaves its message in expression instead. showText and failed evaluations
 * notify this model's own observers.
 */
package app.calc.core;

import java.text.DecimalFormat;
import java.util.Observable;
import java.util.Observer;

public class CalculatorModel extends Observable implements Observer {
    /**
     * Left operand while an operation is pending; null after a result or after clearAll.
     */
    public Number currentValue;
    public DisplayModel display;
    public String expression;
    public boolean hasError;
    public boolean bracketOpen = false;
    /**
     * Set by update whenever display or memoryDisplay notifies and cleared when an operator is
     * chosen, so true means a number was typed after the operator.
     */
    public boolean resultReady = false;
    public boolean freshInput = true;
    public Operation pendingOperation = null;
    public boolean equalsPressed = false;
    public DisplayModel memoryDisplay = new DisplayModel();

    public CalculatorModel() {
        this.display = new DisplayModel();
        setValueFromString(null);
        setOperation(null);
        setExpression(null);
        this.resultReady = false;
        this.hasError = false;
        this.bracketOpen = false;
        this.equalsPressed = false;
        this.display.addObserver(this);
        this.memoryDisplay.addObserver(this);
    }

    public void clearAll() {
        setValueFromString(null);
        setOperation(null);
        showText("0", true);
        this.hasError = false;
        this.bracketOpen = false;
        this.freshInput = true;
    }

    public void evaluate() {
        String message;
        if (this.pendingOperation == null) {
            return;
        }
        if (this.currentValue == null) {
            setValueFromString(this.display.text);
        }
        // Example: entering 2 and + stores Long 2, typing 3 sets resultReady through appendText,
        // and here 2 + 3 gives Long 5, shown with replace so the next digit starts a new number.
        if (this.resultReady) {
            try {
                Number previous = this.currentValue;
                setValueFromString(this.display.text);
                Number result = this.pendingOperation.calculate(previous, this.currentValue);
                setOperation(null);
                setValueFromString(null);
                showNumber(result, true);
                this.hasError = false;
                this.resultReady = false;
                this.bracketOpen = false;
                this.freshInput = true;
                this.equalsPressed = false;
                return;
            } catch (Exception e) {
                message = e.getMessage();
            }
        } else if (!this.resultReady || !this.equalsPressed) {
            // With no digit typed since the operator, nothing is computed and the operation stays
            // pending.
            return;
        } else {
            try {
                Number previous = this.currentValue;
                setValueFromString(this.display.text);
                Number result = this.pendingOperation.calculate(previous, this.currentValue);
                setOperation(null);
                setValueFromString(null);
                showNumber(result, false);
                this.hasError = false;
                this.resultReady = true;
                this.bracketOpen = false;
                this.freshInput = true;
                this.equalsPressed = true;
                return;
            } catch (Exception e) {
                message = e.getMessage();
            }
        }
        // Reached only when parsing or calculate threw, such as dividing by zero; the pending
        // operation is kept and the message goes into expression.
        setExpression(message);
        setChanged();
        notifyObservers();
    }

    public void setOperation(Operation value) {
        if (value == null) {
            this.pendingOperation = null;
            return;
        }
        // Evaluating first chains operators: with 2 + 3 entered, pressing × shows 5 and then
        // stores 5 as the left operand.
        evaluate();
        this.freshInput = false;
        setValueFromString(this.display.text);
        this.pendingOperation = value;
        this.display.replaceOnInput = true;
        // The next operator or equals waits for a new number.
        this.resultReady = false;
    }

    public void setExpression(String value) {
        this.expression = value;
    }

    // whole values within the long range are kept as integral numbers
    public final void setValueFromString(String text) {
        if (text != null) {
            Double parsed = Double.valueOf(text);
            // Example: 4.0 becomes Long 4, while 2.5, -0.5, NaN and infinities stay Double because
            // their remainder by 1.0 is not exactly zero; non-numeric text makes Double.valueOf
            // throw NumberFormatException.
            this.currentValue = (parsed.doubleValue() % 1.0d > 0.0d ? 1 : (parsed.doubleValue() % 1.0d == 0.0d ? 0 : -1)) == 0 && Math.abs(parsed.doubleValue()) < Long.MAX_VALUE ? (Number) Long.valueOf(parsed.longValue()) : parsed;
            return;
        }
        this.currentValue = null;
    }

    // large values are shown in scientific notation
    public void showNumber(Number number, boolean hold) {
        // Only values above 99999999 switch format: 123456789 shows as 1.2346E8, while negative
        // numbers of any size use toString.
        showText(number.doubleValue() > 99999999.0d ? new DecimalFormat("0.####E0").format(number.doubleValue()) : number.toString(), hold);
    }

    @Override // java.util.Observer
    public void update(Observable observable, Object data) {
        this.resultReady = true;
    }

    public void showText(String text, boolean replace) {
        if (replace) {
            // Replacing writes the field directly, so the display sends no notice and resultReady
            // is left as it was; appending goes through appendText, which notifies and sets it.
            this.display.text = text;
            this.display.replaceOnInput = true;
        } else {
            this.display.appendText(text);
        }
        setChanged();
        notifyObservers();
    }
}

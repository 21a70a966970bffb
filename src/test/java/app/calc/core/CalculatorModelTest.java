/*
 * Drives the calculator model the way a keypad would, typing number text and choosing operations,
 * and checks the display text after each evaluate. Results chain: each evaluate leaves its result
 * on the display as the left operand of the next operation.
 */
package app.calc.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalculatorModelTest {
    private final CalculatorModel model = new CalculatorModel();

    private void type(String text) {
        model.showText(text, false);
    }

    @Test
    public void wholeResultsHaveNoFractionAndOthersKeepIt() {
        type("2.5");
        model.setOperation(new MultiplyOperation());
        type("4");
        model.evaluate();
        assertEquals("10", model.display.text);
        model.setOperation(new DivideOperation());
        type("4");
        model.evaluate();
        assertEquals("2.5", model.display.text);
    }

    @Test
    public void largeResultsAreShownInScientificNotation() {
        type("12345");
        model.setOperation(new MultiplyOperation());
        type("10000");
        model.evaluate();
        // 12345 × 10000 = 123450000 is shown as 1.2345E8 rather than as all of its digits.
        assertEquals("1.2345E8", model.display.text);
        model.setOperation(new MultiplyOperation());
        type("100000000000");
        model.evaluate();
        assertEquals("1.2345E19", model.display.text);
        model.setOperation(new MultiplyOperation());
        type("2");
        model.evaluate();
        assertEquals("2.469E19", model.display.text);
    }

    @Test
    public void aSecondOperatorReplacesThePendingOneWithoutComputing() {
        type("2");
        model.setOperation(new AddOperation());
        model.setOperation(new SubtractOperation());
        // The display still shows the first operand, so replacing add with subtract computed
        // nothing, and 2 - 5 then gives -3.
        assertEquals("2", model.display.text);
        type("5");
        model.evaluate();
        assertEquals("-3", model.display.text);
    }
}

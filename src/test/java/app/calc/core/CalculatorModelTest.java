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
        assertEquals("1.2345E8", model.display.text);
    }
}

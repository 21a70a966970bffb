package app.calc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CalculatorModelTest {
    private final CalculatorModel model = new CalculatorModel();

    private void type(String text) {
        model.showText(text, false);
    }

    @Test
    public void chainedOperatorsComputeLeftToRight() {
        type("2");
        model.setOperation(new AddOperation());
        type("3");
        model.setOperation(new MultiplyOperation());
        assertEquals("5", model.display.text);
        type("4");
        model.evaluate();
        assertEquals("20", model.display.text);
        model.setOperation(new SubtractOperation());
        type("25");
        model.evaluate();
        assertEquals("-5", model.display.text);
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

    @Test
    public void divisionByZeroReportsAnErrorAndKeepsTheDisplay() {
        final String[] seen = new String[1];
        model.addObserver((o, arg) -> seen[0] = model.expression);
        type("7");
        model.setOperation(new DivideOperation());
        type("0");
        model.evaluate();
        assertEquals("Error - Division by Zero", seen[0]);
        assertEquals("0", model.display.text);
        model.clearAll();
        assertNull(model.pendingOperation);
        assertEquals("0", model.display.text);
    }
}

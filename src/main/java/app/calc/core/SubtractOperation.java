/*
 * Subtracts the second operand from the first; 5 - 7.5 gives Double -2.5.
 */
package app.calc.core;

public class SubtractOperation extends Operation {
    @Override
    public Number calculate(Number a, Number b) {
        return Operation.normalizeNumber(Double.valueOf(a.doubleValue() - b.doubleValue()));
    }
}

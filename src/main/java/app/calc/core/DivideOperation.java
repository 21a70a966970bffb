/*
 * Divides the first operand by the second; a zero divisor throws an exception with its error text.
 */
package app.calc.core;

public class DivideOperation extends Operation {
    @Override
    public Number calculate(Number a, Number b) throws Exception {
        if (b.doubleValue() == 0.0d) {
            throw new Exception("Error - Division by Zero");
        }
        return Operation.normalizeNumber(Double.valueOf(a.doubleValue() / b.doubleValue()));
    }
}

/*
 * Multiplies both operands as doubles; 2 * 1.5 comes back as Long 3.
 */
package app.calc.core;

public class MultiplyOperation extends Operation {
    @Override
    public Number calculate(Number a, Number b) {
        return Operation.normalizeNumber(Double.valueOf(b.doubleValue() * a.doubleValue()));
    }
}

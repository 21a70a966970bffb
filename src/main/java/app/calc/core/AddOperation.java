/*
 * Adds both operands as doubles; normalizeNumber turns 2.5 + 0.5 into Long 3.
 */
package app.calc.core;

public class AddOperation extends Operation {
    @Override
    public Number calculate(Number a, Number b) {
        return Operation.normalizeNumber(Double.valueOf(a.doubleValue() + b.doubleValue()));
    }
}

package app.calc.core;

public abstract class Operation {
    public abstract Number calculate(Number a, Number b) throws Exception;

    // whole results within the long range become Long, others stay Double
    public static Number normalizeNumber(Double number) {
        // 6.0 becomes Long 6, while 6.5, -6.5 and NaN stay Double.
        return (number.doubleValue() % 1.0d > 0.0d ? 1 : (number.doubleValue() % 1.0d == 0.0d ? 0 : -1)) == 0 && Math.abs(number.doubleValue()) < Long.MAX_VALUE ? (Number) Long.valueOf(number.longValue()) : number;
    }
}

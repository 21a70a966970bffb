/*
 * A serializable holder for an expression string whose version starts at 1.
 */
package app.data.model;

import java.io.Serializable;

public class ResultCalculator implements Serializable {
    public String expression;
    public int version;

    public ResultCalculator(String expression) {
        this.version = 1;
        this.expression = expression;
    }
}

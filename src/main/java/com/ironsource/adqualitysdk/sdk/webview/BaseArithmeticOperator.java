package com.ironsource.adqualitysdk.sdk.webview;

/** An arithmetic operator: resolves both operands to numbers and computes the result. */
public abstract class BaseArithmeticOperator extends BaseRule {

    public BaseArithmeticOperator(ExpressionNode left, ExpressionNode right, TaggedValue taggedValue) {
        super(left, right, taggedValue);
    }

    @Override
    public Value evaluate(ScopedMap scope, ScriptContext context) {
        // Left is resolved before right, so their side effects happen in that order. A null number
        // is passed on to compute as it is.
        Number left = getLeft().resolve(scope, context).getNumber();
        Number right = getRight().resolve(scope, context).getNumber();
        return new Value(compute(left, right));
    }

    /** The operation; subclasses override this or {@link #modulo(Number, Number)}. */
    public Number compute(Number left, Number right) {
        return modulo(left, right);
    }

    /** Another name for {@link #compute(Number, Number)}. */
    public Number modulo(Number left, Number right) {
        return compute(left, right);
    }
}

package com.ironsource.adqualitysdk.sdk.webview;

/** A relational operator: compares numbers by value and other values by their natural order. */
public abstract class BaseRelationalOperator extends BaseRule {

    public BaseRelationalOperator(ExpressionNode left, ExpressionNode right, TaggedValue taggedValue) {
        super(left, right, taggedValue);
    }

    /** Whether the comparison's sign (negative, zero or positive) makes the node true. */
    abstract boolean accepts(int comparison);

    @Override
    @SuppressWarnings("unchecked")
    public Value evaluate(ScopedMap scope, ScriptContext context) {
        Value left = getLeft().resolve(scope, context);
        Value right = getRight().resolve(scope, context);
        int comparison;
        // Two numbers compare by value whatever their boxed types, so 2 and 2.0 compare equal.
        if (left.getNumber() != null && right.getNumber() != null) {
            comparison = compareNumbers(left.getNumber(), right.getNumber());
        } else {
            // Otherwise the left value's own compareTo decides. A null left throws
            // NullPointerException, and unrelated types throw ClassCastException.
            comparison = ((Comparable<Object>) left.getValue()).compareTo(right.getValue());
        }
        return new Value(accepts(comparison));
    }

    static int compareNumbers(Number left, Number right) {
        // Any Double makes the comparison a double one. Otherwise both are compared as longs, so
        // Integer 3 against Long 5 is negative.
        if (left instanceof Double || right instanceof Double) {
            return Double.compare(left.doubleValue(), right.doubleValue());
        }
        return Long.compare(left.longValue(), right.longValue());
    }
}

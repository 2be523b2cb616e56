package com.ironsource.adqualitysdk.sdk.webview;

/**
 * An equality test. The hooks tell whether the operands differ: numbers by their comparison,
 * strings by their text, anything else by reference. The node's value is true where they do not.
 */
public abstract class ComparisonExpression extends BaseRule {

    public ComparisonExpression(ExpressionNode left, ExpressionNode right, TaggedValue taggedValue) {
        super(left, right, taggedValue);
    }

    abstract boolean isNonZero(int comparison);

    abstract boolean differs(String left, String right);

    abstract boolean isSameRef(Object left, Object right);

    @Override
    public Value evaluate(ScopedMap scope, ScriptContext context) {
        Value left = getLeft().resolve(scope, context);
        Value right = getRight().resolve(scope, context);
        Object l = left.getValue();
        Object r = right.getValue();
        boolean differ;
        // Two numeric operands compare by value even where their objects differ.
        if (left.getNumber() != null && right.getNumber() != null) {
            differ = isNonZero(BaseRelationalOperator.compareNumbers(left.getNumber(), right.getNumber()));
        } else if (l instanceof String && r instanceof String) {
            differ = differs((String) l, (String) r);
        } else {
            // Mixed kinds, such as a number against a string, fall to the reference hook.
            differ = isSameRef(l, r);
        }
        return new Value(!differ);
    }
}

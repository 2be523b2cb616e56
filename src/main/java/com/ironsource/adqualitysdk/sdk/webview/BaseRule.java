package com.ironsource.adqualitysdk.sdk.webview;

/** A binary operator node: its two operands and its symbol, named symbol() or value(). */
public abstract class BaseRule extends ExpressionNode {
    private final ExpressionNode left;
    private final ExpressionNode right;

    public BaseRule(ExpressionNode left, ExpressionNode right, TaggedValue taggedValue) {
        super(taggedValue);
        this.left = left;
        this.right = right;
    }

    public final ExpressionNode getLeft() {
        return left;
    }

    public final ExpressionNode getRight() {
        return right;
    }

    /** The operator's symbol; subclasses override this or {@link #value()}. */
    public String symbol() {
        return value();
    }

    /** Another name for {@link #symbol()}. */
    public String value() {
        return symbol();
    }

    @Override
    public String toString() {
        // Operands print by their own toString, joined by single spaces around the symbol.
        return left + " " + symbol() + " " + right;
    }
}

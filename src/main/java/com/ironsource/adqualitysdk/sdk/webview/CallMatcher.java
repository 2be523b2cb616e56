/*
 * Decides whether a FieldValue satisfies a call rule, first by an optional type test and then by
 * an optional ActionHandler whose result is read as a boolean. A Builder fills in one CallMatcher
 * instance, and each type method replaces any type test set before it, so only the last one
 * counts. AssignableMatcher and ExactTypeMatcher compare against the declared type from the
 * value's field info, while InstanceMatcher checks the runtime value.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.ArrayList;
import java.util.List;

public final class CallMatcher
{
    /**
     * Optional; when null, the type test alone decides the match.
     */
    private ActionHandler responder;
    private TypeMatcher typeMatcher;
    
    /**
     * Both checks are optional, so a matcher built with nothing set accepts every value. The
     * responder gets a copy of the arguments with the field value put first, so the caller's list
     * is unchanged: for arguments [a, b] it receives [fieldValue, a, b].
     */
    public boolean matchesRequest(final FieldValue fieldValue, final ScopedMap scopedMap, final ScriptContext context, final List<Object> list) {
        if (this.typeMatcher != null && !this.typeMatcher.matches(fieldValue)) {
            return false;
        }
        if (this.responder != null) {
            final ArrayList<Object> list2 = new ArrayList<Object>(list);
            list2.add(0, fieldValue);
            return this.responder.execute(scopedMap, context, list2).toBoolean();
        }
        return true;
    }
    
    abstract static class TypeMatcher
    {
        private Class type;
        
        TypeMatcher(final Class type) {
            this.type = type;
        }
        
        abstract boolean matches(final FieldValue p0);
        
        final Class getType() {
            return this.type;
        }
    }
    
    public static final class Builder
    {
        private CallMatcher matcher;
        
        public Builder() {
            this.matcher = new CallMatcher();
        }
        
        public Builder assignableFrom(final Class type) {
            this.matcher.typeMatcher = new AssignableMatcher(type);
            return this;
        }
        
        public Builder exactType(final Class type) {
            this.matcher.typeMatcher = new ExactTypeMatcher(type);
            return this;
        }
        
        public Builder instanceOf(final Class type) {
            this.matcher.typeMatcher = new InstanceMatcher(type);
            return this;
        }
        
        public Builder setResponder(final ActionHandler responder) {
            this.matcher.responder = responder;
            return this;
        }
        
        /**
         * Returns the same instance the builder keeps changing, so a setter called after build
         * alters the matcher already handed out.
         */
        public CallMatcher build() {
            return this.matcher;
        }
    }
    
    static final class AssignableMatcher extends TypeMatcher
    {
        AssignableMatcher(final Class clazz) {
            super(clazz);
        }
        
        @Override
        public boolean matches(final FieldValue fieldValue) {
            // Accepts the declared type or any subtype: with Number configured, a field declared
            // as Integer passes.
            return this.getType().isAssignableFrom(fieldValue.getFieldInfo().getType());
        }
    }
    
    static final class ExactTypeMatcher extends TypeMatcher
    {
        ExactTypeMatcher(final Class clazz) {
            super(clazz);
        }
        
        @Override
        public boolean matches(final FieldValue fieldValue) {
            // Unlike the assignable test, a subtype fails here: a field declared as Integer does
            // not match Number.
            return this.getType().equals(fieldValue.getFieldInfo().getType());
        }
    }
    
    static final class InstanceMatcher extends TypeMatcher
    {
        InstanceMatcher(final Class clazz) {
            super(clazz);
        }
        
        @Override
        boolean matches(final FieldValue fieldValue) {
            // Tests the runtime value rather than the declared type, so a null value never
            // matches.
            return this.getType().isInstance(fieldValue.getValue());
        }
    }
}

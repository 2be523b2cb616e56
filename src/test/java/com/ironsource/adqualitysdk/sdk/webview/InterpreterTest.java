/*
 * Runs the script interpreter on node trees built by hand and checks each value it produces. The
 * tests cover operators and literals, reflective field reads, loops and branches, script and
 * native calls, main-looper scheduling, reflection natives, view listeners and call matchers. Each
 * test evaluates in a child scope holding a = 7 and b = 2 over the runtime's globals, which hold
 * the constants zero, one, two and four. Natives are reached by calling a name that neither scope
 * defines.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Point;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The script interpreter: nodes built through their own constructors and run in a runtime. */
@RunWith(RobolectricTestRunner.class)
public class InterpreterTest {
    /**
     * Fresh runtime for each test; its globals hold the numeric constants.
     */
    private ScriptContext context;
    /**
     * Child scope holding a and b, where eval resolves nodes.
     */
    private ScopedMap scope;

    @Before
    public void setUp() {
        context = new ScriptContext(RuntimeEnvironment.getApplication(), "test");
        ScopedMap globals = context.getScope();
        globals.put("zero", 0);
        globals.put("one", 1);
        globals.put("two", 2);
        globals.put("four", 4);
        scope = new ScopedMap(globals);
        scope.put("a", 7);
        scope.put("b", 2);
    }

    private static VariableReference ref(String name) {
        return new VariableReference(name, null);
    }

    /**
     * Resolves the node in the child scope and unwraps its value.
     */
    private Object eval(ExpressionNode node) {
        return node.resolve(scope, context).getValue();
    }

    /**
     * Wraps statements in a block; runsStatements shows that an assignment inside the block is
     * gone from the enclosing scope afterwards.
     */
    private static Marker block(StatementNode... statements) {
        return new Marker(Arrays.asList(statements));
    }

    @Test
    public void evaluatesExpressions() throws Exception {
        // The assignment yields the assigned value and binds the new name x in the child scope.
        assertEquals(9, eval(new AssignNode(ref("x"), new AdditionOperator(ref("a"), ref("b"), null), null)));
        assertEquals(9, scope.get2("x"));
        assertEquals(5, eval(new SubtractionOperator(ref("a"), ref("b"), null)));
        assertEquals(14, eval(new MultiplicationOperator(ref("a"), ref("b"), null)));
        // Integers divide as integers: 7 / 2 gives 3 and 7 % 2 gives 1.
        assertEquals(3, eval(new DivisionOperator(ref("a"), ref("b"), null)));
        assertEquals(1, eval(new ModuloOperator(ref("a"), ref("b"), null)));
        assertEquals(true, eval(new GreaterThanOperator(ref("a"), ref("b"), null)));
        assertEquals(false, eval(new LessOrEqualOperator(ref("a"), ref("b"), null)));
        assertEquals(true, eval(new GreaterOrEqualOperator(ref("b"), ref("two"), null)));
        // Logical and treats 0 as false, so 7 and 0 gives false.
        assertEquals(false, eval(new LogicalAndOperator(ref("a"), ref("zero"), null)));
        assertEquals(true, eval(new EqualityOperator(ref("b"), ref("two"), null)));
        assertEquals(false, eval(new EqualityOperator(ref("a"), ref("b"), null)));
        // A list node evaluates its elements in order; an object literal gives a JSONObject keyed
        // by entry name.
        assertEquals(Arrays.asList(7, 2), eval(new ListNode(Arrays.<ExpressionNode>asList(ref("a"), ref("b")), null)));
        Map<String, ExpressionNode> entries = new HashMap<>();
        entries.put("k", ref("a"));
        assertEquals(7, ((JSONObject) eval(new ObjectLiteral(entries, null))).get("k"));
        scope.put("p", new Point(3, 4));
        // Field lookup reads a Java object's field by name, here the y of Point(3, 4).
        assertEquals(4, eval(new FieldLookupNode(ref("p"), "y", null)));
    }

    @Test
    public void operatorsFollowTheOperandTypes() {
        scope.put("s", "s");
        scope.put("half", 0.5);
        // Mixed operands follow their types: int plus String concatenates ("7s"), int plus double
        // widens (7.5), and the int 1 compares greater than 0.5.
        assertEquals("7s", eval(new AdditionOperator(ref("a"), ref("s"), null)));
        assertEquals(7.5, eval(new AdditionOperator(ref("a"), ref("half"), null)));
        assertEquals(true, eval(new GreaterThanOperator(ref("one"), ref("half"), null)));
        scope.put("t", "s");
        assertEquals(true, eval(new EqualityOperator(ref("s"), ref("t"), null)));
        // A string compared with an int is unequal rather than an error.
        assertEquals(false, eval(new EqualityOperator(ref("s"), ref("a"), null)));
    }

    /**
     * Both fields are private, and one lives in the superclass, so lookup has to reach both.
     */
    static class Base {
        private String secret = "base";
    }

    static class Derived extends Base {
        private int own = 5;
    }

    @Test
    public void readsPrivateAndInheritedFields() {
        scope.put("o", new Derived());
        assertEquals(5, eval(new FieldLookupNode(ref("o"), "own", null)));
        assertEquals("base", eval(new FieldLookupNode(ref("o"), "secret", null)));
        // An unknown field name resolves to null rather than throwing.
        assertNull(eval(new FieldLookupNode(ref("o"), "missing", null)));
    }

    @Test
    public void readsGlobalsThroughTheRuntime() {
        context.getScope().put("g", "global");
        scope.put("ctx", context);
        // A property node reads straight from the globals; a field lookup on the runtime object
        // with the same name also lands in its globals.
        assertEquals("global", eval(new PropertyNode("g", null)));
        assertEquals("global", eval(new FieldLookupNode(ref("ctx"), "g", null)));
    }

    @Test
    public void runsStatements() throws Exception {
        scope.put("i", 0);
        scope.put("sum", 0);
        ExpressionNode i = ref("i");
        // Trace: i runs 1, 2, 3, 4. At 2, continue skips the add. The expected values show that at
        // 4, the IfNode whose branch is a NullValue ends the loop before the add and before i
        // reaches 5. So sum is 1 + 3 and i stops at 4.
        StatementNode loop = new WhileLoop(new LessOrEqualOperator(i, ref("four"), null), block(
                new AssignNode(ref("i"), new AdditionOperator(i, ref("one"), null), null),
                new IfNode(new EqualityOperator(i, ref("two"), null), new ContinueNode(), null),
                new IfNode(new EqualityOperator(i, ref("four"), null), new NullValue(), null),
                new AssignNode(ref("sum"), new AdditionOperator(ref("sum"), i, null), null)));
        loop.evaluate(scope, context);
        assertEquals(4, scope.get2("i"));
        assertEquals(1 + 3, scope.get2("sum"));

        // inner is assigned only inside the block, and lookup finds nothing afterwards, so the
        // block's bindings don't outlive it.
        block(new AssignNode(ref("inner"), ref("a"), null)).evaluate(scope, context);
        assertNull(scope.lookup("inner"));

        StatementNode ifElse = new IfNode(new GreaterThanOperator(ref("a"), ref("b"), null),
                new AssignNode(ref("r"), ref("one"), null), new AssignNode(ref("r"), ref("two"), null));
        // An if statement yields the value of the branch it took: 7 > 2 picks r = 1, and with a
        // set to 0 it picks r = 2.
        assertEquals(1, ifElse.evaluate(scope, context).getValue());
        scope.put("a", 0);
        assertEquals(2, ifElse.evaluate(scope, context).getValue());
    }

    @Test
    public void callsScriptAndNativeFunctions() {
        // A script function binds p and q to the call's values and returns its body's value:
        // add(7, 2) is 9. The call also works as an operand: 9 + 7 = 16.
        scope.put("add", new ScriptFunction("add", Arrays.asList("p", "q"),
                block(new AdditionOperator(ref("p"), ref("q"), null))));
        ExpressionNode call = new FunctionCall("add", Arrays.<ExpressionNode>asList(ref("a"), ref("b")), null);
        assertEquals(9, eval(call));
        assertEquals(16, eval(new AdditionOperator(call, ref("a"), null)));

        scope.put("list", new ArrayList<>(Arrays.asList(1, 2, 3, 4)));
        // map and filter aren't bound in either scope, so they resolve as natives. They apply the
        // given script functions element by element, giving the doubled values and the even ones.
        context.getScope().put("double", new ScriptFunction("double", Collections.singletonList("p"),
                new MultiplicationOperator(ref("p"), ref("two"), null)));
        context.getScope().put("even", new ScriptFunction("even", Collections.singletonList("p"),
                new EqualityOperator(new ModuloOperator(ref("p"), ref("two"), null), ref("zero"), null)));
        assertEquals(Arrays.asList(2, 4, 6, 8), eval(new FunctionCall("map",
                Arrays.<ExpressionNode>asList(ref("list"), ref("double")), null)));
        assertEquals(Arrays.asList(2, 4), eval(new FunctionCall("filter",
                Arrays.<ExpressionNode>asList(ref("list"), ref("even")), null)));
    }

    @Test
    public void schedulesWorkWithTheEventNatives() {
        context.getScope().put("n", 0);
        scope.put("bump", new ScriptFunction("bump", Collections.<String>emptyList(),
                new AssignNode(ref("n"), new AdditionOperator(ref("n"), ref("one"), null), null)));
        // invokeClear posts the function to the main looper: n is still 0 right after the call and
        // becomes 1 only once the looper runs. The function's assignment updates the global n.
        eval(new FunctionCall("invokeClear", Collections.<ExpressionNode>singletonList(ref("bump")), null));
        assertEquals(0, context.getScope().get2("n"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, context.getScope().get2("n"));
    }

    @Test
    public void reflectsOnClasses() {
        scope.put("cls", StringBuilder.class);
        scope.put("args", new ArrayList<Object>(Collections.singletonList("abc")));
        scope.put("name", "append");
        scope.put("code", 65);
        // reflectNew builds an instance from the class and the args list, here a StringBuilder
        // holding "abc". toChar turns 65 into 'A', and arrayClassOf gives the matching array
        // class.
        Object made = eval(new FunctionCall("reflectNew", Arrays.<ExpressionNode>asList(ref("cls"), ref("args")), null));
        assertEquals("abc", made.toString());
        assertEquals('A', eval(new FunctionCall("toChar", Collections.<ExpressionNode>singletonList(ref("code")), null)));
        assertEquals(StringBuilder[].class, eval(new FunctionCall("arrayClassOf", Collections.<ExpressionNode>singletonList(ref("cls")), null)));
        // The test expects isInstanceOf to give true for the name append with the args list, and
        // false for the name none.
        assertEquals(true, eval(new FunctionCall("isInstanceOf", Arrays.<ExpressionNode>asList(ref("cls"), ref("name"), ref("args")), null)));
        scope.put("none", "none");
        assertFalse((Boolean) eval(new FunctionCall("isInstanceOf", Arrays.<ExpressionNode>asList(ref("cls"), ref("none"), ref("args")), null)));
    }

    @Test
    public void makesViewListenersFromScriptFunctions() {
        context.getScope().put("clicks", 0);
        scope.put("onClick", new ScriptFunction("onClick", Collections.<String>emptyList(),
                new AssignNode(ref("clicks"), new AdditionOperator(ref("clicks"), ref("one"), null), null)));
        scope.put("onLayout", new ScriptFunction("onLayout", Arrays.asList("listener", "view", "left"),
                new AssignNode(ref("laidOut"), ref("left"), null)));
        // laidOut gets a global entry before the layout callback assigns it, and the check reads
        // it from the globals.
        context.getScope().put("laidOut", null);
        View view = new View(RuntimeEnvironment.getApplication());
        scope.put("view", view);
        scope.put("direct", true);
        scope.put("none", new ArrayList<>());
        // createViewClickListener wraps the script function and setOnClickListener installs it on
        // the view, so one performClick runs it once.
        scope.put("callback", eval(new FunctionCall("createViewClickListener",
                Collections.<ExpressionNode>singletonList(ref("onClick")), null)));
        eval(new FunctionCall("setOnClickListener",
                Arrays.<ExpressionNode>asList(ref("view"), ref("callback"), ref("direct")), null));
        view.performClick();
        assertEquals(1, context.getScope().get2("clicks"));

        // createReceiver yields a layout-change listener. The script function's third parameter
        // receives the new left edge, so a layout at left 5 stores 5.
        View.OnLayoutChangeListener layout = (View.OnLayoutChangeListener) eval(new FunctionCall("createReceiver",
                Arrays.<ExpressionNode>asList(ref("onLayout"), ref("none"), ref("direct")), null));
        view.addOnLayoutChangeListener(layout);
        view.layout(5, 0, 10, 10);
        assertEquals(5, context.getScope().get2("laidOut"));
    }

    @Test
    public void resolvesCallsInScopeThenGlobalsThenNatives() {
        // Lookup order: pick in the child scope wins over the fallback pick, giving 1, and binding
        // its parameter a leaves the caller's a at 7.
        scope.put("pick", new ScriptFunction("pick", Collections.singletonList("a"), ref("a")));
        context.getFallbacks().put("pick", new ScriptFunction("pick", Collections.<String>emptyList(), ref("two")));
        context.getFallbacks().put("global", new ScriptFunction("global", Collections.<String>emptyList(), ref("four")));
        assertEquals(1, eval(new FunctionCall("pick", Collections.<ExpressionNode>singletonList(ref("one")), null)));
        assertEquals(7, scope.get2("a"));
        // A name found only among the fallbacks resolves there; a name found nowhere throws
        // IllegalArgumentException.
        assertEquals(4, eval(new FunctionCall("global", Collections.<ExpressionNode>emptyList(), null)));
        try {
            eval(new FunctionCall("nothing", Collections.<ExpressionNode>emptyList(), null));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void matchesFieldsByTypeAndScriptFunction() throws Exception {
        // A reflected value for Point.x on a point whose x is 3; the responder compares its value
        // parameter with 3.
        FieldValue<Object> field = new ReflectedValue<>(Point.class.getField("x"), new Point(3, 4), null);
        scope.put("three", 3);
        ActionHandler isThree = new ScriptFunction("isThree", Arrays.asList("field", "value"),
                new EqualityOperator(ref("value"), ref("three"), null));
        List<Object> args = Collections.<Object>singletonList(3);
        // With exactType(int.class) and the argument 3 the match succeeds; with long.class and the
        // same responder and argument it fails, so the type alone decides.
        assertTrue(new CallMatcher.Builder().exactType(int.class).setResponder(isThree).build()
                .matchesRequest(field, scope, context, args));
        assertFalse(new CallMatcher.Builder().exactType(long.class).setResponder(isThree).build()
                .matchesRequest(field, scope, context, args));
        // With no type set and the argument 4 the match fails, while the field itself still holds
        // 3.
        assertFalse(new CallMatcher.Builder().setResponder(isThree).build()
                .matchesRequest(field, scope, context, Collections.<Object>singletonList(4)));
    }
}

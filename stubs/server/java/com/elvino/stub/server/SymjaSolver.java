// Stand-in for the app's math solver service (test use only): the solving itself, with the Symja computer-algebra
// system. SolverRoutes runs it in a class loader of its own (see there).
package com.elvino.stub.server;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.form.tex.TeXParser;
import org.matheclipse.core.interfaces.IExpr;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.elvino.stub.server.Exchange.map;

/**
 * LaTeX -> the mathSolverResult of SolverRoutes (plain maps, lists, strings and numbers, so that they pass between
 * class loaders). A problem it can't handle throws {@link Unsolvable} with the message the user gets.
 */
public final class SymjaSolver {
    /** Made on first use (Symja takes seconds to start); used by one thread at a time. */
    private ExprEvaluator evaluator;

    /** Thrown while solving: the problem can't be handled, with the message the user gets. */
    public static final class Unsolvable extends RuntimeException {
        Unsolvable(String message) {
            super(message);
        }
    }

    public Map<String, Object> solve(String latex) {
        return solveLatex(latex);
    }

    private Map<String, Object> solveLatex(String latex) {
        if (evaluator == null) evaluator = new ExprEvaluator();
        IExpr parsed;
        try {
            parsed = new TeXParser().parse(latex);
        } catch (RuntimeException e) {
            throw new Unsolvable("The problem could not be read.");
        }
        if (parsed == null || parsed.toString().contains("$")) throw new Unsolvable("The problem could not be read.");
        String head = parsed.head().toString();
        if (head.equals("Equal") && parsed.argSize() == 2) return equation(latex, parsed.first(), parsed.second());
        if (head.equals("D") && parsed.argSize() == 2) return derivative(latex, parsed.first(), parsed.second().toString());
        return expression(latex, parsed);
    }

    private IExpr eval(String command) {
        return evaluator.eval(command);
    }

    private String tex(String expr) {
        return eval("TeXForm(HoldForm(" + expr + "))").toString().trim();
    }

    private String texValue(String expr) {
        return eval("TeXForm(" + expr + ")").toString().trim();
    }

    /** The symbols of [expr] that aren't constants (so sin(x) has the variable x, pi has none). */
    private List<String> variables(String expr) {
        IExpr vars = eval("Select(Union(Cases(" + expr + ",_Symbol,{0,Infinity})),!NumericQ(#)&)");
        List<String> names = new ArrayList<>();
        if (vars.isList()) for (int i = 1; i <= vars.argSize(); i++) names.add(vars.getAt(i).toString());
        return names;
    }

    /** lhs = rhs in one variable. */
    private Map<String, Object> equation(String latex, IExpr lhs, IExpr rhs) {
        String f = eval("Expand((" + lhs + ")-(" + rhs + "))").toString();
        List<String> vars = variables(f);
        if (vars.size() != 1) {
            throw new Unsolvable(vars.isEmpty() ? "The equation has no variable to solve for."
                    : "Only equations in one variable can be solved.");
        }
        String v = vars.get(0);
        IExpr solved = eval("Solve(" + f + "==0," + v + ")");
        if (!solved.isList() || solved.argSize() == 0) throw new Unsolvable("The solver can't solve this equation.");
        List<String> roots = new ArrayList<>();
        List<Double> realRoots = new ArrayList<>();
        for (int i = 1; i <= solved.argSize(); i++) {
            IExpr rules = solved.getAt(i);
            if (!rules.isList() || rules.argSize() != 1 || !rules.first().isRuleAST()) {
                throw new Unsolvable("The solver can't solve this equation.");
            }
            String root = rules.first().second().toString();
            roots.add(root);
            Double value = number(eval("N(" + root + ")"));
            if (value != null) realRoots.add(value);
        }
        boolean polynomial = eval("PolynomialQ(" + f + "," + v + ")").isTrue();
        int degree = polynomial ? eval("Exponent(" + f + "," + v + ")").toIntDefault() : -1;

        StringBuilder solution = new StringBuilder();
        for (String root : roots) {
            if (solution.length() > 0) solution.append(", ");
            solution.append('$').append(v).append('=').append(texValue(root)).append('$');
        }
        String problemTex = tex(lhs.toString()) + "=" + tex(rhs.toString());
        List<Object> templates = new ArrayList<>();
        String mathType;
        if (degree == 1) {
            mathType = "linearEquation";
            templates.add(linearSteps(latex, f, v));
        } else if (degree == 2) {
            mathType = "quadraticEquation";
            Map<String, Object> factoring = factoringSteps(latex, f, v, roots);
            if (factoring != null) templates.add(factoring);
            templates.add(quadraticFormulaSteps(latex, f, v, roots));
        } else {
            mathType = polynomial ? "polynomialEquation" : "equation";
            templates.add(template("Solve for " + v, List.of(
                    step("Move every term to the left side", "Subtract the right side from both sides",
                            fTex(f, v) + "=0", latex),
                    step("Solve the equation for " + v, "Find every value of " + v + " that makes it true",
                            stripDollars(solution.toString()), fTex(f, v) + "=0"))));
        }
        Map<String, Object> action = map("actionName", "Solve for " + v, "solution", solution.toString(),
                "mathType", mathType, "templateSteps", templates);

        double minX = -5, maxX = 5;
        if (!realRoots.isEmpty()) {
            minX = Math.floor(realRoots.stream().mapToDouble(d -> d).min().getAsDouble()) - 3;
            maxX = Math.ceil(realRoots.stream().mapToDouble(d -> d).max().getAsDouble()) + 3;
        }
        Map<String, Object> graph = graph("Graph", "y=" + fTex(f, v), v, minX, maxX, List.of(f));
        return result(latex, problemTex, mathType, List.of(action), graph == null ? List.of() : List.of(graph),
                List.of("Solve for " + v));
    }

    private Map<String, Object> linearSteps(String latex, String f, String v) {
        IExpr coefficients = eval("CoefficientList(" + f + "," + v + ")");
        String b = coefficients.getAt(1).toString();
        String a = coefficients.getAt(2).toString();
        String root = eval("-(" + b + ")/(" + a + ")").toString();
        List<Object> steps = new ArrayList<>();
        steps.add(step("Move every term to the left side", "Subtract the right side from both sides",
                fTex(f, v) + "=0", latex));
        steps.add(step("Move the constant term to the right side", "Subtract " + texValue(b) + " from both sides",
                texValue("(" + a + ")*" + v) + "=" + texValue("-(" + b + ")"), fTex(f, v) + "=0"));
        steps.add(step("Divide both sides by the coefficient of " + v, "Divide both sides by " + texValue(a),
                v + "=" + texValue(root), texValue("(" + a + ")*" + v) + "=" + texValue("-(" + b + ")")));
        return template("Solve for " + v, steps);
    }

    /** The factoring template when the left side factors into linear factors over the rationals. */
    private Map<String, Object> factoringSteps(String latex, String f, String v, List<String> roots) {
        IExpr factors = eval("Factor(" + f + ")");
        String factored = factors.toString();
        if (!factors.head().toString().equals("Times")) return null;
        List<String> linear = new ArrayList<>();
        for (int i = 1; i <= factors.argSize(); i++) {
            IExpr part = factors.getAt(i);
            // (x-2)^2 is the factor x-2 twice: one equation.
            String factor = part.head().toString().equals("Power") ? part.first().toString() : part.toString();
            if (variables(factor).isEmpty()) continue;
            if (eval("Exponent(" + factor + "," + v + ")").toIntDefault() != 1) return null;
            linear.add(factor);
        }
        if (linear.isEmpty()) return null;
        List<Object> steps = new ArrayList<>();
        steps.add(step("Move every term to the left side", "Write the equation in standard form",
                fTex(f, v) + "=0", latex));
        steps.add(step("Factor the left side", "Factor the quadratic expression",
                texValue(factored) + "=0", fTex(f, v) + "=0"));
        StringBuilder zero = new StringBuilder();
        for (String factor : linear) {
            if (zero.length() > 0) zero.append(",\\quad ");
            zero.append(texValue(factor)).append("=0");
        }
        steps.add(step("A product is zero when one of its factors is zero", "Set each factor equal to zero",
                zero.toString(), texValue(factored) + "=0"));
        steps.add(step("Solve each equation for " + v, "The solutions", rootsTex(v, roots), zero.toString()));
        return template("Solve by factoring", steps);
    }

    private Map<String, Object> quadraticFormulaSteps(String latex, String f, String v, List<String> roots) {
        IExpr coefficients = eval("CoefficientList(" + f + "," + v + ")");
        String c = coefficients.getAt(1).toString();
        String b = coefficients.getAt(2).toString();
        String a = coefficients.getAt(3).toString();
        String discriminant = eval("(" + b + ")^2-4*(" + a + ")*(" + c + ")").toString();
        List<Object> steps = new ArrayList<>();
        steps.add(step("Move every term to the left side", "Write the equation in the form a" + v + "^2+b" + v + "+c=0",
                fTex(f, v) + "=0", latex));
        steps.add(step("Read the coefficients", "Identify a, b and c",
                "a=" + texValue(a) + ",\\quad b=" + texValue(b) + ",\\quad c=" + texValue(c), fTex(f, v) + "=0"));
        steps.add(step("The discriminant is b^2-4ac", "Compute the discriminant",
                "D=" + (b.startsWith("-") ? "\\left(" + texValue(b) + "\\right)" : texValue(b)) + "^{2}-4\\cdot " + texValue(a) + "\\cdot "
                        + texValue(c) + "=" + texValue(discriminant), null));
        steps.add(step("Use the quadratic formula", v + "=\\frac{-b\\pm\\sqrt{D}}{2a}",
                v + "=\\frac{" + texValue("-(" + b + ")") + "\\pm\\sqrt{" + texValue(discriminant) + "}}{"
                        + texValue("2*(" + a + ")") + "}", "D=" + texValue(discriminant)));
        steps.add(step("Simplify", "The solutions", rootsTex(v, roots), null));
        return template("Solve using the quadratic formula", steps);
    }

    private String fTex(String f, String v) {
        return eval("PolynomialQ(" + f + "," + v + ")").isTrue() ? polyTex(f, v) : tex(f);
    }

    /** A polynomial in v written from the highest power down (Symja prints sums from the lowest). */
    private String polyTex(String f, String v) {
        IExpr coefficients = eval("CoefficientList(" + f + "," + v + ")");
        List<String> terms = new ArrayList<>();
        for (int k = coefficients.argSize() - 1; k >= 0; k--) {
            String c = coefficients.getAt(k + 1).toString();
            if (c.equals("0")) continue;
            String power = k == 0 ? null : k == 1 ? v : "Power(" + v + "," + k + ")";
            terms.add(power == null ? c : c.equals("1") ? power : c.equals("-1") ? "Times(-1," + power + ")"
                    : "Times(" + c + "," + power + ")");
        }
        if (terms.isEmpty()) return "0";
        return terms.size() == 1 ? tex(terms.get(0)) : tex("Plus(" + String.join(",", terms) + ")");
    }

    private String rootsTex(String v, List<String> roots) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < roots.size(); i++) {
            if (out.length() > 0) out.append(",\\quad ");
            out.append(v).append(roots.size() > 1 ? "_{" + (i + 1) + "}" : "").append('=').append(texValue(roots.get(i)));
        }
        return out.toString();
    }

    /** d/dv g. */
    private Map<String, Object> derivative(String latex, IExpr g, String v) {
        String function = g.toString();
        IExpr value = eval("D(" + function + "," + v + ")");
        if (value.head().toString().equals("D")) throw new Unsolvable("The solver can't differentiate this function.");
        String derivative = value.toString();
        String d = "\\frac{d}{d" + v + "}";
        List<Object> steps = new ArrayList<>();
        if (g.head().toString().equals("Plus")) {
            StringBuilder split = new StringBuilder();
            for (int i = 1; i <= g.argSize(); i++) {
                if (split.length() > 0) split.append('+');
                split.append(d).append("\\left(").append(tex(g.getAt(i).toString())).append("\\right)");
            }
            steps.add(step("The derivative of a sum is the sum of the derivatives", "Apply the sum rule",
                    split.toString(), latex));
            for (int i = 1; i <= g.argSize(); i++) {
                String term = g.getAt(i).toString();
                steps.add(step(ruleHint(term, v), "Differentiate " + tex(term),
                        d + "\\left(" + tex(term) + "\\right)=" + texValue("D(" + term + "," + v + ")"), null));
            }
        } else {
            steps.add(step(ruleHint(function, v), "Differentiate " + tex(function),
                    d + "\\left(" + tex(function) + "\\right)=" + texValue(derivative), latex));
        }
        steps.add(step("Put the results together", "The derivative", texValue(derivative), null));
        String actionName = "Differentiate w.r.t. " + v;
        Map<String, Object> action = map("actionName", actionName, "solution", "$" + texValue(derivative) + "$",
                "mathType", "derivative", "templateSteps", List.of(template(actionName, steps)));
        List<String> vars = variables(function);
        Map<String, Object> graph = vars.size() == 1 && vars.get(0).equals(v)
                ? graph("Graph", "y=" + tex(function), v, -5, 5, List.of(function, derivative)) : null;
        return result(latex, d + "\\left(" + tex(function) + "\\right)", "derivative", List.of(action),
                graph == null ? List.of() : List.of(graph), List.of(actionName));
    }

    private String ruleHint(String term, String v) {
        if (variables(term).isEmpty()) return "The derivative of a constant is zero";
        if (eval("PolynomialQ(" + term + "," + v + ")").isTrue()) return "Use the power rule: (x^n)' = n x^{n-1}";
        return "Use the derivative of the elementary function (and the chain rule)";
    }

    /** Any other expression: its simplified value. */
    private Map<String, Object> expression(String latex, IExpr parsed) {
        String input = parsed.toString();
        IExpr value = eval("Simplify(" + input + ")");
        String out = value.toString();
        if (out.contains("Indeterminate") || out.contains("ComplexInfinity")) throw new Unsolvable("The expression has no value.");
        List<String> vars = variables(input);
        String actionName = vars.isEmpty() ? "Evaluate" : "Simplify";
        Map<String, Object> action = map("actionName", actionName, "solution", "$" + texValue(out) + "$",
                "mathType", "expression", "templateSteps", List.of(template(actionName, List.of(
                        step(actionName + " the expression", actionName, tex(input) + "=" + texValue(out), latex)))));
        Map<String, Object> graph = vars.size() == 1 ? graph("Graph", "y=" + tex(input), vars.get(0), -5, 5, List.of(input)) : null;
        return result(latex, tex(input), "expression", List.of(action), graph == null ? List.of() : List.of(graph),
                List.of(actionName));
    }

    // ---------------------------------------------------------------- graph

    /** The curves sampled over [minX, maxX]; null when no curve has a real point there. */
    private Map<String, Object> graph(String actionName, String expressionTex, String v, double minX, double maxX,
                                      List<String> curves) {
        List<Object> curveData = new ArrayList<>();
        double minY = Double.POSITIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY;
        // Ten points a unit (so whole x values are sampled), from 20 to 200 intervals.
        long intervals = Math.max(20, Math.min(200, Math.round((maxX - minX) * 10)));
        double stepX = (maxX - minX) / intervals;
        for (String curve : curves) {
            // Table localizes the variable: the curve is sampled at v = minX, minX + stepX, ..., maxX.
            IExpr table = eval("N(Table(" + curve + ",{" + v + "," + minX + "," + maxX + "," + stepX + "}))");
            List<Object> points = new ArrayList<>();
            if (table.isList()) {
                for (int i = 1; i <= table.argSize(); i++) {
                    Double y = number(table.getAt(i));
                    if (y == null || Double.isNaN(y) || Double.isInfinite(y)) continue;
                    double x = minX + (i - 1) * stepX;
                    points.add(map("x", x, "y", y));
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
            if (!points.isEmpty()) {
                curveData.add(map("curveExpression", "y=" + tex(curve),
                        "pointGroups", List.of(map("points", points, "groupType", "Line"))));
            }
        }
        if (curveData.isEmpty()) return null;
        if (maxY - minY < 1e-9) {
            minY -= 1;
            maxY += 1;
        }
        return map("actionName", actionName, "graphExpression", expressionTex, "key", expressionTex,
                "rawGraphData", map("curveData", curveData),
                "displayRange", map("minX", minX, "maxX", maxX, "minY", minY, "maxY", maxY));
    }

    /** A real number, or null for anything else (complex, symbolic, indeterminate). */
    private static Double number(IExpr value) {
        if (value == null || !value.isReal()) return null;
        try {
            return value.evalDouble();
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- the reply's pieces

    private static String stripDollars(String s) {
        return s.replace("$", "");
    }

    private static Map<String, Object> step(String hint, String step, String expression, String prevExpression) {
        return map("hint", hint, "step", step, "expression", expression, "prevExpression", prevExpression);
    }

    private static Map<String, Object> template(String name, List<Object> steps) {
        return map("templateName", name, "steps", steps);
    }

    private static Map<String, Object> result(String latex, String problemTex, String category, List<Object> actions,
                                              List<Object> graphs, List<String> solveFor) {
        return map("problem", problemTex, "keyboardLatexInput", latex, "transformedLatex", problemTex,
                "detectedLatex", latex, "problemCategory", category, "problemCategoryDisplayName", category,
                "isError", false, "hasBingWebAnswer", false, "errorCode", 0, "allGraphData", graphs,
                "actions", actions, "actionLangMapping", map("solveForX", solveFor));
    }

}

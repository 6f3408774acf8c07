// Stand-in for the app's math solver service (test use only): MsApiClient's api/v1/solvelatex, answered in the
// shape that the app parses (results[].tags[].actions[].customData = MSSolve JSON, its previewText = MSPreview JSON
// holding the mathSolverResult). The solving is done for real by the Symja computer-algebra system (SymjaSolver).
package com.elvino.stub.server;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import static com.elvino.stub.server.Exchange.map;

/**
 * SolveRequest {latexExpression, customLatex, showCustomResult, clientInfo} -> the solution of the LaTeX problem:
 * <ul>
 * <li>an equation in one variable: its roots ("Solve for x"), template steps for linear and quadratic equations,
 * and the graph of (left side - right side) with its x-intercepts;</li>
 * <li>a derivative (\frac{d}{dx}...): the derivative, steps term by term, and the graphs of the function and of
 * its derivative;</li>
 * <li>any other expression: its simplified value (and its graph when it has one variable).</li>
 * </ul>
 * A problem Symja can't solve (or can't read) gets a mathSolverResult with isError and an errorMessage.
 * <p>
 * Symja runs in a class loader of its own over the JVM's class path, on one worker thread: a test runner may load
 * this server in a loader that rewrites what its classes call (Robolectric's sandbox gives them a paused clock),
 * which the solver must not see.
 */
final class SolverRoutes {
    private static final long TIMEOUT_SECONDS = 30;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-solver");
        t.setDaemon(true);
        return t;
    });
    /** SymjaSolver in its own loader, and its solve(String); made on the worker thread on first use. */
    private Object solver;
    private Method solve;

    void register(Map<String, StubServer.Route> r) {
        r.put("v1/solvelatex", this::solve);
        // The app's base URL ends in api/, and MsApiClient's paths start with api/ again.
        r.put("api/v1/solvelatex", this::solve);
        // Symja takes seconds to start: start it now, so that the first problem is answered in time.
        worker.submit(() -> solveLatex("1+1"));
    }

    private Reply solve(Exchange ex) throws Exception {
        String latex = ex.str("customLatex");
        if (latex == null || latex.isBlank()) latex = ex.required("latexExpression");
        final String problem = latex.trim();
        Map<String, Object> result;
        Future<Map<String, Object>> job = worker.submit(() -> solveLatex(problem));
        try {
            result = job.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (java.util.concurrent.TimeoutException e) {
            job.cancel(true);
            result = failed(problem, "The solver took too long on this problem.");
        } catch (java.util.concurrent.ExecutionException e) {
            Throwable cause = e.getCause() instanceof InvocationTargetException ? e.getCause().getCause() : e.getCause();
            boolean unsolvable = cause != null && cause.getClass().getSimpleName().equals("Unsolvable");
            if (!unsolvable) e.printStackTrace();
            result = failed(problem, unsolvable ? cause.getMessage() : "The solver can't handle this problem.");
        }
        Map<String, Object> preview = map("mathSolverResult", result, "webResults", List.of(), "isError", false);
        Map<String, Object> solve = map("skillName", "MathSolver", "templateName", "MathSolver",
                "renderHint", "MathSolverResult", "isError", false, "previewText", Exchange.GSON.toJson(preview));
        return Reply.json(200, map("results", List.of(map("tags", List.of(map("actions",
                List.of(map("actionType", "MathSolver", "customData", Exchange.GSON.toJson(solve)))))))));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> solveLatex(String latex) throws Exception {
        if (solver == null) {
            List<URL> urls = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                if (!entry.isBlank()) urls.add(new File(entry).toURI().toURL());
            }
            ClassLoader own = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
            Class<?> type = Class.forName(SolverRoutes.class.getPackageName() + ".SymjaSolver", true, own);
            solver = type.getConstructor().newInstance();
            solve = type.getMethod("solve", String.class);
        }
        return (Map<String, Object>) solve.invoke(solver, latex);
    }

    private static Map<String, Object> failed(String latex, String message) {
        return map("problem", latex, "keyboardLatexInput", latex, "detectedLatex", latex, "isError", true,
                "errorMessage", message, "errorDisplayMessage", message, "hasBingWebAnswer", false, "errorCode", 1,
                "actions", List.of(), "allGraphData", List.of(), "actionLangMapping", map("solveForX", List.of()));
    }
}

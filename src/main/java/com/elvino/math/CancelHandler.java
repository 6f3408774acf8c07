/*
 * Bundles many small one-argument behaviours into one Function1 class, where the integer kind
 * chosen at construction decides what invoke does. invoke switches on kind, casts its argument to
 * the type that case expects, and then does one of three things: it changes that argument
 * (animation, pop-up, navigation and paging settings), looks something up from it (parent view,
 * destination, view tags, pending refresh state), or returns a value derived from it. The helpers
 * findParentView, resolveNavDestination, configurePaging and reportError hold the bodies that
 * pairs of kinds share. Kinds 14 to 19 have no constant here, but invoke still handles them.
 */
package com.elvino.math;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.paging.LoadType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;

public final class CancelHandler extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Each constant is a shared, stateless instance. Only the number passed in decides what it
     * does, so a constant's name does not tell which branch runs.
     */
    public static final CancelHandler ANIM_RESET = new CancelHandler(0);

    public static final CancelHandler POP_UP_TO_SAVE = new CancelHandler(1);

    public static final CancelHandler DATA_MAPPER = new CancelHandler(2);

    public static final CancelHandler BACK_STACK_FILTER = new CancelHandler(3);

    public static final CancelHandler NAV_OPTIONS_BUILDER = new CancelHandler(4);

    public static final CancelHandler PARENT_VIEW_FINDER = new CancelHandler(5);

    public static final CancelHandler TAG_LOOKUP = new CancelHandler(6);

    public static final CancelHandler TIMER_INIT = new CancelHandler(7);

    public static final CancelHandler TIMER_TICK = new CancelHandler(8);

    public static final CancelHandler TIMER_STATE = new CancelHandler(9);

    public static final CancelHandler TIMER_PARSER = new CancelHandler(10);

    public static final CancelHandler TIMER_CLEAR = new CancelHandler(11);

    public static final CancelHandler TIMER_CALLBACK = new CancelHandler(12);

    public static final CancelHandler TIMER_ERROR = new CancelHandler(13);

    public static final CancelHandler TICKET_CURSOR_COLUMN = new CancelHandler(20);

    public static final CancelHandler TICKET_ID_SELECTOR = new CancelHandler(21);

    public static final CancelHandler TICKET_PATH_SELECTOR = new CancelHandler(22);

    public static final CancelHandler TICKET_STATUS_SELECTOR = new CancelHandler(23);

    public static final CancelHandler TICKET_PREVIEW_SELECTOR = new CancelHandler(24);

    public static final CancelHandler TICKET_SEARCH_NORMALIZER = new CancelHandler(25);

    public static final CancelHandler TICKET_STRING_CHECK = new CancelHandler(26);

    public static final CancelHandler URI_HANDLER = new CancelHandler(27);

    public static final CancelHandler ERROR_REPORTER = new CancelHandler(28);

    public static final CancelHandler ERROR_LOGGER = new CancelHandler(29);

    /**
     * Selects the branch in invoke and in every helper. It is fixed at construction and never
     * changes.
     */
    public final int kind;

    public CancelHandler(int kind) {
        // The value 1 passed to Lambda is the arity, matching the single parameter of Function1.
        super(1);
        this.kind = kind;
    }

    /**
     * Returns the parent only when that parent is itself a View; any other ViewParent gives null.
     * Both branches behave the same and differ only in the parameter name the null check reports.
     */
    public View findParentView(View view) {
        switch (kind) {
            case 5:
                Intrinsics.checkNotNullParameter(view, "it");
                ViewParent parent = view.getParent();
                return parent instanceof View ? (View) parent : null;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                ViewParent parent2 = view.getParent();
                return parent2 instanceof View ? (View) parent2 : null;
        }
    }

    /**
     * Kind 2 returns the node's parent field. Any other kind, which is kind 3 when reached through
     * invoke, looks up the graph's start node by startNodeId. A node that is not a graph gives
     * null.
     */
    public NavNode resolveNavDestination(NavNode destination) {
        switch (kind) {
            case 2:
                Intrinsics.checkNotNullParameter(destination, "it");
                return destination.parent;
            default:
                Intrinsics.checkNotNullParameter(destination, "it");
                if (destination instanceof NavGraphNode) {
                    NavGraphNode graph = (NavGraphNode) destination;
                    return graph.findNode(graph.startNodeId, true);
                }
                return null;
        }
    }

    /**
     * Kind 10 only allows refresh. Any other kind, kind 11 through invoke, sets state 3 for both
     * APPEND and PREPEND and leaves REFRESH untouched.
     */
    public void configurePaging(LoadStateAccessor config) {
        switch (kind) {
            case 10:
                Intrinsics.checkNotNullParameter(config, "it");
                config.refreshAllowed = true;
                return;
            default:
                Intrinsics.checkNotNullParameter(config, "it");
                config.setBlockState(LoadType.APPEND, 3);
                config.setBlockState(LoadType.PREPEND, 3);
                return;
        }
    }

    /**
     * Every kind forwards the throwable to ErrorLogger.tree.error, so the separate cases make no
     * difference to the result.
     */
    public void reportError(Throwable throwable) {
        switch (kind) {
            case 27:
            case 28:
                ErrorLogger.tree.error(throwable);
                return;
            default:
                ErrorLogger.tree.error(throwable);
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // Kind 0 sets both enter and exit to 0, turning off the transition animations on
                // the given options.
                AnimOptions anim = (AnimOptions) p1;
                Intrinsics.checkNotNullParameter(anim, "$this$anim");
                anim.enter = 0;
                anim.exit = 0;
                return Unit.INSTANCE;
            case 1:
            case 4:
                // Kinds 1 and 4 share the cast. Only kind 1 sets value to true; kind 4 only
                // null-checks and returns Unit.
                BooleanBox it = (BooleanBox) p1;
                switch (kind) {
                    case 1:
                        Intrinsics.checkNotNullParameter(it, "$this$popUpTo");
                        it.value = true;
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(it, "$this$null");
                        break;
                }
                return Unit.INSTANCE;
            case 2:
            case 3:
                return resolveNavDestination((NavNode) p1);
            case 5:
            case 20:
                return findParentView((View) p1);
            case 6:
                Intrinsics.checkNotNullParameter((View) p1, "it");
                // Kind 6 reads the controller tag and unwraps a WeakReference, which gives null
                // once the reference is cleared. Any other tag that is not a NavController also
                // becomes null.
                Object tag = ((View) p1).getTag(R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    tag = ((WeakReference) tag).get();
                } else if (!(tag instanceof NavController)) {
                    tag = null;
                }
                return (NavController) tag;
            case 7:
                // Kind 7 marks the navigation options as single-top.
                Intrinsics.checkNotNullParameter((NavOptionsConfig) p1, "$this$navOptions");
                ((NavOptionsConfig) p1).singleTop = true;
                return Unit.INSTANCE;
            case 8:
                // Kind 8 ignores the extras apart from the null check and returns a new
                // InitializerResult on every call.
                Intrinsics.checkNotNullParameter((InitializerExtras) p1, "$this$initializer");
                return new InitializerResult();
            case 9:
                // Kind 9 runs the given function once and discards what it returns.
                Intrinsics.checkNotNullParameter((Function0) p1, "it");
                ((Function0) p1).invoke();
                return Unit.INSTANCE;
            case 10:
            case 11:
                configurePaging((LoadStateAccessor) p1);
                return Unit.INSTANCE;
            case 12:
                // Kind 12 returns whatever computeLoadStates produces for the accessor.
                Intrinsics.checkNotNullParameter((LoadStateAccessor) p1, "it");
                return ((LoadStateAccessor) p1).computeLoadStates();
            case 13:
                Intrinsics.checkNotNullParameter((LoadStateAccessor) p1, "it");
                // first pending request of type REFRESH, if any
                Iterator iterator = ((LoadStateAccessor) p1).pendingRequests.iterator();
                Object obj;
                // The loop walks the requests in order and stops at the first one whose type is
                // REFRESH. If the iterator runs out, including when the list is empty, obj is
                // null.
                do {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                } while (((PendingLoad) obj).loadType != LoadType.REFRESH);
                // When a REFRESH request was found, its state is returned; otherwise the result is
                // null.
                if (((PendingLoad) obj) != null) {
                    return ((PendingLoad) obj).state;
                }
                return null;
            case 14:
                // Kinds 14 to 19 forward to a getter on the database or connection. Kind 17
                // returns null whatever database it is given.
                Intrinsics.checkNotNullParameter((SqlDatabase) p1, "obj");
                return ((SqlDatabase) p1).attachedDatabases();
            case 15:
                Intrinsics.checkNotNullParameter((SqlDatabase) p1, "db");
                return ((SqlDatabase) p1).databaseStatus();
            case 16:
                Intrinsics.checkNotNullParameter((SqlDatabase) p1, "obj");
                return ((SqlDatabase) p1).getPath();
            case 17:
                Intrinsics.checkNotNullParameter((SqlDatabase) p1, "it");
                return null;
            case 18:
                Intrinsics.checkNotNullParameter((SqlConnection) p1, "obj");
                return ((SqlConnection) p1).queryState();
            case 19:
                Intrinsics.checkNotNullParameter((SqlConnection) p1, "obj");
                return ((SqlConnection) p1).queryValue();
            case 21:
                // Kind 21 returns the saved-state owner stored on the view's tag. A missing tag,
                // or a tag of any other type, gives null.
                Intrinsics.checkNotNullParameter((View) p1, "view");
                Object tag2 = ((View) p1).getTag(R.id.view_tree_saved_state_registry_owner);
                return tag2 instanceof SavedStateOwner ? (SavedStateOwner) tag2 : null;
            case 22:
                // Kind 22 returns its argument unchanged; a null argument passes the cast and
                // comes back as null.
                return (PassedValue) p1;
            case 23:
                // Lower-casing with Locale.ROOT keeps the result independent of the device locale.
                // Every character that is not an ASCII letter or digit is then removed, so "Ab-1
                // C" becomes "ab1c". The pattern is compiled again on every call.
                Intrinsics.checkNotNullParameter((String) p1, "it");
                String str = (String) p1;
                String lowerCase = str.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                String normalized = pattern.matcher(lowerCase).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(normalized, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                return normalized;
            case 24:
                // Kind 24 is true only for a String; null gives false.
                return Boolean.valueOf(p1 instanceof String);
            case 25:
                // Kind 25 only null-checks the Uri and has no other effect.
                Intrinsics.checkNotNullParameter((Uri) p1, "it");
                return Unit.INSTANCE;
            case 26:
                Intrinsics.checkNotNullParameter((CoroutineScope) p1, "$this$null");
                // Kind 26 starts a coroutine in the given scope with a new LaunchBody and returns
                // what launch returns.
                return BuildersKt.launch((CoroutineScope) p1, null, 0, new LaunchBody(null), 3);
            case 27:
            case 28:
            // Kinds 27 and 28, kind 29 and any unlisted kind cast the argument to Throwable and
            // log it.
            default:
                reportError((Throwable) p1);
                return Unit.INSTANCE;
        }
    }
}

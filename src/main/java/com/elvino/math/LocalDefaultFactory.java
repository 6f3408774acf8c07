/*
 * A zero-argument factory whose kind picks the default value it returns: a layout node, null, an
 * empty LinkedHashMap, false, 0.0f, or a frame-clock value built on the main Choreographer. Every
 * remaining kind reports a value by name and throws. Each static field is one shared instance for
 * one kind. No static instance uses kind 2, though createNode and invoke both handle it.
 */
package com.elvino.math;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.LinkedHashMap;

public final class LocalDefaultFactory extends LambdaBase implements ZeroArgFunction {
    public static final LocalDefaultFactory nodeFactory = new LocalDefaultFactory(0);
    public static final LocalDefaultFactory nullDefault = new LocalDefaultFactory(1);
    public static final LocalDefaultFactory mapDefault = new LocalDefaultFactory(3);
    public static final LocalDefaultFactory nodeFactoryAlt = new LocalDefaultFactory(4);
    public static final LocalDefaultFactory falseDefault = new LocalDefaultFactory(5);
    public static final LocalDefaultFactory zeroFloatDefault = new LocalDefaultFactory(6);
    public static final LocalDefaultFactory configurationLocal = new LocalDefaultFactory(7);
    public static final LocalDefaultFactory contextLocal = new LocalDefaultFactory(8);
    public static final LocalDefaultFactory imageVectorCacheLocal = new LocalDefaultFactory(9);
    public static final LocalDefaultFactory lifecycleOwnerLocal = new LocalDefaultFactory(10);
    public static final LocalDefaultFactory savedStateRegistryOwnerLocal = new LocalDefaultFactory(11);
    public static final LocalDefaultFactory viewLocal = new LocalDefaultFactory(12);
    public static final LocalDefaultFactory frameClockLocal = new LocalDefaultFactory(13);
    public static final LocalDefaultFactory nullLocalA = new LocalDefaultFactory(14);
    public static final LocalDefaultFactory nullLocalB = new LocalDefaultFactory(15);
    public static final LocalDefaultFactory autofillTreeLocal = new LocalDefaultFactory(16);
    public static final LocalDefaultFactory clipboardManagerLocal = new LocalDefaultFactory(17);
    public static final LocalDefaultFactory densityLocal = new LocalDefaultFactory(18);
    public static final LocalDefaultFactory focusManagerLocal = new LocalDefaultFactory(19);
    public static final LocalDefaultFactory fontFamilyResolverLocal = new LocalDefaultFactory(20);
    public static final LocalDefaultFactory fontLoaderLocal = new LocalDefaultFactory(21);
    public static final LocalDefaultFactory hapticFeedbackLocal = new LocalDefaultFactory(22);
    public static final LocalDefaultFactory inputManagerLocal = new LocalDefaultFactory(23);
    public static final LocalDefaultFactory layoutDirectionLocal = new LocalDefaultFactory(24);
    public static final LocalDefaultFactory nullLocalC = new LocalDefaultFactory(25);
    public static final LocalDefaultFactory nullLocalD = new LocalDefaultFactory(26);
    public static final LocalDefaultFactory nullLocalE = new LocalDefaultFactory(27);
    public static final LocalDefaultFactory textToolbarLocal = new LocalDefaultFactory(28);
    public static final LocalDefaultFactory uriHandlerLocal = new LocalDefaultFactory(29);
    /**
     * Fixed at construction; it decides both the node flags in createNode and the branch in
     * invoke.
     */
    public final int kind;

    public LocalDefaultFactory(int i) {
        super(0);
        this.kind = i;
    }

    public final androidx.compose.ui.node.a createNode() {
        // Kinds 0 and 2 get (true, 2, 0); every other kind, including 4 used by nodeFactoryAlt,
        // gets (false, 3, 0).
        switch (this.kind) {
            case 0:
                return new androidx.compose.ui.node.a(true, 2, 0);
            case 2:
                return new androidx.compose.ui.node.a(true, 2, 0);
            default:
                return new androidx.compose.ui.node.a(false, 3, 0);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return createNode();
            case 1:
                return null;
            case 2:
                return createNode();
            case 3:
                return new LinkedHashMap();
            case 4:
                return createNode();
            case 5:
                return false;
            case 6:
                return 0.0F;
            case 7:
                // Kinds 7 to 12 pass the local's name to yk.b; throw null stops the branch and
                // raises a NullPointerException if yk.b returns.
                yk.b("LocalConfiguration");
                throw null;
            case 8:
                yk.b("LocalContext");
                throw null;
            case 9:
                yk.b("LocalImageVectorCache");
                throw null;
            case 10:
                yk.b("LocalLifecycleOwner");
                throw null;
            case 11:
                yk.b("LocalSavedStateRegistryOwner");
                throw null;
            case 12:
                yk.b("LocalView");
                throw null;
            case 13:
                // Reading these static fields keeps their class initialization.
                Object dispatcherState = wm.g0;
                Choreographer choreographer;
                // Choreographer.getInstance returns the instance for the calling thread's looper,
                // so it is used directly only on the main thread; any other thread obtains one
                // through o90.Z with a um.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    vw1 mainDispatcher = s52.a;
                    choreographer = (Choreographer) o90.Z(AppHolder.a, new um(null));
                }
                // The handler is always bound to the main looper, whichever thread calls invoke.
                Handler handler = TaskRegistry.o(Looper.getMainLooper());
                wm dispatcher = new wm(choreographer, handler);
                return dispatcher.e(dispatcher.f0);
            // Kinds 14, 15 and 25 to 27 yield null as their default.
            case 14:
                return null;
            case 15:
                return null;
            case 16:
                // Kinds 16 to 24, 28 and the default pass the local's name to re1.b and end in
                // throw null.
                re1.b("LocalAutofillTree");
                throw null;
            case 17:
                re1.b("LocalClipboardManager");
                throw null;
            case 18:
                re1.b("LocalDensity");
                throw null;
            case 19:
                re1.b("LocalFocusManager");
                throw null;
            case 20:
                re1.b("LocalFontFamilyResolver");
                throw null;
            case 21:
                re1.b("LocalFontLoader");
                throw null;
            case 22:
                re1.b("LocalHapticFeedback");
                throw null;
            case 23:
                re1.b("LocalInputManager");
                throw null;
            case 24:
                re1.b("LocalLayoutDirection");
                throw null;
            case 25:
                return null;
            case 26:
                return null;
            case 27:
                return null;
            case 28:
                re1.b("LocalTextToolbar");
                throw null;
            // Catches 29 and any value outside 0 to 28.
            default:
                re1.b("LocalUriHandler");
                throw null;
        }
    }
}

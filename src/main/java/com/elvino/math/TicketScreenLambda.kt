/*
 * One function object whose behaviour is chosen by caseIndex. Case 0 places box children, case 1
 * draws a checkbox with a partial check mark, case 2 launches a coroutine for a selected content
 * type, case 3 can render content into a bitmap before drawing, and any other index turns ticket
 * screen events into navigation. The six constructor slots are cast to different types in each
 * case, so the caller must fill them to match the chosen index. Each case returns Unit.
 */
package com.elvino.math

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.Fragment
import com.elvino.math.data.model.common.analylics.LoginOpenedFrom
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.ui.chat.models.`Content$AutoSolution`
import com.elvino.math.ui.chat.models.`Content$Combined`
import com.elvino.math.ui.chat.models.TicketInfo
import com.elvino.math.ui.create_new_task.CreateNewTaskDialog
import com.elvino.math.ui.ticket.TicketFragmentVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TicketScreenLambda(
    @JvmField val data: Any?, @JvmField val list: Any?, @JvmField val secondary: Any?, @JvmField val third: Any?, @JvmField val fourth : Any?, @JvmField val fifth : Any?, @JvmField val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Places every measured child inside the box
                val scope = p1 as zc6
                // placeables and measurables are paired by position, so measurables needs at least
                // as many entries as placeables, and every placeable must be non-null.
                val placeables = data as Array<ad6?>
                val measurables = list as List<*>
                val measureScope: lz3 = secondary as w85
                val boxWidth = third as ix6
                val boxHeight = fourth as ix6
                val alignment = fifth as uh

                var i = 0
                for (placeable in placeables) {
                    yd0.b(
                        scope, placeable as ad6, measurables[i] as q85, measureScope.layoutDirection,
                        boxWidth.x, boxHeight.x, alignment
                    )
                    i += 1
                }
            }
            1 -> {
                // Draws the box and the animated check mark
                val drawScope = p1 as g92
                // The stroke width is floored to a whole number of pixels so that inner and border
                // edges fall on whole pixels.
                val strokeWidth = Math.floor(drawScope.P(z31.d_2).toDouble()).toFloat()
                var color = ((list as l38).value as t81).a_2
                val borderColor = ((secondary as l38).value as t81).a_2
                val radius = drawScope.P(z31.e)
                val halfStroke = strokeWidth / 2.0f
                val borderStroke = y58(strokeWidth, 0.0f, 0, 0, 30)
                val boxSize = vs7.d(drawScope.e())
                var style: yx3 = rs2.d
                val topLeft: Long
                val rectSize: Long
                val cornerRadius: Long
                val flags: Int
                // When fill and border colours match, a single rounded rectangle over the full box
                // is enough and no separate border stroke is drawn.
                if (color == borderColor) {
                    topLeft = 0L
                    rectSize = c65.c(boxSize, boxSize)
                    cornerRadius = nc3.a(radius, radius)
                    flags = 226
                } else {
                    // The fill is inset by the full stroke width; with box 60, stroke 4 and radius
                    // 8, the fill sits at (4,4), has size 52 and radius 4, and its radius is
                    // clamped so it never goes below 0.
                    val innerOffset = tt1.b(strokeWidth, strokeWidth)
                    val innerSize = boxSize - 2 * strokeWidth
                    val innerRectSize = c65.c(innerSize, innerSize)
                    val innerRadius = Math.max(0.0f, radius - strokeWidth)
                    f92.k(drawScope, color, innerOffset, innerRectSize, nc3.a(innerRadius, innerRadius), style, 224)
                    // The border is inset by half the stroke because the stroke is centred on its
                    // outline; with stroke 4 the outline runs at (2,2) with size 56, so the stroke
                    // covers exactly 0 to 60.
                    topLeft = tt1.b(halfStroke, halfStroke)
                    val borderSize = boxSize - strokeWidth
                    rectSize = c65.c(borderSize, borderSize)
                    val borderRadius = radius - halfStroke
                    cornerRadius = nc3.a(borderRadius, borderRadius)
                    color = borderColor
                    style = borderStroke
                    flags = 224
                }
                f92.k(drawScope, color, topLeft, rectSize, cornerRadius, style, flags)
                val checkColor = ((third as l38).value as t81).a_2
                // Both values are read from state on every draw, so each new frame of the
                // animation redraws the mark.
                val checkFraction = ((fourth as l38).value as Number).toFloat()
                val centerGravitation = ((fifth as l38).value as Number).toFloat()
                val cache = data as r31
                val checkStroke = y58(strokeWidth, 0.0f, 2, 0, 26)
                val width = vs7.d(drawScope.e())
                val crossX = rj1.P(0.4f, 0.5f, centerGravitation)
                val crossY = rj1.P(0.7f, 0.5f, centerGravitation)
                val leftY = rj1.P(0.5f, 0.5f, centerGravitation)
                val rightY = rj1.P(0.3f, 0.5f, centerGravitation)
                (cache.a_2 as cm).c()
                val checkPath = cache.a_2
                val androidCheckPath = checkPath as cm
                // The path is rebuilt on every draw from three points at x = 0.2, crossX and 0.8
                // of the width; every y is also scaled by the width, which keeps the mark square
                // within the box.
                androidCheckPath.a.moveTo(0.2f * width, leftY * width)
                val path = androidCheckPath.a
                path.lineTo(crossX * width, crossY * width)
                path.lineTo(0.8f * width, width * rightY)
                val pathMeasure = cache.b
                pathMeasure.b(checkPath)
                val pathToDraw = cache.c
                (pathToDraw as cm).c()
                // The length passed is the full path length times checkFraction, so a fraction of
                // 0.5 puts the first half of the mark into cache.c and 1.0 puts in the whole mark.
                pathMeasure.a(0.0f, pathMeasure.a.length * checkFraction, pathToDraw)
                drawScope.f0(cache.c, checkColor, 1.0f, checkStroke, null, 3)
            }
            2 -> {
                val type = p1 as ContentType
                val handler = data as ContentTypeHandler
                val scope = list as CoroutineScope
                // The item count is read once here, so the launched work does not see items added
                // or removed later.
                val size = (secondary as ItemsHolder).items.size
                val context = third as Context
                val valueFlow = v99.I0(StateValueLambda(fourth as dk5))
                val onUpdate = StateUpdateLambda(fifth as dk5, 4)
                // launch returns at once; the content type handling runs later in scope, and this
                // call returns Unit before that work ends.
                scope.launch(block = ContentTypeSelectedLambda(type, handler, size, onUpdate, valueFlow, context, null))
            }
            3 -> {
                val drawScope = p1 as ij4
                // Bitmap rendering happens only when a snapshot source exists and the content has
                // no auto solution, or the flag in third is true; drawScope.a() at the end runs in
                // every case.
                if ((data as SnapshotSource?) != null) {
                    val content = list as ChatContent?
                    val hasSolution = content is `Content$AutoSolution` ||
                            (content is `Content$Combined` && content.autoSolution != null)
                    if (!hasSolution || (third as dk5).value as Boolean) {
                        val bitmapState = fifth as dk5
                        val bitmap = secondary as Bitmap
                        val density = fourth as qy1
                        val canvas = Canvas(bitmap)
                        val layoutDirection = drawScope.layoutDirection
                        val composeCanvas = oj()
                        composeCanvas.a_2 = canvas
                        val size = drawScope.e()
                        val canvasDrawScope = drawScope.x
                        val drawContext = canvasDrawScope.y
                        val drawParams = drawContext.b.x
                        // Density, layout direction, canvas and size are saved first so they can
                        // be put back after the draw context is pointed at the bitmap canvas.
                        val previousDensity = drawParams.a
                        val previousLayoutDirection = drawParams.b
                        val previousCanvas = drawContext.a()
                        val previousSize = canvasDrawScope.y.b()
                        val targetContext = canvasDrawScope.y
                        val targetParams = targetContext.b.x
                        // From here until the restore below, the draw context uses the
                        // bitmap-backed canvas instead of the screen canvas.
                        targetParams.a = density
                        targetParams.b = layoutDirection
                        targetParams.c = composeCanvas
                        targetContext.c(size)
                        composeCanvas.f()
                        // Scales the content down so that an 8 dp margin fits around it in the bitmap
                        val width = vs7.d(drawScope.e())
                        val width2 = vs7.d(drawScope.e())
                        val padding = 16f
                        // If the width is 1000 and P(16) gives 42, scaleX is 1000/1042 ≈ 0.96;
                        // after the translate, the scaled content plus a scaled margin on each
                        // side adds up exactly to the bitmap width.
                        val scaleX = width / (drawScope.P(padding) + width2)
                        val height = vs7.b(drawScope.e())
                        val height2 = vs7.b(drawScope.e())
                        val scaleY = height / (drawScope.P(padding) + height2)
                        val scaleCount = canvas.save()
                        canvas.scale(scaleX, scaleY, 0.0f, 0.0f)
                        // The nested try/finally blocks undo the translate and then the scale,
                        // even when drawing throws, so later drawing on this canvas does not
                        // inherit them.
                        try {
                            val margin = 8f
                            val dx = drawScope.P(margin)
                            val dy = drawScope.P(margin)
                            val translateCount = canvas.save()
                            canvas.translate(dx, dy)
                            try {
                                drawScope.a()
                            } finally {
                                canvas.restoreToCount(translateCount)
                            }
                        } finally {
                            canvas.restoreToCount(scaleCount)
                        }
                        composeCanvas.r()
                        // These values were saved before the redirect; putting them back makes the
                        // call at the end draw with the original canvas, density and size.
                        val restoredContext = canvasDrawScope.y
                        val restoredParams = restoredContext.b.x
                        restoredParams.a = previousDensity
                        restoredParams.b = previousLayoutDirection
                        restoredParams.c = previousCanvas
                        restoredContext.c(previousSize)
                        // The same Bitmap instance passed in as secondary is stored after it has
                        // been drawn into.
                        bitmapState.value = bitmap
                    }
                }
                // Runs in every case, whether or not the bitmap was rendered above.
                drawScope.a()
            }
            else -> {
                val uiEvent = p1 as TicketUiEvent
                val vm = data as TicketFragmentVM
                val navController = list as zl5?
                val ticketId = (fourth as l38).value as Int?
                val shouldOpenSubscription = (fifth as l38).value as Boolean
                val showDialog = secondary as (Fragment) -> Unit
                // Built for every event but used only when a login is started.
                val onLoggedIn = TicketCallbackLambda(third as TicketActionHost, 3)
                val accountManager = vm.accountManager
                // Every navigation branch below is skipped when navController is null; only the
                // dialog branch runs without one.
                if (uiEvent is TicketButtonClicked) {
                    if (navController != null) {
                        SubscriptionNavigator.openSubscriptionScreen(
                            navController, accountManager.subscriptionState(), SbsScreenLaunchSource.TicketButton
                        )
                    }
                } else if (uiEvent is TicketSelected) {
                    if (navController != null) {
                        navController.n(TicketDirections(TicketInfo(uiEvent.ticket.id)))
                    }
                } else if (uiEvent != CurrentTicketSelected) {
                    if (uiEvent is CreateTaskClicked) {
                        // When no user is signed in, the login screen is opened and the login
                        // result listener is registered. Paywall and subscription checks are not
                        // made in this branch.
                        if (accountManager.currentUser() == null) {
                            if (navController != null) {
                                navController.n(LoginDirections(LoginOpenedFrom.Tickets))
                            }
                            val listenerRef = kx6()
                            val listener = LoginResultListener(onLoggedIn, listenerRef, navController)
                            // The reference is filled after construction because the listener
                            // cannot be passed to its own constructor.
                            listenerRef.x = listener
                            if (navController != null) {
                                navController.b(listener)
                            }
                        } else if (!accountManager.hasSubscription()) {
                            if (navController != null) {
                                SubscriptionNavigator.openPaywallScreen(
                                    navController, accountManager.subscriptionOffer(), SbsScreenLaunchSource.Toolbar
                                )
                            }
                        } else if (shouldOpenSubscription) {
                            // Checked only after login and subscription pass, so the flag matters
                            // only for subscribed users.
                            if (navController != null) {
                                SubscriptionNavigator.openSubscriptionScreen(
                                    navController, accountManager.subscriptionState(), SbsScreenLaunchSource.CreateNewTaskButton
                                )
                            }
                        } else {
                            // The dialog argument carries R.id.ticket_fragment under
                            // new_task_dialog_pop_up_to_key. Event types that match no branch fall
                            // through with no effect.
                            val fragment: Fragment = CreateNewTaskDialog()
                            fragment.arguments = tt1.f("new_task_dialog_pop_up_to_key" to R.id.ticket_fragment)
                            showDialog.invoke(fragment)
                        }
                    }
                } else {
                    // For CurrentTicketSelected, the ticket id comes from the state in fourth and
                    // may be null.
                    if (navController != null) {
                        navController.n(TicketDirections(TicketInfo(ticketId)))
                    }
                }
            }
        }
        return Unit
    }
}

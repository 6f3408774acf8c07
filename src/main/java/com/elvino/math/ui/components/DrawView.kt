/*
 * Finger-drawing canvas with undo, redo and clear. Touch events build currentPath with quadratic
 * smoothing, and on lift the stroke goes into paths together with the pen or eraser PaintStyle.
 * onDraw replays every stroke into an off-screen bitmap, so the eraser's CLEAR mode turns pixels
 * of that bitmap transparent, then copies the bitmap to the screen. Undo moves the newest stroke
 * into undonePaths, redo moves it back, and clear parks all strokes in pathsBackup for a single
 * restoring undo. Each of these calls updateUndoRedo. onSizeChanged must run before the first
 * onDraw, because mBitmap and mCanvas are set only there.
 */
package com.elvino.math.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import com.elvino.math.DrawFragmentRef
import com.elvino.math.DrawMode
import com.elvino.math.DrawPath
import com.elvino.math.ErrorLogger
import com.elvino.math.PaintStyle
import com.elvino.math.ui.components.models.DrawViewPathStateSaver

class DrawView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Insertion order is both draw order and undo order: the last entry is the newest stroke.
     */
    var paths = LinkedHashMap<DrawPath, PaintStyle>()
    private lateinit var mCanvas: Canvas
    /**
     * Each registered fragment's view model receives canUndo and canRedo on every updateUndoRedo
     * call.
     */
    private val listeners = hashSetOf<DrawFragmentRef>()
    /**
     * The start point is compared with the last point on ACTION_UP to detect a tap; the last point
     * is also the control point of the next quadTo.
     */
    private var startX = 0f
    private var startY = 0f
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Filled only by clear and emptied by the undo that restores it.
     */
    private val pathsBackup = LinkedHashMap<DrawPath, PaintStyle>()
    /**
     * Works as a stack: redo takes the last entry, and a new ACTION_DOWN or clear empties it.
     */
    var undonePaths = LinkedHashMap<DrawPath, PaintStyle>()

    fun updateUndoRedo() {
        listeners.forEach {
            val fragment = it.fragment
            fragment.viewModel.canUndo.value = canUndo
            fragment.viewModel.canRedo.value = canRedo
        }
    }

    /**
     * Stays true on an empty canvas while a cleared drawing waits in the backup.
     */
    private val canUndo: Boolean
        get() = this.paths.isNotEmpty() || this.pathsBackup.isNotEmpty()

    private val canRedo: Boolean
        get() = this.undonePaths.isNotEmpty()

    /**
     * For example, with paths {A, B} an undo moves B to undonePaths. After clear, paths is empty
     * and the backup holds {A, B}, so one undo brings both back at once.
     */
    fun undo() {
        if (paths.isEmpty() && pathsBackup.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            paths = pathsBackup.clone() as LinkedHashMap<DrawPath, PaintStyle>
            pathsBackup.clear()
            invalidate()
            updateUndoRedo()
            return
        }
        if (paths.isEmpty()) return
        // Both views of the LinkedHashMap iterate in insertion order, so these two values come
        // from the same newest entry.
        val style = paths.values.lastOrNull()
        val path = paths.keys.lastOrNull()
        paths.remove(path)
        if (style != null && path != null) {
            undonePaths[path] = style
        }
        invalidate()
        updateUndoRedo()
    }

    private lateinit var mBitmap: Bitmap
    /**
     * A single Paint is shared by every stroke; onDraw overwrites its color, width and xfermode
     * before each drawPath.
     */
    var paint: Paint = Paint().apply {
        this.color = Color.BLACK
        this.alpha = 255
        this.style = Paint.Style.STROKE
        this.strokeJoin = Paint.Join.ROUND
        this.strokeCap = Paint.Cap.ROUND
        this.strokeWidth = 8f
        this.isAntiAlias = true
        this.xfermode = null
    }

    private val bitmapPaint = Paint(Paint.DITHER_FLAG).apply { this.color = Color.TRANSPARENT }
    private var currentPath = DrawPath()
    /**
     * The eraser is wider and uses CLEAR. Saved state keeps only whether a stroke's xfermode is
     * set, so these two styles are the only ones a restore can rebuild.
     */
    private val penStyle = PaintStyle(Color.BLACK, 8f, 255, null)
    private val eraserStyle = PaintStyle(Color.TRANSPARENT, 24f, 255, PorterDuffXfermode(PorterDuff.Mode.CLEAR))

    var mode: DrawMode = DrawMode.Draw


    override fun onDraw(viewCanvas: Canvas) {
        // The whole drawing is rebuilt from paths on every frame, so the cost grows with the
        // stroke count.
        mBitmap.eraseColor(Color.TRANSPARENT)
        mCanvas.drawRect(0f, 0f, mBitmap.width.toFloat(), mBitmap.height.toFloat(), bitmapPaint)
        paths.forEach {
            paint.color = it.value.color
            paint.alpha = 255
            paint.strokeWidth = it.value.strokeWidth
            paint.xfermode = it.value.xfermode
            mCanvas.drawPath(it.key, paint)
        }
        // The stroke in progress is drawn last with the current mode's style, so it lies on top of
        // the finished ones.
        val style = if (this.mode == DrawMode.Eraser) eraserStyle else penStyle
        paint.color = style.color
        paint.alpha = 255
        paint.strokeWidth = style.strokeWidth
        paint.xfermode = style.xfermode
        mCanvas.drawPath(currentPath, paint)
        viewCanvas.drawBitmap(mBitmap, 0f, 0f, null)
        super.onDraw(viewCanvas)
    }

    /**
     * Each key is read inside runCatching, so a missing or unreadable entry gives null and that
     * part is skipped. A restored list replaces the live one only when it is non-empty.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }

        val superState = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelable("super_state", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getParcelable<Parcelable>("super_state")
            }
        }.getOrNull()

        val paths = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelableArray(
                    "paths",
                    DrawViewPathStateSaver::class.java
                )
            } else {
                // A wrong element type throws inside runCatching and makes the whole array null.
                @Suppress("DEPRECATION")
                state.getParcelableArray("paths")?.map { it as DrawViewPathStateSaver }?.toTypedArray()
            }
        }.getOrNull()
        val undonePaths = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelableArray(
                    "undone_paths",
                    DrawViewPathStateSaver::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                state.getParcelableArray("undone_paths")?.map { it as DrawViewPathStateSaver }?.toTypedArray()
            }
        }.getOrNull()
        val _mode = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getSerializable("draw_mode", DrawMode::class.java)
            } else {
                @Suppress("DEPRECATION")
                (state.getSerializable("draw_mode") as? DrawMode)
            }
        }.getOrNull()

        _mode?.let { mode = it }

        super.onRestoreInstanceState(superState)

        val eraser = eraserStyle
        val pen = penStyle


        // Each stroke gets penStyle or eraserStyle from its erase flag. If two entries hold an
        // equal path, the later one wins.
        paths?.let { set ->
            set.associate { it.path to if (it.isErase) eraser else pen }
                .takeIf { it.isNotEmpty() }
                ?.let { this.paths = LinkedHashMap(it) }
        }

        undonePaths?.let { set ->
            set.associate { it.path to if (it.isErase) eraser else pen }
                .takeIf { it.isNotEmpty() }
                ?.let { this.undonePaths = LinkedHashMap(it) }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Only paths, undonePaths and mode go into the bundle, each stroke as its path plus an
        // erase flag.
        return bundleOf(
            "super_state" to super.onSaveInstanceState(),
            "paths" to paths.map { DrawViewPathStateSaver(it.key, it.value.xfermode != null) }
                .toTypedArray(),
            "undone_paths" to undonePaths.map {
                DrawViewPathStateSaver(
                    it.key,
                    it.value.xfermode != null
                )
            }.toTypedArray(),
            "draw_mode" to this.mode,
        )
    }


    /**
     * Returns true for every event, so this view keeps receiving the rest of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = x
                startY = y
                currentPath.reset()
                currentPath.moveTo(x, y)
                lastX = x
                lastY = y
                // Starting a new stroke drops the redo history.
                undonePaths.clear()
            }
            MotionEvent.ACTION_UP -> {
                // The last quadTo ends at a midpoint, so this segment carries the stroke on to the
                // finger's final point.
                currentPath.lineTo(lastX, lastY)
                val style = if (this.mode == DrawMode.Eraser) eraserStyle else penStyle
                // A tap without movement gets a tiny stroke so it shows up as a dot
                if (startX == lastX && startY == lastY) {
                    currentPath.lineTo(lastX, lastY + 2)
                    currentPath.lineTo(lastX + 1, lastY + 2)
                    currentPath.lineTo(lastX + 1, lastY)
                }
                // The style is chosen from the mode at lift time, not at touch-down.
                paths.put(currentPath, style)
                // A new object is needed because the stored path is a key in paths; resetting it
                // on the next ACTION_DOWN would alter the saved stroke.
                currentPath = DrawPath()
                updateUndoRedo()
            }
            MotionEvent.ACTION_MOVE -> {
                // The previous point is the control point and the midpoint is the end. For
                // example, with last (10, 10) and new (20, 30) the curve ends at (15, 20), which
                // rounds the corners between samples.
                currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                lastX = x
                lastY = y
            }
        }
        invalidate()
        return true
    }

    val bitmap: Bitmap?
        get() {
            try {
                // Renders the view over white into a new bitmap. createBitmap throws when width or
                // height is 0, and that case is logged and returns null.
                val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(image)
                canvas.drawColor(Color.WHITE)
                draw(canvas)
                return image
            } catch (e: Exception) {
                ErrorLogger.e(e)
            }
            return null
        }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The old bitmap's pixels are not copied, but onDraw repaints everything from paths
        // anyway.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        mCanvas = Canvas(mBitmap)
    }

    /** Registers a screen whose view model follows undo/redo availability. */
    fun addListener(listener: DrawFragmentRef) {
        listeners.add(listener)
        // Pushes the current state at once, so a new listener starts in sync.
        updateUndoRedo()
    }

    /** Puts back the stroke that undo took off last. */
    fun redo() {
        val path = undonePaths.keys.lastOrNull() ?: return
        val style = undonePaths.remove(path) ?: return
        paths[path] = style
        invalidate()
        updateUndoRedo()
    }

    /**
     * Clears the canvas. The strokes go to the backup, so an undo on the empty canvas brings the
     * whole drawing back.
     */
    fun clear() {
        // Returning early keeps the backup from an earlier clear from being overwritten by an
        // empty set.
        if (paths.isEmpty()) return
        pathsBackup.clear()
        pathsBackup.putAll(paths)
        paths.clear()
        // Redo history is dropped, so undo after clear can only restore the backup.
        undonePaths.clear()
        invalidate()
        updateUndoRedo()
    }
}

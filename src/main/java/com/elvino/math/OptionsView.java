/*
 * A popup bubble of alternative keys, with an arrow tab below them that points toward a reference
 * key. The constructor inflates the layout and builds one key view per pair. It measures the keys,
 * draws a shadowed, rounded bubble path into a bitmap used as the background, then calls
 * bindLaidOutKeys once layout is done. bindLaidOutKeys records each key's horizontal screen span
 * and installs VariantTouchListener, which also gets the touches forwarded by onTouchEvent.
 * Detaching clears the selection and cancels any highlight animation.
 */
package com.elvino.math;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupKt;
import androidx.viewbinding.ViewBindings;

import com.elvino.math.ui.components.keyboard.keys.ImageKeyView;
import com.elvino.math.ui.components.keyboard.keys.SymbolKeyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

public final class OptionsView extends FrameLayout {

    public final LinearLayoutCompat keysContainer;

    /**
     * Keys indexed by getViewId(), filled in construction order; put replaces any earlier entry
     * with the same id.
     */
    public final HashMap<Integer, BaseMathKeyView<?>> keyViewsById;
    /**
     * Left and right screen x of each key in child order, filled only by bindLaidOutKeys and empty
     * until then.
     */
    public final ArrayList<Pair<Float, Float>> childBounds;
    /**
     * Index of the selected key, or -1 for none, and reset to -1 on detach.
     */
    public int selectedIndex;

    public final Path bubblePath;


    public final Paint bubblePaint;
    /**
     * 4dp in pixels, used both as the view's padding on every side and as the bubble's inset
     * inside its bitmap.
     */
    public final float padding;
    public final Function1<String, Unit> callback;
    /**
     * Left x of the arrow tab relative to the keys container; getXOffset adds padding to it.
     */
    public final float arrowOffset;
    public ValueAnimator highlightAnimator;

    public static final int INITIAL_INDEX = 0;

    public OptionsView(
            Context context,
            BaseMathKeyView<?> referenceKey,
            KeyPosition keyPosition,
            List<Pair<Object, String>> keyPairs,
            Function1<String, Unit> callback
    ) {
        super(context);

        this.callback = callback;
        LayoutInflater.from(context).inflate(R.layout.options_view, this);
        LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(this, R.id.keys_container);
        if (container == null) {
            // The inflated layout must contain keys_container, or construction fails with the
            // resource's name.
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.keys_container)));
        }
        this.keysContainer = container;

        final float keyRadius = DisplayUnitsKt.dpToPx(12, context);
        this.padding = DisplayUnitsKt.dpToPx(4, context);

        keyViewsById = new HashMap<>();
        childBounds = new ArrayList<>();
        selectedIndex = -1; // -1: no key selected

        //Painting the bubble:
        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(Color.WHITE);
        bubblePaint.setStyle(Paint.Style.FILL);
        // CornerPathEffect rounds every corner of the path with a 12dp radius, including the
        // corners of the square arrow tab.
        bubblePaint.setPathEffect(new CornerPathEffect(keyRadius));
        final float shadowHardness = DisplayUnitsKt.dpToPx(6, context);
        final float shadowOffsetX = DisplayUnitsKt.dpToPx(2, context);
        final float shadowOffsetY = DisplayUnitsKt.dpToPx(2, context);
        final int color = ContextColorResolver.getColor(context, R.color.shadow_gray);
        // Shadow with a 6dp blur, offset 2dp right and 2dp down, in shadow_gray.
        bubblePaint.setShadowLayer(shadowHardness, shadowOffsetX, shadowOffsetY, color);

        this.bubblePath = new Path();

        referenceKey.measure(0, 0);

        // Uses the reference key's current width and height, which set every option key's size and
        // the arrow width.
        int keyWidth = referenceKey.getWidth();
        int keyHeight = referenceKey.getHeight();

        // A single LayoutParams instance is shared by all option keys.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(keyWidth, keyHeight);

        // The pair's first value picks the key type, a String as its text or an Integer as a
        // drawable resource id; any other type adds no key. The second value is the LaTeX the key
        // carries.
        for (Pair<Object, String> p : keyPairs) {
            Object value = p.getFirst();
            String latexExp = p.getSecond();
            BaseMathKeyView<?> view = null;

            // Create the view for this key
            if (value instanceof String) {
                view = new SymbolKeyView(context, null);
                view.setId(Random.Default.nextInt(0, Integer.MAX_VALUE));
                view.setLayoutParams(layoutParams);
                ((SymbolKeyView) view).setLatexValue(latexExp);

                // mutate() gives each key its own background drawable, so a state change on one
                // key's background does not spread to others loaded from the same resource.
                Drawable background = ContextColorResolver.getDrawable(context, R.drawable.keyboard_key_bg).mutate();
                view.setBackground(background);

                ((SymbolKeyView) view).setText((String) value);
                final ColorStateList colorTint = ContextCompat.getColorStateList(context, R.color.keyboard_key_tint);
                ((SymbolKeyView) view).setTextColor(colorTint);
            } else if (value instanceof Integer) {
                view = new ImageKeyView(context, null);
                view.setId(Random.Default.nextInt(0, Integer.MAX_VALUE));
                view.setLayoutParams(layoutParams);
                ((ImageKeyView) view).setLatexValue(latexExp);
                Drawable background = ContextColorResolver.getDrawable(context, R.drawable.keyboard_key_bg).mutate();
                view.setBackground(background);
                ((ImageKeyView) view).setImageResource((Integer) value);
                final ColorStateList colorTint = ContextCompat.getColorStateList(context, R.color.keyboard_key_tint);
                ((ImageKeyView) view).setColorTint(colorTint);
            }


            if (view != null) {
                // Add key view to layout when ready to use
                final int viewId = view.getViewId();
                keyViewsById.put(viewId, view);
                keysContainer.addView(view);
            }

        }
        // Force measure so that later we don't get 0
        keysContainer.measure(0, 0);

        // Measured size, read before layout; with 0 specs the container takes whatever size its
        // keys ask for.
        final float keysContainerWidth = keysContainer.getMeasuredWidth();
        final float keysContainerHeight = keysContainer.getMeasuredHeight();

        final float arrowWidth = keyWidth;
        // The KeyPosition ordinal sets the arrow's left x. For a 300 px container and 60 px keys:
        // 0 gives 0, 1 gives 20, 2 gives 120, 3 gives 220 and 4 gives 240, and any other ordinal
        // throws.
        final float arrowLeftX = switch (keyPosition.ordinal()) {
            case 0 -> 0;
            case 1 -> arrowWidth / 3;
            case 2 -> (keysContainerWidth / 2) - (arrowWidth / 2);
            case 3 -> keysContainerWidth - (arrowWidth / 3) - arrowWidth;
            case 4 -> keysContainerWidth - arrowWidth;
            default -> throw new NoWhenBranchMatchedException();
        };
        this.arrowOffset = arrowLeftX;

        // absolute height of the entire bubble drawable
        float totalHeight = padding * 2 + keyHeight + keysContainerHeight;

        // Width is the container width, while height is padding*2 + keyHeight + containerHeight,
        // e.g. 8 + 60 + 60 = 128 with 4 px padding.
        this.setLayoutParams(new FrameLayout.LayoutParams((int) keysContainerWidth, (int) totalHeight));
        this.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
        Resources res = getResources();
        // Create bitmap with height large enough to accommodate shadow on all sides

        Bitmap tempBitmap = Bitmap.createBitmap(
                (int) (keysContainerWidth + padding * 2),
                (int) (totalHeight + padding * 2),
                Bitmap.Config.ARGB_8888);
        // The bubble is drawn once into this offscreen canvas, and the bitmap's extra 2*padding in
        // each direction leaves room for the shadow's blur and offset.
        Canvas tempCanvas = new Canvas(tempBitmap);

        // reset clears any earlier contour. The path then runs top edge, right edge, back along
        // the bottom to the arrow tab, down to totalHeight, across, up, then to the bottom-left,
        // and closes.
        bubblePath.reset();
        bubblePath.moveTo(padding, padding); // start from top-left

        // Creating the bubble's top line which is wider
        bubblePath.lineTo(padding + keysContainerWidth, padding);// topRight
        bubblePath.lineTo(padding + keysContainerWidth, padding + keysContainerHeight); // bottomRight

        // creating the pointy arrow in the earlier calculated place
        bubblePath.lineTo(padding + arrowLeftX + arrowWidth, padding + keysContainerHeight); // move left to the arrow's right edge
        bubblePath.lineTo(padding + arrowLeftX + arrowWidth, totalHeight); // move down to the arrow's bottom
        bubblePath.lineTo(padding + arrowLeftX, totalHeight);  // move left to the arrow's left edge
        bubblePath.lineTo(padding + arrowLeftX, padding + keysContainerHeight); // move back up
        // end of pointy arrow

        bubblePath.lineTo(padding, padding + keysContainerHeight); // bottomLeft
        bubblePath.lineTo(padding, padding); // back to top-left
        bubblePath.close();

        tempCanvas.drawPath(bubblePath, bubblePaint);

        // The finished bitmap becomes the view background, so the bubble shape is not redrawn on
        // each draw pass.
        final Drawable bubble = new BitmapDrawable(res, tempBitmap);
        this.setBackground(bubble);

        // Wait until layout to access children
        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested()) {
            bindLaidOutKeys();
        } else {
            this.addOnLayoutChangeListener(new OptionsLayoutListener(this));
        }

    }

    /**
     * Records each key's screen bounds and sets the variant touch listener; runs once the view is
     * laid out (at once, or from OptionsLayoutListener).
     */
    void bindLaidOutKeys() {
        final ViewGroup viewGroup = this.keysContainer;
        int[] location = new int[2];

        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            // One location array is reused, and each child's left x and left x + width are stored,
            // e.g. left 100 and width 60 give (100, 160).
            child.getLocationOnScreen(location);
            childBounds.add(new Pair<>((float) location[0], location[0] + (float) child.getWidth()));
        }

        // Set the touch listener only once layout is ready

        this.keysContainer.setOnTouchListener(new VariantTouchListener(this));
    }

    /**
     * Left edge of the arrow within the bubble drawing, truncated to an int, e.g. 4.0 + 20.5 gives
     * 24.
     */
    public int getXOffset() {
        return (int) (padding + arrowOffset);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the selection and stops the highlight animation, so no key stays highlighted once
        // the bubble leaves the window.
        selectedIndex = -1;
        // reset selected state for all children of keysContainer
        for (Iterator iterator = ViewGroupKt.getChildren(keysContainer).iterator(); iterator.hasNext(); ) {
            View v = (View) iterator.next();
            v.setSelected(false);
        }
        if (highlightAnimator != null) highlightAnimator.cancel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches anywhere on the bubble, including its padding and arrow, go to keysContainer so
        // its VariantTouchListener sees them; returning true consumes every event.
        keysContainer.dispatchTouchEvent(event);

        return true;
    }

}

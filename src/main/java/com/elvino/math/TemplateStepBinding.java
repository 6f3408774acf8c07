/*
 * Data binding for a template-step screen. It maps the layout's views into slots and sets the
 * title text from the bound MSTemplateStep's template name. mDirtyFlags records what changed.
 * setVariable and invalidateAll set bits and request a rebind, and executeBindings takes the bits
 * under a lock, clears them and applies the text. Only variable id 27 is accepted.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.elvino.math.data.model.utils.math.MSTemplateStep;
import com.factor.bouncy.BouncyRecyclerView;

public final class TemplateStepBinding extends TemplateStepBinderBase {
	/**
	 * Maps view ids to slot indexes 2 to 6 in the bindings array. Slots 0 and 1 are the root and
	 * the title view.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		sViewsWithIds.put(R.id.status_bar_guide, 2);
		sViewsWithIds.put(R.id.toolbar, 3);
		sViewsWithIds.put(R.id.ic_back, 4);
		sViewsWithIds.put(R.id.steps_container, 5);
		sViewsWithIds.put(R.id.steps_list, 6);
	}

	public long mDirtyFlags;
	
	public TemplateStepBinding(View view) {
		// Seven slots are mapped. The status bar guide in slot 2 is not passed to the base class.
		this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
	}

	private TemplateStepBinding(View view, Object[] bindings) {
		super(null, view, (AppCompatImageView) bindings[4], (NestedScrollView) bindings[5], (BouncyRecyclerView) bindings[6], (AppCompatTextView) bindings[1], (View) bindings[3]);
		// All bits are set until invalidateAll replaces them with 2 at the end of this
		// constructor.
		this.mDirtyFlags = -1;
		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
		// Both tags are cleared once the views are mapped. The binding is then stored under
		// R.id.dataBinding on the root.
		constraintLayout.setTag(null);
		this.titleView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long j;
		String templateName;
		// Reading and clearing the flags inside one lock keeps a concurrent setVariable mark from
		// being lost.
		synchronized (this) {
			j = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		MSTemplateStep mSTemplateStep = this.templateStep;
		String str = null;
		// Mask 3 covers bit 1, set by setVariable, and bit 2, set by invalidateAll. Either bit
		// causes a title update, and a null step sets null text.
		if ((j & 3) != 0) {
			if (mSTemplateStep != null) {
				templateName = mSTemplateStep.getTemplateName();
			} else {
				templateName = null;
			}
			str = templateName;
		}
		if ((j & 3) != 0) {
			this.titleView.setText(str);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// This assigns 2 rather than OR-ing it in, so any pending bits are replaced.
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int fieldIndex, int fieldId, Object object) {
		// No observable fields are bound, so a field change never triggers a rebind.
		return false;
	}

	@Override
	public final boolean setVariable(int i, Object obj) {
		// Only id 27 is bound; any other id returns false and leaves the state unchanged.
		if (27 != i) {
			return false;
		}
		this.templateStep = (MSTemplateStep) obj;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		notifyPropertyChanged(27);
		requestRebind();
		return true;
	}
}

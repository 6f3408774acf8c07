/*
 * Binds a graph solution to a layout holding a line chart, a step list and two text views. Setting
 * the graph wrapper sets bit 1, setting the chat adapter sets bit 2, and invalidateAll sets bit 4
 * for a full rebind. executeBindings takes and clears the bits under the lock. On bit 4 it applies
 * one-time chart settings; on bit 1 or 4 it redraws the chart and the action text; on bit 2 or 4
 * it attaches the adapter.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.math.data.model.utils.math.MSGraph;
import com.elvino.math.data.model.utils.math.MSGraphWrapper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Iterator;
import java.util.Map;

public final class GraphSolutionBinding extends ItemLayoutBinding {
    /**
     * Puts txt_solving_steps in slot 4 of the five slots the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.txt_solving_steps, 4);
    }

    public GraphSolutionBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private GraphSolutionBinding(View view, Object[] bindings) {
        // Slot 2 fills listContainer with the LineChart, 3 fills contentView with the
        // RecyclerView, 1 fills footerView, 4 holds the steps text and 0 is the root.
        super(null, view, (LineChart) bindings[2], (RecyclerView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        // Overwritten by invalidateAll() below, which leaves only the full-bind bit 0x4.
        this.mDirtyFlags = -1L;
        ((LineChart) this.listContainer).setTag(null);
        ((RecyclerView) this.contentView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) this.footerView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the full-rebind bit left by the constructor.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 4 drops any pending bits 1 and 2, which loses nothing, because bit 4 also
            // triggers both of their blocks.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 stores the graph wrapper directly and id 1 goes through setChatAdapter; any other
        // id returns false.
        if (16 == variableId) {
            this.subtitleText = (MSGraphWrapper) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        else if (1 == variableId) {
            setChatAdapter((ChatMessageAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setChatAdapter(ChatMessageAdapter chatAdapter) {
        // Sets bit 2, so the adapter is attached on the next executeBindings.
        this.cachedData = chatAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: a field notification never sets a bit in this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MSGraphWrapper msGraph = (MSGraphWrapper) this.subtitleText;
        ChatMessageAdapter chatAdapter = (ChatMessageAdapter) this.cachedData;

        MSGraph msGraphValue = null;
        LineData androidxDatabindingViewDataBindingSafeUnboxMsGraphGetLineData = null;
        String msGraphGetActionNameValue = null;
        Map<String, Double> msGraphGetDisplayRangeValue = null;
        MSGraph androidxDatabindingViewDataBindingSafeUnboxMsGraphGetMsGraph = null;

        // 5 is bit 1 or bit 4. A null wrapper, or a wrapper without an MSGraph, leaves the action
        // name and the range null, so the footer text is cleared and no axis limit is changed.
        if ((dirtyFlags & 0x5L) != 0) {

            androidxDatabindingViewDataBindingSafeUnboxMsGraphGetMsGraph = msGraph != null ? msGraph.getMsGraph() : null;
            androidxDatabindingViewDataBindingSafeUnboxMsGraphGetLineData = msGraph != null ? msGraph.getLineData() : null;


            if (androidxDatabindingViewDataBindingSafeUnboxMsGraphGetMsGraph != null) {
                msGraphValue = androidxDatabindingViewDataBindingSafeUnboxMsGraphGetMsGraph;


                msGraphGetActionNameValue = msGraphValue.getActionName();
                msGraphGetDisplayRangeValue = msGraphValue.getDisplayRange();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // One-time chart and list setup on the first bind
            ((LineChart) this.listContainer).setDrawGridBackground(true);
            ((LineChart) this.listContainer).setPinchZoom(false);
            ((LineChart) this.listContainer).getXAxis().setDrawGridLines(true);
            ((LineChart) this.listContainer).setDragEnabled(false);
            ((LineChart) this.listContainer).setScaleEnabled(false);
            ((RecyclerView) this.contentView).setHasFixedSize(true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            LineChart chart = (LineChart) this.listContainer;
            chart.getLegend().setEnabled(false);
            // Value labels are turned off on each data set before the data reaches the chart, so
            // the points are drawn without numbers.
            if (androidxDatabindingViewDataBindingSafeUnboxMsGraphGetLineData != null) {
                Iterator iterator = androidxDatabindingViewDataBindingSafeUnboxMsGraphGetLineData.getDataSets().iterator();
                while (iterator.hasNext()) {
                    ((LineDataSet) iterator.next()).setDrawValues(false);
                }
            }
            chart.setData(androidxDatabindingViewDataBindingSafeUnboxMsGraphGetLineData);
            chart.invalidate();
            // minX/maxX are applied to the x axis, minY/maxY to the left axis
            if (msGraphGetDisplayRangeValue != null) {
                // Each key is optional, and a missing key leaves that limit alone. For example, a
                // range holding only minX -10 and maxX 10 pins the x axis to -10..10 and does not
                // touch the left axis. Values are narrowed from double to float.
                Double minX = msGraphGetDisplayRangeValue.get("minX");
                if (minX != null) {
                    double doubleValue = minX.doubleValue();
                    XAxis xAxis = chart.getXAxis();
                    float f = (float) doubleValue;
                    xAxis.setAxisMinimum(f);
                }
                Double maxX = msGraphGetDisplayRangeValue.get("maxX");
                if (maxX != null) {
                    double doubleValue = maxX.doubleValue();
                    XAxis xAxis = chart.getXAxis();
                    float f = (float) doubleValue;
                    xAxis.setAxisMaximum(f);
                }
                Double minY = msGraphGetDisplayRangeValue.get("minY");
                if (minY != null) {
                    double doubleValue = minY.doubleValue();
                    YAxis axisLeft = chart.getAxisLeft();
                    float f = (float) doubleValue;
                    axisLeft.setAxisMinimum(f);
                }
                Double maxY = msGraphGetDisplayRangeValue.get("maxY");
                if (maxY != null) {
                    double doubleValue = maxY.doubleValue();
                    YAxis axisLeft = chart.getAxisLeft();
                    float f = (float) doubleValue;
                    axisLeft.setAxisMaximum(f);
                }
            }
            ((AppCompatTextView) this.footerView).setText(msGraphGetActionNameValue);
        }
        // 6 is bit 2 or bit 4, so a full rebind sets the adapter again even when it has not
        // changed.
        if ((dirtyFlags & 0x6L) != 0) {

            ((RecyclerView) this.contentView).setAdapter(chatAdapter);
        }
    }
}

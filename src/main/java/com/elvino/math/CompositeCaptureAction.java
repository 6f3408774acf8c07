/*
 * Combines the vo0 actions held in the pipeline's g list and forwards each call to all of them in
 * list order. a gathers every child's result and hands that list to a65 with no0(2). b returns
 * true as soon as one child does, and false for an empty list. c calls every child.
 */
package com.elvino.math;

import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeCaptureAction implements vo0 {
    public final uo0 pipeline;

    public CompositeCaptureAction(uo0 pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public fu4 a(TotalCaptureResult totalCaptureResult) {
        ArrayList arrayList = new ArrayList();
        Iterator<vo0> it = ((ArrayList<vo0>) this.pipeline.g).iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().a(totalCaptureResult));
        }
        return a65.m1(a65.u(arrayList), new no0(2), vo2.r());
    }

    @Override
    public boolean b() {
        Iterator<vo0> it = ((ArrayList<vo0>) this.pipeline.g).iterator();
        while (it.hasNext()) {
            if (it.next().b()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        Iterator<vo0> it = ((ArrayList<vo0>) this.pipeline.g).iterator();
        while (it.hasNext()) {
            it.next().c();
        }
    }
}

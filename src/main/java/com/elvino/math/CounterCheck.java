/*
 * Zero-argument function over a chart renderer whose result depends on kind. Kind 0 yields whether
 * chartRenderer.i() is zero or below, and any other kind yields that value boxed through getCount.
 */
package com.elvino.math;

public final class CounterCheck extends zh4 implements x83 {
    public final int kind;

    public final ChartRenderer chartRenderer;

    /**
     * initCount is stored as kind, not as a count.
     */
    public CounterCheck(ChartRenderer chartRenderer, int initCount) {
        super(0);
        this.kind = initCount;
        this.chartRenderer = chartRenderer;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                return chartRenderer.i() <= 0;
            case 1:
                return getCount();

            default:
                return getCount();
        }
    }

    /**
     * Both branches read chartRenderer.i(), so the result is the same for every kind.
     */
    public final Integer getCount() {
        int q = 0;
        switch (kind) {
            case 1:
                q = chartRenderer.i();
                break;

            default:
                q = chartRenderer.i();
                break;
        }
        final int i = q;
        return i;

    }

}

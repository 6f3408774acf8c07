/*
 * Task2 that, when run, makes one ItemPresenter call for the stored position, chosen by kind: 0
 * calls showAt, 1 calls hideAt, and any other value, such as 2 or -1, calls refreshAt.
 */
package com.elvino.math;

public final class DeferredCallback implements Task2 {

    public final int kind;
    public final ItemPresenter presenter;
    public final int position;

    public DeferredCallback(ItemPresenter presenter, int position, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int position = this.position;
        ItemPresenter presenter = this.presenter;
        switch (i) {
            case 0:
                presenter.showAt(position);
                return;
            case 1:
                presenter.hideAt(position);
                return;
            default:
                presenter.refreshAt(position);
                return;
        }
    }
}

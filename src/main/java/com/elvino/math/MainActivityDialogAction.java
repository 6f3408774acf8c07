/*
 * A zero-argument action on the main activity whose kind selects the work: inflating the main
 * layout binding, creating a delay helper, showing the loading dialog, or dismissing it. The
 * loading dialog is kept on the activity so that a later action of another kind can dismiss it.
 */
package com.elvino.math;

import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import com.elvino.math.ui.main_activity.MainActivity;

import kotlin.Unit;

public final class MainActivityDialogAction extends LambdaBase implements ZeroArgFunction {

    public final int kind;
    public final MainActivity activity;

    public MainActivityDialogAction(MainActivity mainActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                int i2 = ActivityMainBinding.initFlag;
                return (ActivityMainBinding) BindingInflater.inflate(layoutInflater, R.layout.activity_main, null, false);
            case 1:
                return DelayHelper.create(mainActivity);
            case 2:
                // Kind 2 and every higher kind go through updateLoadingDialog, which uses the same
                // kind to choose between showing and dismissing.
                updateLoadingDialog();
                return Unit.INSTANCE;
            default:
                updateLoadingDialog();
                return Unit.INSTANCE;
        }
    }

    public final void updateLoadingDialog() {
        switch (this.kind) {
            case 2:
                LoadingDialog dialog = new LoadingDialog();
                // The dialog's simple class name serves as its fragment tag.
                dialog.show(this.activity.getSupportFragmentManager(), LoadingDialog.class.getSimpleName());
                this.activity.loadingDialog = dialog;
                return;
            default:
                DialogFragment current = this.activity.loadingDialog;
                // With no dialog shown, this path skips dismissing and only clears the field.
                if (current != null) {
                    current.dismiss();
                }
                this.activity.loadingDialog = null;
                return;
        }
    }
}

/*
 * A zero-argument function reference bound to a KnowledgeFragmentVM. The action id picks both the
 * method name reported to the reference base and the work that runAction does. Ids 1 and 2 open
 * Sbs with the type stored in settings, id 0 navigates to an SbsRoute, and any other id launches
 * BackActionJob. invoke runs the action and returns Unit.
 */
package com.elvino.math;

import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource;
import com.elvino.math.ui.knowledge.KnowledgeFragmentVM;

import kotlin.Unit;

public final class ToolbarActionFunction extends NoReceiverFunctionReference implements ZeroArgFunction {
    public final int actionId;

    public ToolbarActionFunction(KnowledgeFragmentVM knowledgeFragmentVM, int i) {
        // Id 3 reports handleBackAction, ids 1 and 2 report openCoinsFromToolbar, and every other
        // id, 0 included, reports openPriorityFromToolbar.
        super(0, knowledgeFragmentVM, KnowledgeFragmentVM.class, i == 3 ? "handleBackAction" : (i == 1 || i == 2) ? "openCoinsFromToolbar" : "openPriorityFromToolbar", i == 3 ? "handleBackAction()V" : (i == 1 || i == 2) ? "openCoinsFromToolbar()V" : "openPriorityFromToolbar()V", 0);
        this.actionId = i;
    }

    public final void runAction() {
        switch (actionId) {
            case 0:
                KnowledgeFragmentVM knowledgeFragmentVM = (KnowledgeFragmentVM) this.receiver;
                knowledgeFragmentVM.getClass();
                knowledgeFragmentVM.navigator.navigate(new SbsRoute(SbsScreenLaunchSource.Toolbar));
                return;
            case 1:
                KnowledgeFragmentVM knowledgeFragmentVM2 = (KnowledgeFragmentVM) this.receiver;
                SbsType sbsType = knowledgeFragmentVM2.settingsRepository.getSbsType();
                knowledgeFragmentVM2.navigator.openSbs(sbsType, SbsScreenLaunchSource.Toolbar);
                return;
            case 2:
                KnowledgeFragmentVM knowledgeFragmentVM3 = (KnowledgeFragmentVM) this.receiver;
                SbsType sbsType2 = knowledgeFragmentVM3.settingsRepository.getSbsType();
                knowledgeFragmentVM3.navigator.openSbs(sbsType2, SbsScreenLaunchSource.Toolbar);
                return;
            default:
                KnowledgeFragmentVM knowledgeFragmentVM4 = (KnowledgeFragmentVM) this.receiver;
                knowledgeFragmentVM4.getClass();
                // The back action runs as a coroutine launched in a scope taken from the view
                // model, so runAction returns before it completes.
                CoroutineStarter.launch(ArrayCopies.scopeOf(knowledgeFragmentVM4), null, 0, new BackActionJob(knowledgeFragmentVM4, null), 3);
                return;
        }
    }

    @Override 
    public final Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }
}

/*
 * Bundles many zero-argument chat actions into one function-reference class, where an integer
 * index picks the action. The constructor gives the reference base a target class, a method name
 * and a signature, all chosen by the same index. invoke runs e, and e runs the matching branch
 * against the receiver. Most branches cast the receiver to ChatFragmentVMNew and pass an action or
 * billing request to its ChatNavigator field e; only index 18 expects a ChatNavigator receiver.
 * invoke returns Unit.INSTANCE, so callers see only side effects.
 */
package com.elvino.math;

import com.elvino.math.data.model.common.analylics.LoginOpenedFrom;
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource;
import com.elvino.math.ui.chat.ChatFragmentVMNew;
import com.elvino.math.ui.create_new_task.CreateNewTaskDialog;
import com.elvino.math.ui.ticket.model.Pick;

import kotlin.TuplesKt;
import kotlin.Unit;

public final class ChatActionHandler extends NoReceiverFunctionReference implements ZeroArgFunction {
    /**
     * Picks the branch in targetClass, targetNames and e. The receiver must have the type that
     * targetClass returns for this index, or the cast in e throws ClassCastException when the
     * action runs, not at construction.
     */
    public final int caseIndex;

    public ChatActionHandler(Object receiver, int caseIndex) {
        // targetNames is called twice: the first array supplies the method name and the second the
        // signature. Each signature ends in ()V, the JVM form for a method with no parameters and
        // a void result.
        super(0, receiver, targetClass(caseIndex), targetNames(caseIndex)[0], targetNames(caseIndex)[1], 0);
        this.caseIndex = caseIndex;
    }

    /**
     * Only index 18 maps to ChatNavigator, which matches the ChatNavigator cast in case 18 of e.
     * Every other index, including ones without a case, maps to ChatFragmentVMNew.
     */
    private static Class<?> targetClass(int caseIndex) {
        switch (caseIndex) {
            case 18: return ChatNavigator.class;
            default: return ChatFragmentVMNew.class;
        }
    }

    /**
     * Index 0 and any index without a case fall to openAskQuestion, which lines up with case 0 in
     * e; index 20 names the TaskEstimation priority action that is e's default. Several indices
     * share a name: 2 and 14, 7 and 10, 8 and 11, 16 and 19.
     */
    private static String[] targetNames(int caseIndex) {
        switch (caseIndex) {
            case 1: return new String[]{"openCreateNewTask", "openCreateNewTask()V"};
            case 2: return new String[]{"clearGalleryState", "clearGalleryState()V"};
            case 3: return new String[]{"openCameraPick", "openCameraPick()V"};
            case 4: return new String[]{"openCameraPermission", "openCameraPermission()V"};
            case 5: return new String[]{"openDrawPick", "openDrawPick()V"};
            case 6: return new String[]{"openInputPick", "openInputPick()V"};
            case 7: return new String[]{"openCoinsFromMessage", "openCoinsFromMessage()V"};
            case 8: return new String[]{"openSubscriptionsFromMessage", "openSubscriptionsFromMessage()V"};
            case 9: return new String[]{"openPriorityFromMessage", "openPriorityFromMessage()V"};
            case 10: return new String[]{"openCoinsFromMessage", "openCoinsFromMessage()V"};
            case 11: return new String[]{"openSubscriptionsFromMessage", "openSubscriptionsFromMessage()V"};
            case 12: return new String[]{"openSubscriptionsFromFirstTicketBlur", "openSubscriptionsFromFirstTicketBlur()V"};
            case 13: return new String[]{"openCoinsFromBlur", "openCoinsFromBlur()V"};
            case 14: return new String[]{"clearGalleryState", "clearGalleryState()V"};
            case 15: return new String[]{"openPriorityFromToolbar", "openPriorityFromToolbar()V"};
            case 16: return new String[]{"openCoinsFromToolbar", "openCoinsFromToolbar()V"};
            case 17: return new String[]{"popToTickets", "popToTickets()V"};
            case 18: return new String[]{"popBackStack", "popBackStack()V"};
            case 19: return new String[]{"openCoinsFromToolbar", "openCoinsFromToolbar()V"};
            case 20: return new String[]{"openPriorityFromTaskEstimation", "openPriorityFromTaskEstimation()V"};
            default: return new String[]{"openAskQuestion", "openAskQuestion()V"};
        }
    }

    /**
     * Every case, and the default, calls e, so dispatch depends only on e's own switch on
     * caseIndex; the method returns Unit.INSTANCE after e finishes.
     */
    @Override
    public final Object invoke() {
        switch(this.caseIndex) {
            case 0:
                e();
                break;
            case 1:
                e();
                break;
            case 2:
                e();
                break;
            case 3:
                e();
                break;
            case 4:
                e();
                break;
            case 5:
                e();
                break;
            case 6:
                e();
                break;
            case 7:
                e();
                break;
            case 8:
                e();
                break;
            case 9:
                e();
                break;
            case 10:
                e();
                break;
            case 11:
                e();
                break;
            case 12:
                e();
                break;
            case 13:
                e();
                break;
            case 14:
                e();
                break;
            case 15:
                e();
                break;
            case 16:
                e();
                break;
            case 17:
                e();
                break;
            case 18:
                e();
                break;
            case 19:
                e();
                break;
            default:
                e();
        }

        return Unit.INSTANCE;
    }

    public final void e() {
        switch(caseIndex) {
            // Index 0 passes null to the navigator in the slot where case 1 passes a bundle,
            // together with AskQuestionDialog.
            case 0: {
                ((ChatFragmentVMNew)this.receiver).e.e(null, AskQuestionDialog.class);
                break;
            }
            case 1: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                UserPreferences preferences = viewModel.c;
                String userUuid = preferences.getUserUuid();
                ChatNavigator navigator = viewModel.e;
                // The dialog opens only when a user UUID is stored and isEmailAwaitsConfirmation2
                // returns false; a null UUID or a pending email confirmation both take the login
                // branch.
                if (userUuid != null && !preferences.isEmailAwaitsConfirmation2()) {
                    // The bundle stores the chat_fragment_new destination id under
                    // new_task_dialog_pop_up_to_key for CreateNewTaskDialog.
                    navigator.e(DelayHelper.bundleOf(TuplesKt.to("new_task_dialog_pop_up_to_key", R.id.chat_fragment_new)),
                            CreateNewTaskDialog.class);
                } else {
                    LoginOpenedFrom openedFrom = LoginOpenedFrom.CreateNewTaskButton;
                    ls8.F(openedFrom, "openedFrom");
                    // The login action records CreateNewTaskButton as its source. Then an
                    // AfterLoginTask built for this view model is handed to o90.N together with
                    // ArrayCopies.w of the view model.
                    navigator.c(new OpenLoginAction(openedFrom));
                    o90.N(ArrayCopies.w(viewModel), null, 0, new AfterLoginTask(viewModel, null), 3);
                }
                break;
            }
            case 2: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                o38 state;
                Object value;
                // Retry loop: it reads the current ChatState from n, builds a copy and repeats
                // until n.e returns true for that value and its copy. copy$default with mask 15
                // (binary 01111) keeps the first four components of the current value and sets
                // only the fifth to the null that is passed; the false and nulls in the first four
                // slots are ignored.
                do {
                    state = viewModel.n;
                } while(!state.e(value = state.getValue(), ChatState.copy$default((ChatState)value, null, false, null, null, null, 15)));
                break;
            }
            // Cases 3 to 6 all use the same Pick keys, pick_image_result and image_uri. They
            // differ only in the action class, and each calls the view model's f after handing the
            // action to the navigator.
            case 3: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                qb4[] properties = ChatFragmentVMNew.t;
                viewModel.getClass();
                Pick pick = new Pick("pick_image_result", "image_uri");
                OpenCameraPickAction action = new OpenCameraPickAction(pick);
                viewModel.e.c(action);
                viewModel.f();
                break;
            }
            case 4: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                qb4[] properties = ChatFragmentVMNew.t;
                viewModel.getClass();
                Pick pick = new Pick("pick_image_result", "image_uri");
                // Unlike the other picker actions, the permission action also carries the
                // chat_fragment_new id.
                OpenCameraPermission action = new OpenCameraPermission(pick, R.id.chat_fragment_new);
                viewModel.e.c(action);
                viewModel.f();
                break;
            }
            case 5: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                qb4[] properties = ChatFragmentVMNew.t;
                viewModel.getClass();
                Pick pick = new Pick("pick_image_result", "image_uri");
                OpenDrawPick action = new OpenDrawPick(pick);
                viewModel.e.c(action);
                viewModel.f();
                break;
            }
            case 6: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                qb4[] properties = ChatFragmentVMNew.t;
                viewModel.getClass();
                Pick pick = new Pick("pick_image_result", "image_uri");
                OpenInputAction action = new OpenInputAction(pick);
                viewModel.e.c(action);
                viewModel.f();
                break;
            }
            case 7: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                // Coins branches (7, 10, 13, 16, 19) read getCurrentSbsType, while subscription
                // branches (8, 11, 12) read getSbsType. Each passes the type and a launch source
                // to the navigator's d.
                SbsType type = viewModel.c.getCurrentSbsType();
                viewModel.e.d(type, SbsScreenLaunchSource.ChatBillingMessage);
                break;
            }
            case 8: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                SbsType type = viewModel.c.getSbsType();
                viewModel.e.d(type, SbsScreenLaunchSource.ChatBillingMessage);
                break;
            }
            case 9: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                qb4[] properties = ChatFragmentVMNew.t;
                viewModel.getClass();
                // The priority branches (9, 15 and the default) differ only in the launch source
                // they wrap: ChatBillingMessage, Toolbar or TaskEstimation.
                SbsScreenLaunchSource source = SbsScreenLaunchSource.ChatBillingMessage;
                ls8.F(source, "launchSource");
                OpenPriorityAction action = new OpenPriorityAction(source);
                viewModel.e.c(action);
                break;
            }
            // Behaves exactly like index 7.
            case 10: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                SbsType type = viewModel.c.getCurrentSbsType();
                viewModel.e.d(type, SbsScreenLaunchSource.ChatBillingMessage);
                break;
            }
            // Behaves exactly like index 8.
            case 11: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                SbsType type = viewModel.c.getSbsType();
                viewModel.e.d(type, SbsScreenLaunchSource.ChatBillingMessage);
                break;
            }
            // Differs from index 11 only in its launch source, FirstTicketBlurMessage.
            case 12: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                SbsType type = viewModel.c.getSbsType();
                viewModel.e.d(type, SbsScreenLaunchSource.FirstTicketBlurMessage);
                break;
            }
            case 13: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                SbsType type = viewModel.c.getCurrentSbsType();
                viewModel.e.d(type, SbsScreenLaunchSource.BlurMessage);
                break;
            }
            // Behaves exactly like index 2.
            case 14: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                o38 state;
                Object value;
                do {
                    state = viewModel.n;
                } while(!state.e(value = state.getValue(), ChatState.copy$default((ChatState)value, null, false, null, null, null, 15)));
                break;
            }
            case 15: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                qb4[] properties = ChatFragmentVMNew.t;
                viewModel.getClass();
                SbsScreenLaunchSource source = SbsScreenLaunchSource.Toolbar;
                ls8.F(source, "launchSource");
                OpenPriorityAction action = new OpenPriorityAction(source);
                viewModel.e.c(action);
                break;
            }
            case 16: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                SbsType type = viewModel.c.getCurrentSbsType();
                viewModel.e.d(type, SbsScreenLaunchSource.Toolbar);
                // Only when the current type is SbsType.LogIn is the same AfterLoginTask as in
                // case 1 handed to o90.N, after the navigator call. Other types only navigate.
                if (type == SbsType.LogIn) {
                    o90.N(ArrayCopies.w(viewModel), null, 0, new AfterLoginTask(viewModel, null), 3);
                }
                break;
            }
            case 17: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                qb4[] properties = ChatFragmentVMNew.t;
                viewModel.getClass();
                // The navigator receives an action holding the R.id.popToTickets id.
                NavActionWithId action = new NavActionWithId(R.id.popToTickets);
                viewModel.e.c(action);
                break;
            }
            // This is the only branch that casts the receiver to ChatNavigator; it calls
            // popBackStack on it directly.
            case 18: {
                ((ChatNavigator)this.receiver).popBackStack();
                break;
            }
            // Behaves exactly like index 16, including the LogIn follow-up.
            case 19: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                SbsType type = viewModel.c.getCurrentSbsType();
                viewModel.e.d(type, SbsScreenLaunchSource.Toolbar);
                if (type == SbsType.LogIn) {
                    o90.N(ArrayCopies.w(viewModel), null, 0, new AfterLoginTask(viewModel, null), 3);
                }
                break;
            }
            // Reached by index 20 and by any index that matches no case above.
            default: {
                ChatFragmentVMNew viewModel = (ChatFragmentVMNew)this.receiver;
                qb4[] properties = ChatFragmentVMNew.t;
                viewModel.getClass();
                SbsScreenLaunchSource source = SbsScreenLaunchSource.TaskEstimation;
                ls8.F(source, "launchSource");
                OpenPriorityAction action = new OpenPriorityAction(source);
                viewModel.e.c(action);
            }
        }

    }
}

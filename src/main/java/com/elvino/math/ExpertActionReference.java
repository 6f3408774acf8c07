/*
 * A no-argument function reference whose id picks the action: the expert profile's reviews click
 * or popping the chat back stack. invoke runs the chosen action and returns Unit. The constructor
 * passes owner class, name and signature metadata to the superclass based on whether the id is 1,
 * while invokeAction calls popBackStack only for id 0.
 */
package com.elvino.math;

import com.elvino.math.ui.expert.profile.ExpertProfileFragmentVM;
import com.elvino.math.ui.expert.profile.models.ExpertProfileReviewsInfo;

import kotlin.Unit;

public final class ExpertActionReference extends NoReceiverFunctionReference implements ZeroArgFunction {
    public final int classId;

    public ExpertActionReference(Object obj, int i) {
        // The receiver, owner class, method name and signature given to the superclass depend only
        // on whether the id equals 1.
        super(0, obj, i != 1 ? ChatNavigator.class : ExpertProfileFragmentVM.class, i != 1 ? "popBackStack" : "onReviewsClick", i != 1 ? "popBackStack()V" : "onReviewsClick()V", 0);
        this.classId = i;
    }

    public final void invokeAction() {
        switch (this.classId) {
            case 0:
                ((ChatNavigator) this.receiver).popBackStack();
                break;
            default:
                ExpertProfileFragmentVM expertProfileFragmentVM = (ExpertProfileFragmentVM) this.receiver;
                // Navigation happens only when the current reviews are a ReviewsHolder with a
                // non-null expert, and otherwise the click does nothing.
                ExpertProfileState expertProfileState = (ExpertProfileState) expertProfileFragmentVM.stateHolder.getValue();
                int i = expertProfileState.expertId;
                ReviewsHolder reviewsHolder = (ReviewsHolder) CommonUtils2.castOrNull(ReviewsHolder.class, expertProfileState.reviews);
                if (reviewsHolder != null) {
                    ExpertInfo expertInfo = reviewsHolder.expert;
                    if (expertInfo != null) {
                        // The reviews screen receives the expert id, name and image from the
                        // state, plus the review count from the expert info.
                        expertProfileFragmentVM.navigator.navigate(new OpenExpertReviewsAction(new ExpertProfileReviewsInfo(i, expertProfileState.name, expertProfileState.image, expertInfo.reviewsCount)));
                        break;
                    }
                }
                break;
        }
    }

    @Override // com.elvino.math.ZeroArgFunction
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                invokeAction();
                break;
            default:
                invokeAction();
                break;
        }
        return Unit.INSTANCE;
    }
}

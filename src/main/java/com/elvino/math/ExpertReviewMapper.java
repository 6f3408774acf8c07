/*
 * Function-reference object that adapts ExpertReviewEntityKt.asModel to a two-argument
 * suspend-function shape, turning an ExpertReviewEntity into its domain model. The shared INSTANCE
 * can be passed wherever such a mapper is expected.
 */
package com.elvino.math;

import com.elvino.math.data.model.main.chat.expert_profile.ExpertReviewEntity;
import com.elvino.math.data.model.main.chat.expert_profile.ExpertReviewEntityKt;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ExpertReviewMapper extends FunctionRefBase implements SuspendFunction2 {
    public static final ExpertReviewMapper INSTANCE = new ExpertReviewMapper();

    public ExpertReviewMapper() {
        // Arity 2 counts the entity and the continuation, matching the two parameters of invoke.
        super(2, ExpertReviewEntityKt.class, "asModel", "asModel(Lcom/elvino/math/data/model/main/chat/expert_profile/ExpertReviewEntity;)Lcom/elvino/math/domain/expert_profile/models/ExpertReviewModel;", 5);
    }

    @Override
    public final Object invoke(Object entity, Object continuationArg) {
        ExpertReviewEntity expertReviewEntity = (ExpertReviewEntity) entity;
        Continuation continuation = (Continuation) continuationArg;
        List subjects = ExpertProfileRepository.SUBJECTS;
        return ExpertReviewEntityKt.asModel(expertReviewEntity);
    }
}

/*
 * Resolves a view model from its fully qualified class name. build looks the name up in a fixed,
 * read-only table of integer ids. It then creates a fresh AppModule around the given
 * SavedStateHandle and a ViewModelSwitchProvider for that id, whose get() makes the instance. The
 * table is filled once in the static initializer and shared by every builder; the component is the
 * only per-instance state.
 */
package com.elvino.math;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the view models of the graph: each view model class name is bound to its id in
 * {@link ViewModelSwitchProvider}, and every view model gets a module of its own around its saved
 * state.
 */
public final class ViewModelBuilder {
    /**
     * Keys are exact class names, so a view model class that is renamed or moved no longer
     * matches, and build throws.
     */
    public static final Map<String, Integer> VIEW_MODEL_IDS;

    static {
        // The ids are not consecutive (there are no entries for 5, 6, 18 or 32), so they cannot be
        // treated as positions in a list.
        Map<String, Integer> ids = new HashMap<>();
        ids.put("com.elvino.math.ui.ai_chat.ai_assistants.AIAssistantsFragmentVM", 0);
        ids.put("com.elvino.math.ui.ai_chat.AIChatFragmentVM", 1);
        ids.put("com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM", 2);
        ids.put("com.elvino.math.ui.camera.CameraFragmentVM", 3);
        ids.put("com.elvino.math.ui.chat.ChatFragmentVMNew", 4);
        ids.put("com.elvino.math.ui.onboarding.continue_main.ContinueOnboardingFragmentVMTest", 7);
        ids.put("com.elvino.math.ui.onboarding.continue_main.ContinueOnboardingFragmentVM", 8);
        ids.put("com.elvino.math.ui.create_new_task.CreateNewTaskDialogVM", 9);
        ids.put("com.elvino.math.ui.crop.CropVM", 10);
        ids.put("com.elvino.math.ui.draw.DrawFragmentVM", 11);
        ids.put("com.elvino.math.ui.login.email_confirmation.EmailConfirmationFragmentVM", 12);
        ids.put("com.elvino.math.ui.expert.profile.ExpertProfileFragmentVM", 13);
        ids.put("com.elvino.math.ui.expert.reviews.ExpertProfileReviewsVM", 14);
        ids.put("com.elvino.math.ui.expert.review.step_2.ExpertReviewStep2VM", 15);
        ids.put("com.elvino.math.ui.input.InputFragmentVM", 16);
        ids.put("com.elvino.math.ui.invite.InviteFragmentVM", 17);
        ids.put("com.elvino.math.ui.knowledge.KnowledgeFragmentVM", 19);
        ids.put("com.elvino.math.ui.login.login_email.LoginEmailFragmentVM", 20);
        ids.put("com.elvino.math.ui.login.login_password.LoginPasswordFragmentVM", 21);
        ids.put("com.elvino.math.ui.login.login_variants.LoginVariantsVM", 22);
        ids.put("com.elvino.math.ui.main_activity.MainActivityVM", 23);
        ids.put("com.elvino.math.ui.premium.PremiumServiceVM", 24);
        ids.put("com.elvino.math.ui.priority.discount.PriorityDiscountFragmentVM", 25);
        ids.put("com.elvino.math.ui.priority.normal.PriorityFragmentVM", 26);
        ids.put("com.elvino.math.ui.profile.ProfileFragmentVM", 27);
        ids.put("com.elvino.math.ui.result.recognize_success.RecognizeSuccessDialogVM", 28);
        ids.put("com.elvino.math.ui.app_review.ReviewVM", 29);
        ids.put("com.elvino.math.ui.sandbox.SandboxVM", 30);
        ids.put("com.elvino.math.ui.splash.SplashFragmentVM", 31);
        ids.put("com.elvino.math.ui.onboarding.StartOnboardingVM", 33);
        ids.put("com.elvino.math.ui.subscription.discount.SubscriptionsDiscountFragmentVM", 34);
        ids.put("com.elvino.math.ui.subscription.regular.SubscriptionsFragmentVM", 35);
        ids.put("com.elvino.math.ui.support.SupportReasonFragmentVM", 36);
        ids.put("com.elvino.math.ui.ticket.TicketFragmentVM", 37);
        // The map is wrapped read-only, so any later put or remove throws
        // UnsupportedOperationException.
        VIEW_MODEL_IDS = Collections.unmodifiableMap(ids);
    }

    public final AppComponent component;

    public ViewModelBuilder(AppComponent component) {
        this.component = component;
    }

    public Object build(String viewModelClassName, SavedStateHandle savedStateHandle) {
        Integer id = VIEW_MODEL_IDS.get(viewModelClassName);
        // An unknown name fails here, with the name in the message, instead of reaching the
        // provider.
        if (id == null) {
            throw new IllegalArgumentException("No view model bound for " + viewModelClassName);
        }
        // A new module and provider are made on every call, so each view model gets its own saved
        // state. For example, "com.elvino.math.ui.crop.CropVM" maps to 10 and yields
        // ViewModelSwitchProvider(component, module, 10).get().
        return new ViewModelSwitchProvider(component, new AppModule(component, savedStateHandle), id).get();
    }
}

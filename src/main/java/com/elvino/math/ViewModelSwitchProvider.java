/*
 * Builds one object per get() call, chosen by the integer id fixed at construction. Ids 0 through
 * 37 each have a case, and any other id throws an AssertionError. Each case gathers dependencies
 * by calling get() on AppComponent provider fields and casting the results to the constructor's
 * parameter types. It also uses AppModule's savedStateHandle and module providers. Most cases
 * build a class whose name ends in VM. Ids 5, 6 and 18 build helper objects, and 5 and 6 receive
 * this provider itself. Every case uses new, so each call returns a new instance, though the
 * dependencies handed to it come from whatever the providers return.
 */
package com.elvino.math;

import android.content.Context;
import android.content.res.Resources;

import com.elvino.math.data.model.utils.storage.AnalyticsStorage;
import com.elvino.math.ui.ai_chat.AIChatFragmentVM;
import com.elvino.math.ui.ai_chat.ai_assistants.AIAssistantsFragmentVM;
import com.elvino.math.ui.app_review.ReviewVM;
import com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM;
import com.elvino.math.ui.camera.CameraFragmentVM;
import com.elvino.math.ui.chat.ChatFragmentVMNew;
import com.elvino.math.ui.create_new_task.CreateNewTaskDialogVM;
import com.elvino.math.ui.crop.CropVM;
import com.elvino.math.ui.draw.DrawFragmentVM;
import com.elvino.math.ui.expert.profile.ExpertProfileFragmentVM;
import com.elvino.math.ui.expert.review.step_2.ExpertReviewStep2VM;
import com.elvino.math.ui.expert.reviews.ExpertProfileReviewsVM;
import com.elvino.math.ui.input.InputFragmentVM;
import com.elvino.math.ui.invite.InviteFragmentVM;
import com.elvino.math.ui.knowledge.KnowledgeFragmentVM;
import com.elvino.math.ui.login.email_confirmation.EmailConfirmationFragmentVM;
import com.elvino.math.ui.login.login_email.LoginEmailFragmentVM;
import com.elvino.math.ui.login.login_password.LoginPasswordFragmentVM;
import com.elvino.math.ui.login.login_variants.LoginVariantsVM;
import com.elvino.math.ui.main_activity.MainActivityVM;
import com.elvino.math.ui.onboarding.StartOnboardingVM;
import com.elvino.math.ui.onboarding.continue_main.ContinueOnboardingFragmentVM;
import com.elvino.math.ui.onboarding.continue_main.ContinueOnboardingFragmentVMTest;
import com.elvino.math.ui.premium.PremiumServiceVM;
import com.elvino.math.ui.priority.discount.PriorityDiscountFragmentVM;
import com.elvino.math.ui.priority.normal.PriorityFragmentVM;
import com.elvino.math.ui.profile.ProfileFragmentVM;
import com.elvino.math.ui.result.recognize_success.RecognizeSuccessDialogVM;
import com.elvino.math.ui.sandbox.SandboxVM;
import com.elvino.math.ui.splash.SplashFragmentVM;
import com.elvino.math.ui.subscription.discount.SubscriptionsDiscountFragmentVM;
import com.elvino.math.ui.subscription.regular.SubscriptionsFragmentVM;
import com.elvino.math.ui.support.SupportReasonFragmentVM;
import com.elvino.math.ui.ticket.TicketFragmentVM;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the object selected by id from the component's and module's providers.
 */
public final class ViewModelSwitchProvider implements Provider2 {
    /**
     * Supplies most dependencies; nearly every case reads provider fields or static provide
     * methods from it.
     */
    public final AppComponent component;

    /**
     * Supplies savedStateHandle, the chatFragmentDeps, userSyncManager and
     * branchIOAnalyticsManager providers, and a second AppComponent through module.component,
     * which cases 3, 9 and 27 use.
     */
    public final AppModule module;

    /**
     * Selects the case in get(). Because it never changes, one provider instance always builds the
     * same kind of object.
     */
    public final int id;

    public ViewModelSwitchProvider(final AppComponent component, final AppModule module, final int id) {
        this.component = component;
        this.module = module;
        this.id = id;
    }

    @Override
    public final Object get() {
        final AppModule module = this.module;
        final AppComponent component = this.component;
        final int codeIdx = this.id;
        switch (codeIdx) {
            case 0: {
                final Object companion = AIAssistantsFragmentVM.Companion;
                return new AIAssistantsFragmentVM((FirebaseRemoteConfigRepository) component.firebaseRemoteConfigRepository.get(), module.savedStateHandle, (UserPreferences) component.userPreferences.get(), (ChatNavigator) component.chatNavigator.get());
            }
            case 1:
                // Takes the same preferences, saved state and navigator as case 0, but the AI chat
                // repository replaces the remote config repository.
                return new AIChatFragmentVM((AIChatContract) component.aiChatRepository.get(), (UserPreferences) component.userPreferences.get(), module.savedStateHandle, (ChatNavigator) component.chatNavigator.get());
            case 2:
                // loadingState is cast to LoadingState here and to LoadingDelegate in other
                // cases, so its object must satisfy both types.
                return new BuyCoinsFragmentVM((FirebaseRemoteConfigRepository) component.firebaseRemoteConfigRepository.get(), (BillingManager) component.billingManager.get(), module.savedStateHandle, (UserPreferences) component.userPreferences.get(), (AnalyticsTracker) component.analyticsTracker.get(), (DevicePriceUseCase) component.devicePriceUseCase.get(), (LoadingState) component.loadingState.get());
            case 3: {
                // The capture controller's executor, process provider and result converter come
                // from module.component. The task input repository and loading state still come
                // from this.component.
                final AppComponent component2 = module.component;
                final Context context = component2.appModule.context;
                // A null application context stops construction here with a Kotlin null-check
                // exception, before the controller is built.
                Intrinsics.checkNotNull(context);
                return new CameraFragmentVM(new CameraCaptureController(context, (Executor) component2.executor.get(), (CameraProcessProvider) component2.cameraProcessProvider.get(), (ResultConverter) component2.resultConverter.get()), (TaskInputRepository) component.taskInputRepository.get(), (LoadingDelegate) component.loadingState.get());
            }
            case 4: {
                final Object companion = ChatFragmentVMNew.Companion;
                // A new ChatUseCase is wrapped around module.chatFragmentDeps on each call. The
                // MessageRepository argument is read from the permissionStatusProvider field.
                return new ChatFragmentVMNew(new ChatUseCase((ChatFragmentDeps) module.chatFragmentDeps.get()), (StateHolder3) component.commentsSyncManager.get(), (UserPreferences) component.userPreferences.get(), AppComponent.provideTicketRepository(component), (ChatNavigator) component.chatNavigator.get(), module.savedStateHandle, (ChatRepository2) component.chatRepository2.get(), (ContentRepository) component.contentRepository.get(), (FileHelper) component.fileHelper.get(), (MessageRepository) component.permissionStatusProvider.get(), AppComponent.provideExpertProfileRepository(component), (LoadingDelegate) component.loadingState.get());
            }
            case 5:
                // Receives this provider, whose public component, module and id fields it can then
                // read.
                return new ChatFragmentDeps(this);
            case 6:
                return new ChatDeps(this);
            // Cases 7 and 8 pass identical arguments in the same order; only the constructed class
            // differs.
            case 7: {
                final Object companion = ContinueOnboardingFragmentVMTest.Companion;
                return new ContinueOnboardingFragmentVMTest((AnalyticsManager) component.analyticsManager.get(), (UserPreferences) component.userPreferences.get(), AppComponent.provideTicketRepository(component), module.savedStateHandle);
            }
            case 8: {
                final Object companion = ContinueOnboardingFragmentVM.Companion;
                return new ContinueOnboardingFragmentVM((AnalyticsManager) component.analyticsManager.get(), (UserPreferences) component.userPreferences.get(), AppComponent.provideTicketRepository(component), module.savedStateHandle);
            }
            case 9:
                // The CreateTaskUseCase takes its repository and preferences from
                // module.component, while the loading delegate comes from this.component.
                return new CreateNewTaskDialogVM(new CreateTaskUseCase((ChatRepository2) module.component.chatRepository2.get(), (UserPreferences) module.component.userPreferences.get()), module.savedStateHandle, (LoadingDelegate) component.loadingState.get());
            case 10:
                return new CropVM((TagMarker) component.tagMarker.get(), (LoadingDelegate) component.loadingState.get());
            case 11:
                return new DrawFragmentVM((TaskInputRepository) component.taskInputRepository.get(), (LoadingDelegate) component.loadingState.get(), module.savedStateHandle);
            case 12:
                // Auth, ticket and expert-profile repositories come from static
                // AppComponent.provide methods that take the component, not from provider fields.
                return new EmailConfirmationFragmentVM(AppComponent.provideAuthRepository(component), (UserPreferences) component.userPreferences.get());
            case 13:
                return new ExpertProfileFragmentVM(module.savedStateHandle, AppComponent.provideExpertProfileRepository(component), (ChatNavigator) component.chatNavigator.get());
            case 14:
                return new ExpertProfileReviewsVM(module.savedStateHandle, AppComponent.provideExpertProfileRepository(component), (ChatNavigator) component.chatNavigator.get());
            case 15: {
                final Object companion = ExpertReviewStep2VM.Companion;
                return new ExpertReviewStep2VM(module.savedStateHandle, (ChatRepository2) component.chatRepository2.get(), (AnalyticsManager) component.analyticsManager.get(), (LoadingDelegate) component.loadingState.get(), (ChatNavigator) component.chatNavigator.get(), (UserPreferences) component.userPreferences.get());
            }
            case 16:
                // Like cases 2 and 23, this case casts loadingState to LoadingState rather than
                // LoadingDelegate.
                return new InputFragmentVM((UserPreferences) component.userPreferences.get(), (RecognitionRepository) component.recognitionRepository.get(), (TaskInputRepository) component.taskInputRepository.get(), (LoadingState) component.loadingState.get());
            case 17: {
                final UserPreferences userPreferences = (UserPreferences) component.userPreferences.get();
                // Resources come from the application context held by component.appModule. A null
                // context or null resources stops construction with a Kotlin null-check exception.
                final Context context = component.appModule.context;
                Intrinsics.checkNotNull(context);
                final Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // The sync manager comes from module.userSyncManager here, while cases 21 and 22
                // pass component.userSyncManager cast to SessionRepository.
                return new InviteFragmentVM(userPreferences, resources, (BillingProvider) component.subscriptionRepositoryImpl.get(), (UserSyncManager) module.userSyncManager.get(), (LoadingDelegate) component.loadingState.get());
            }
            case 18: {
                final Context context = component.appModule.context;
                Intrinsics.checkNotNull(context);
                // Each call creates a new UserSyncManager from the app context, auth, billing, I/O
                // runner and preferences; nothing in this method caches it.
                return new UserSyncManager(context, (AuthRepository) component.authRepository.get(), (BillingProvider) component.subscriptionRepositoryImpl.get(), (Marker) component.ioRunner.get(), (UserPreferences) component.userPreferences.get());
            }
            case 19:
                return new KnowledgeFragmentVM((DatabaseProvider2) component.knowledgeRepository.get(), (ContentRepository) component.contentRepository.get(), (FileHelper) component.fileHelper.get(), (UserPreferences) component.userPreferences.get(), (ChatNavigator) component.chatNavigator.get(), module.savedStateHandle);
            case 20:
                return new LoginEmailFragmentVM((AuthRepository) component.authRepository.get(), (LoadingDelegate) component.loadingState.get());
            case 21:
                // Takes the same arguments as case 22, plus multitaskInitializer.
                return new LoginPasswordFragmentVM((AuthRepository) component.authRepository.get(), (UserPreferences) component.userPreferences.get(), (SessionRepository) component.userSyncManager.get(), (LoadingDelegate) component.loadingState.get(), (MultitaskInitUseCase) component.multitaskInitUseCase.get(), (MultitaskInitializer) component.multitaskInitializer.get());
            case 22:
                return new LoginVariantsVM((AuthRepository) component.authRepository.get(), (UserPreferences) component.userPreferences.get(), (SessionRepository) component.userSyncManager.get(), (LoadingDelegate) component.loadingState.get(), (MultitaskInitUseCase) component.multitaskInitUseCase.get());
            case 23:
                // permissionStatusProvider is passed wrapped by Lazies.lazy, so get() is not called
                // on it while this object is built.
                return new MainActivityVM((UserPreferences) component.userPreferences.get(), Lazies.lazy(component.permissionStatusProvider), module.savedStateHandle, (LoadingState) component.loadingState.get(), (SetUpInitialUrlsUseCase) component.setUpInitialUrlsUseCase.get(), (AnalyticsManager) component.analyticsManager.get(), (StateHolder3) component.commentsSyncManager.get(), (ChatNavigator) component.chatNavigator.get());
            case 24:
                // Needs only the user preferences.
                return new PremiumServiceVM((UserPreferences) component.userPreferences.get());
            // Cases 25, 26 and 34 fetch the same five dependencies into locals and pass them, with
            // savedStateHandle and the ticket repository, in the same argument order. Only the
            // class differs.
            case 25: {
                final UserPreferences userPreferences = (UserPreferences) component.userPreferences.get();
                final BillingManager billingManager = (BillingManager) component.billingManager.get();
                final FirebaseRemoteConfigRepository remoteConfigRepository = (FirebaseRemoteConfigRepository) component.firebaseRemoteConfigRepository.get();
                final AnalyticsUseCase analyticsUseCase = (AnalyticsUseCase) component.analyticsUseCase.get();
                final LoadingDelegate loadingDelegate = (LoadingDelegate) component.loadingState.get();
                return new PriorityDiscountFragmentVM(module.savedStateHandle, userPreferences, analyticsUseCase, billingManager, remoteConfigRepository, AppComponent.provideTicketRepository(component), loadingDelegate);
            }
            case 26: {
                final UserPreferences userPreferences = (UserPreferences) component.userPreferences.get();
                final BillingManager billingManager = (BillingManager) component.billingManager.get();
                final FirebaseRemoteConfigRepository remoteConfigRepository = (FirebaseRemoteConfigRepository) component.firebaseRemoteConfigRepository.get();
                final AnalyticsUseCase analyticsUseCase = (AnalyticsUseCase) component.analyticsUseCase.get();
                final LoadingDelegate loadingDelegate = (LoadingDelegate) component.loadingState.get();
                return new PriorityFragmentVM(module.savedStateHandle, userPreferences, analyticsUseCase, billingManager, remoteConfigRepository, AppComponent.provideTicketRepository(component), loadingDelegate);
            }
            case 27: {
                final Context context = component.appModule.context;
                Intrinsics.checkNotNull(context);
                final Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                final AuthRepository authRepository = (AuthRepository) component.authRepository.get();
                final UserPreferences userPreferences = (UserPreferences) component.userPreferences.get();
                // The ProfileUseCase is assembled from module.component. Resources, auth,
                // preferences, loading and billing come from this.component.
                final AppComponent component2 = module.component;
                return new ProfileFragmentVM(resources, authRepository, userPreferences, new ProfileUseCase((ChatRepository2) component2.chatRepository2.get(), AppComponent.provideTicketRepository(component2), (AIChatContract) component2.aiChatRepository.get(), (MultitaskInitUseCase) component2.multitaskInitUseCase.get()), (LoadingDelegate) component.loadingState.get(), (BillingManager) component.billingManager.get());
            }
            case 28:
                return new RecognizeSuccessDialogVM((UserPreferences) component.userPreferences.get(), (RecognitionRepository) component.recognitionRepository.get(), (LoadingDelegate) component.loadingState.get());
            case 29:
                // Takes only the preferences and the saved state handle, with no loading state.
                return new ReviewVM((UserPreferences) component.userPreferences.get(), module.savedStateHandle);
            case 30:
                // The purchaseHandler provider's value is cast to SpacerMarker, and the settings
                // store comes from a static AppComponent method.
                return new SandboxVM((UserPreferences) component.userPreferences.get(), (SpacerMarker) component.purchaseHandler.get(), AppComponent.provideSettingsStore(component), (LoadingDelegate) component.loadingState.get());
            case 31:
                // Five dependencies are wrapped by Lazies.lazy, so their providers are not asked
                // for values while the splash model is built. The other arguments are resolved
                // eagerly.
                return new SplashFragmentVM(Lazies.lazy(module.userSyncManager), (UserPreferences) component.userPreferences.get(), Lazies.lazy(component.multitaskInitUseCase), (EnsureInitialCacheIsEmptyUseCase) component.ensureInitialCacheIsEmptyUseCase.get(), Lazies.lazy(module.branchIOAnalyticsManager), (SetUpInitialUrlsUseCase) component.setUpInitialUrlsUseCase.get(), Lazies.lazy(component.billingManager), Lazies.lazy(component.localSettingsLoader), AppComponent.provideTicketRepository(component));
            case 32: {
                final Context context = component.appModule.context;
                Intrinsics.checkNotNull(context);
                final UserPreferences userPreferences = (UserPreferences) component.userPreferences.get();
                // Unlike the other dependencies, the analytics storage comes from a method on the
                // component, not from a provider field's get().
                final AnalyticsStorage analyticsStorage = component.createAnalyticsStorage();
                return new StorageViewModel(context, userPreferences, analyticsStorage);
            }
            case 33:
                // Needs the preferences and the ticket repository from the static provide method.
                return new StartOnboardingVM((UserPreferences) component.userPreferences.get(), AppComponent.provideTicketRepository(component));
            case 34: {
                final UserPreferences userPreferences = (UserPreferences) component.userPreferences.get();
                final FirebaseRemoteConfigRepository remoteConfigRepository = (FirebaseRemoteConfigRepository) component.firebaseRemoteConfigRepository.get();
                final AnalyticsUseCase analyticsUseCase = (AnalyticsUseCase) component.analyticsUseCase.get();
                final BillingManager billingManager = (BillingManager) component.billingManager.get();
                final LoadingDelegate loadingDelegate = (LoadingDelegate) component.loadingState.get();
                return new SubscriptionsDiscountFragmentVM(module.savedStateHandle, userPreferences, analyticsUseCase, billingManager, remoteConfigRepository, AppComponent.provideTicketRepository(component), loadingDelegate);
            }
            case 35:
                return new SubscriptionsFragmentVM((UserPreferences) component.userPreferences.get(), (FirebaseRemoteConfigRepository) component.firebaseRemoteConfigRepository.get(), (AnalyticsUseCase) component.analyticsUseCase.get(), (DevicePriceUseCase) component.devicePriceUseCase.get(), (BillingManager) component.billingManager.get(), (LoadingDelegate) component.loadingState.get(), module.savedStateHandle, AppComponent.provideTicketRepository(component));
            case 36:
                // The SupportRepository is taken from the zendeskIdentityProvider field.
                return new SupportReasonFragmentVM((SupportRepository) component.zendeskIdentityProvider.get());
            case 37:
                // Takes the ticket repository, preferences and navigator, the same navigator the
                // chat and expert cases use.
                return new TicketFragmentVM(AppComponent.provideTicketRepository(component), (UserPreferences) component.userPreferences.get(), (ChatNavigator) component.chatNavigator.get());
            default:
                // Any id outside 0 to 37 ends here. The AssertionError message is the id as text,
                // which shows which id had no case.
                throw new AssertionError(codeIdx);
        }
    }
}

/*
 * Turns an Android layout resource id plus an inflated root view, or several root views, into the
 * matching ViewDataBinding subclass. The static table first turns each layout id into a small code
 * from 1 to 87. b splits those codes into two switch blocks of fifty and, for each code, checks
 * the root view's tag against a fixed string before constructing the binding. c does the same for
 * the eight layouts whose bindings are built from an array of roots, and a returns one further
 * mapper from the androidx base-adapters library. Unknown ids yield null, while a known id with a
 * wrong tag throws IllegalArgumentException.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields; every lookup reads the shared static table, so any two instances behave
 * identically and can be used interchangeably.
 */
public class DataBinderMapperImpl extends ns1 {
    /**
     * Keyed by layout resource id and valued by the dispatch code used in b and c.
     * SparseIntArray.get(int) returns 0 for an absent key, and no code stored here is 0. A result
     * of 0 therefore means the layout is not handled by this class. The initial capacity of 87
     * equals the number of entries put in by the static block.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(87);

    static {
        // Codes run consecutively from 1 in the alphabetical order of the layout names. Each code
        // must match a case label in b, and also one in c if its binding is built from an array of
        // views. To add a layout, give it the next unused code here and a case in the block that
        // code falls in. A code with no case makes b return null instead of failing, so a missing
        // case shows up only as a null binding.
        layoutCodes.put(R.layout.activity_main, 1);
        layoutCodes.put(R.layout.common_subscription_views, 2);
        layoutCodes.put(R.layout.crop_dialog_fragment, 3);
        layoutCodes.put(R.layout.dialog_basic_layout, 4);
        layoutCodes.put(R.layout.dialog_code_success, 5);
        layoutCodes.put(R.layout.dialog_continue_with_ads, 6);
        layoutCodes.put(R.layout.dialog_expert_review, 7);
        layoutCodes.put(R.layout.dialog_loading_overlay, 8);
        layoutCodes.put(R.layout.dialog_pop_up, 9);
        layoutCodes.put(R.layout.dialog_rate, 10);
        layoutCodes.put(R.layout.dialog_recognize_failed, 11);
        layoutCodes.put(R.layout.dialog_recognize_success, 12);
        layoutCodes.put(R.layout.dialog_sbs_success, 13);
        layoutCodes.put(R.layout.dialog_support, 14);
        layoutCodes.put(R.layout.email_confirmation_fragment, 15);
        layoutCodes.put(R.layout.fragment_ai_subscriptions, 16);
        layoutCodes.put(R.layout.fragment_auto_solver, 17);
        layoutCodes.put(R.layout.fragment_autosolution_details, 18);
        layoutCodes.put(R.layout.fragment_buy_coins, 19);
        layoutCodes.put(R.layout.fragment_buy_coins_v2, 20);
        layoutCodes.put(R.layout.fragment_camera, 21);
        layoutCodes.put(R.layout.fragment_camera_permission, 22);
        layoutCodes.put(R.layout.fragment_draw, 23);
        layoutCodes.put(R.layout.fragment_forget_pass_result, 24);
        layoutCodes.put(R.layout.fragment_input, 25);
        layoutCodes.put(R.layout.fragment_invite, 26);
        layoutCodes.put(R.layout.fragment_language, 27);
        layoutCodes.put(R.layout.fragment_login_email, 28);
        layoutCodes.put(R.layout.fragment_login_main, 29);
        layoutCodes.put(R.layout.fragment_login_password, 30);
        layoutCodes.put(R.layout.fragment_login_variants, 31);
        layoutCodes.put(R.layout.fragment_notification_permission, 32);
        layoutCodes.put(R.layout.fragment_pager, 33);
        layoutCodes.put(R.layout.fragment_paywall, 34);
        layoutCodes.put(R.layout.fragment_policy, 35);
        layoutCodes.put(R.layout.fragment_policy_dialog, 36);
        layoutCodes.put(R.layout.fragment_premium_service, 37);
        layoutCodes.put(R.layout.fragment_priority, 38);
        layoutCodes.put(R.layout.fragment_priority_discount, 39);
        layoutCodes.put(R.layout.fragment_profile, 40);
        layoutCodes.put(R.layout.fragment_solution, 41);
        layoutCodes.put(R.layout.fragment_solution_steps, 42);
        layoutCodes.put(R.layout.fragment_subscriptions, 43);
        layoutCodes.put(R.layout.fragment_subscriptions_discount, 44);
        layoutCodes.put(R.layout.fragment_support_reason, 45);
        layoutCodes.put(R.layout.item_1_coin, 46);
        layoutCodes.put(R.layout.item_3_coins, 47);
        layoutCodes.put(R.layout.item_5_coins, 48);
        layoutCodes.put(R.layout.item_become_premium, 49);
        layoutCodes.put(R.layout.item_blur_mask, 50);
        // Code 51 is the first in b's second block, because (51 - 1) / 50 = 1. Codes 46 to 50
        // above are the last ones dispatched through the first block.
        layoutCodes.put(R.layout.item_chat_autosolution_expert, 51);
        layoutCodes.put(R.layout.item_chat_balance_info_message, 52);
        layoutCodes.put(R.layout.item_chat_balance_message, 53);
        layoutCodes.put(R.layout.item_chat_blur_expert, 54);
        layoutCodes.put(R.layout.item_chat_file_expert, 55);
        layoutCodes.put(R.layout.item_chat_file_me, 56);
        layoutCodes.put(R.layout.item_chat_text_expert, 57);
        layoutCodes.put(R.layout.item_chat_text_me, 58);
        layoutCodes.put(R.layout.item_coins_discount, 59);
        layoutCodes.put(R.layout.item_coins_discount_option, 60);
        layoutCodes.put(R.layout.item_coins_info, 61);
        layoutCodes.put(R.layout.item_coins_info_ps, 62);
        layoutCodes.put(R.layout.item_coins_slider, 63);
        layoutCodes.put(R.layout.item_confirmation_dialog, 64);
        layoutCodes.put(R.layout.item_invite_card, 65);
        layoutCodes.put(R.layout.item_more_coins, 66);
        layoutCodes.put(R.layout.item_priority_subscription, 67);
        layoutCodes.put(R.layout.item_reply_message, 68);
        layoutCodes.put(R.layout.item_solution_priority, 69);
        layoutCodes.put(R.layout.item_solution_priority_tips, 70);
        layoutCodes.put(R.layout.item_subscription, 71);
        layoutCodes.put(R.layout.item_subscription_parents, 72);
        layoutCodes.put(R.layout.item_subscription_review_item, 73);
        layoutCodes.put(R.layout.item_subscriptions_and_policy, 74);
        layoutCodes.put(R.layout.item_subscriptions_card, 75);
        layoutCodes.put(R.layout.item_subscriptions_card_default, 76);
        layoutCodes.put(R.layout.item_subscriptions_card_trial, 77);
        layoutCodes.put(R.layout.item_subscriptions_container, 78);
        layoutCodes.put(R.layout.item_subscriptions_salary, 79);
        layoutCodes.put(R.layout.item_task_estimation, 80);
        layoutCodes.put(R.layout.item_tip_special_offer, 81);
        layoutCodes.put(R.layout.onboarding_pager_item, 82);
        layoutCodes.put(R.layout.solutions_list_item_action, 83);
        layoutCodes.put(R.layout.solutions_list_item_graph, 84);
        layoutCodes.put(R.layout.solutions_list_item_legend, 85);
        layoutCodes.put(R.layout.solutions_list_item_template, 86);
        // 87 is the highest code in the table, and (87 - 1) / 50 = 1. Every registered layout
        // therefore falls into one of b's two blocks, and the block test there sees only 0 or 1
        // for ids in this table.
        layoutCodes.put(R.layout.steps_list_item, 87);
    }

    /**
     * Builds a new list holding one mapper instance from the androidx base-adapters library. Each
     * call allocates both the list and the mapper afresh, so callers never receive a shared object
     * from this method.
     */
    @Override
    public final List a() {
        // Capacity 1 matches the single element added on the next line.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Creates the binding for a single root view inflated from layoutId. The id becomes a code
     * through layoutCodes, the code picks a switch block and a case, and the case checks the
     * view's tag before calling that binding's constructor. Returns null for ids not in the table,
     * and throws when the view has no tag or when its tag names a different layout than the id.
     */
    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        // Left unassigned here because the condition below assigns it; it is read only after that
        // test has passed.
        int layoutCode;
        // The assignment and the test happen in one step. An id absent from the static block makes
        // get return 0, so the method returns null before the view is even inspected, and only
        // registered layouts reach the tag check.
        if ((layoutCode = layoutCodes.get(layoutId)) <= 0) {
            return null;
        }
        // Every case below compares this tag with a fixed string, so it is read once up front. A
        // missing tag fails here with a RuntimeException rather than reaching a per-layout
        // IllegalArgumentException, which keeps untagged views distinct from views tagged for
        // another layout.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layout codes are dispatched in blocks of 50
        int block = (layoutCode - 1) / 50;
        // The division sends codes 1–50 to block 0 and 51–100 to block 1. Code 50 gives 49 / 50 =
        // 0, code 51 gives 50 / 50 = 1, and code 87 gives 86 / 50 = 1.
        if (block == 0) {
            // First block, codes 1 to 50. Each case has the same shape: an exact tag comparison
            // that either returns a new binding or throws, naming the expected layout and the tag
            // actually found.
            switch (layoutCode) {
                case 1:
                    // equals is called on the string literal, not on the tag, so a tag of any type
                    // is accepted at this point. A tag that is not a String simply fails the
                    // comparison and reaches the throw.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(view);
                    }
                    // A registered layout with a mismatched tag throws instead of returning null,
                    // so the caller cannot mistake a view from another layout for an unsupported
                    // id. The received tag is joined into the message through its string form.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/common_subscription_views_0".equals(tag)) {
                        // This binding's constructor takes an array of views, so the single root
                        // is wrapped in a one-element array. c builds the same class from several
                        // roots under code 2.
                        return new CommonSubscriptionViewsBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for common_subscription_views is invalid. Received: " + tag);
                case 3:
                    if ("layout/crop_dialog_fragment_0".equals(tag)) {
                        return new CropDialogFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for crop_dialog_fragment is invalid. Received: " + tag);
                case 4:
                    if ("layout/dialog_basic_layout_0".equals(tag)) {
                        // Wrapped in a one-element array in the same way as code 2. c also accepts
                        // dialog_basic_layout with several roots under code 4.
                        return new DialogBasicLayoutBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for dialog_basic_layout is invalid. Received: " + tag);
                case 5:
                    if ("layout/dialog_code_success_0".equals(tag)) {
                        return new DialogCodeSuccessBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_code_success is invalid. Received: " + tag);
                case 6:
                    if ("layout/dialog_continue_with_ads_0".equals(tag)) {
                        return new DialogContinueWithAdsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_continue_with_ads is invalid. Received: " + tag);
                case 7:
                    if ("layout/dialog_expert_review_0".equals(tag)) {
                        return new DialogExpertReviewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_expert_review is invalid. Received: " + tag);
                case 8:
                    if ("layout/dialog_loading_overlay_0".equals(tag)) {
                        return new DialogLoadingOverlayBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading_overlay is invalid. Received: " + tag);
                case 9:
                    if ("layout/dialog_pop_up_0".equals(tag)) {
                        return new DialogPopUpBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pop_up is invalid. Received: " + tag);
                case 10:
                    if ("layout/dialog_rate_0".equals(tag)) {
                        return new DialogRateBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
                case 11:
                    if ("layout/dialog_recognize_failed_0".equals(tag)) {
                        return new DialogRecognizeFailedBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_recognize_failed is invalid. Received: " + tag);
                case 12:
                    if ("layout/dialog_recognize_success_0".equals(tag)) {
                        return new DialogRecognizeSuccessBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_recognize_success is invalid. Received: " + tag);
                case 13:
                    if ("layout/dialog_sbs_success_0".equals(tag)) {
                        return new DialogSbsSuccessBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sbs_success is invalid. Received: " + tag);
                case 14:
                    if ("layout/dialog_support_0".equals(tag)) {
                        return new DialogSupportBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_support is invalid. Received: " + tag);
                case 15:
                    if ("layout/email_confirmation_fragment_0".equals(tag)) {
                        return new EmailConfirmationFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for email_confirmation_fragment is invalid. Received: " + tag);
                // Trace: fragment_ai_subscriptions maps to 16, (16 - 1) / 50 = 0 selects this
                // block, and the tag must equal layout/fragment_ai_subscriptions_0 exactly, with
                // no prefix or case variation tolerated.
                case 16:
                    if ("layout/fragment_ai_subscriptions_0".equals(tag)) {
                        return new FragmentAiSubscriptionsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ai_subscriptions is invalid. Received: " + tag);
                case 17:
                    if ("layout/fragment_auto_solver_0".equals(tag)) {
                        return new FragmentAutoSolverBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auto_solver is invalid. Received: " + tag);
                case 18:
                    if ("layout/fragment_autosolution_details_0".equals(tag)) {
                        return new FragmentAutosolutionDetailsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_autosolution_details is invalid. Received: " + tag);
                case 19:
                    if ("layout/fragment_buy_coins_0".equals(tag)) {
                        return new FragmentBuyCoinsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_buy_coins is invalid. Received: " + tag);
                case 20:
                    if ("layout/fragment_buy_coins_v2_0".equals(tag)) {
                        return new FragmentBuyCoinsV2Binding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_buy_coins_v2 is invalid. Received: " + tag);
                // Trace: fragment_camera maps to 21, (21 - 1) / 50 = 0 selects this block, and
                // only the exact tag layout/fragment_camera_0 yields a FragmentCameraBinding; any
                // other tag throws.
                case 21:
                    if ("layout/fragment_camera_0".equals(tag)) {
                        return new FragmentCameraBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
                case 22:
                    if ("layout/fragment_camera_permission_0".equals(tag)) {
                        return new FragmentCameraPermissionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera_permission is invalid. Received: " + tag);
                case 23:
                    if ("layout/fragment_draw_0".equals(tag)) {
                        return new FragmentDrawBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_draw is invalid. Received: " + tag);
                case 24:
                    if ("layout/fragment_forget_pass_result_0".equals(tag)) {
                        return new FragmentForgetPassResultBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_forget_pass_result is invalid. Received: " + tag);
                case 25:
                    if ("layout/fragment_input_0".equals(tag)) {
                        return new FragmentInputBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_input is invalid. Received: " + tag);
                case 26:
                    if ("layout/fragment_invite_0".equals(tag)) {
                        return new FragmentInviteBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
                case 27:
                    if ("layout/fragment_language_0".equals(tag)) {
                        return new FragmentLanguageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
                case 28:
                    if ("layout/fragment_login_email_0".equals(tag)) {
                        return new FragmentLoginEmailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_email is invalid. Received: " + tag);
                case 29:
                    if ("layout/fragment_login_main_0".equals(tag)) {
                        return new FragmentLoginMainBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_main is invalid. Received: " + tag);
                case 30:
                    if ("layout/fragment_login_password_0".equals(tag)) {
                        return new FragmentLoginPasswordBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
                case 31:
                    if ("layout/fragment_login_variants_0".equals(tag)) {
                        return new FragmentLoginVariantsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_variants is invalid. Received: " + tag);
                case 32:
                    if ("layout/fragment_notification_permission_0".equals(tag)) {
                        return new FragmentNotificationPermissionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification_permission is invalid. Received: " + tag);
                case 33:
                    if ("layout/fragment_pager_0".equals(tag)) {
                        return new FragmentPagerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
                case 34:
                    if ("layout/fragment_paywall_0".equals(tag)) {
                        return new FragmentPaywallBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_paywall is invalid. Received: " + tag);
                case 35:
                    if ("layout/fragment_policy_0".equals(tag)) {
                        return new FragmentPolicyBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
                case 36:
                    if ("layout/fragment_policy_dialog_0".equals(tag)) {
                        return new FragmentPolicyDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_policy_dialog is invalid. Received: " + tag);
                case 37:
                    if ("layout/fragment_premium_service_0".equals(tag)) {
                        return new FragmentPremiumServiceBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_premium_service is invalid. Received: " + tag);
                case 38:
                    if ("layout/fragment_priority_0".equals(tag)) {
                        return new FragmentPriorityBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_priority is invalid. Received: " + tag);
                case 39:
                    if ("layout/fragment_priority_discount_0".equals(tag)) {
                        return new FragmentPriorityDiscountBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_priority_discount is invalid. Received: " + tag);
                case 40:
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                case 41:
                    if ("layout/fragment_solution_0".equals(tag)) {
                        return new FragmentSolutionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_solution is invalid. Received: " + tag);
                case 42:
                    if ("layout/fragment_solution_steps_0".equals(tag)) {
                        return new FragmentSolutionStepsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_solution_steps is invalid. Received: " + tag);
                case 43:
                    if ("layout/fragment_subscriptions_0".equals(tag)) {
                        return new FragmentSubscriptionsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
                case 44:
                    if ("layout/fragment_subscriptions_discount_0".equals(tag)) {
                        return new FragmentSubscriptionsDiscountBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subscriptions_discount is invalid. Received: " + tag);
                case 45:
                    if ("layout/fragment_support_reason_0".equals(tag)) {
                        return new FragmentSupportReasonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_support_reason is invalid. Received: " + tag);
                // Code 46 still lies in block 0 because (46 - 1) / 50 = 0, even though the item
                // layouts continue into block 1.
                case 46:
                    if ("layout/item_1_coin_0".equals(tag)) {
                        return new Item1CoinBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_1_coin is invalid. Received: " + tag);
                case 47:
                    if ("layout/item_3_coins_0".equals(tag)) {
                        return new Item3CoinsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_3_coins is invalid. Received: " + tag);
                case 48:
                    if ("layout/item_5_coins_0".equals(tag)) {
                        return new Item5CoinsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_5_coins is invalid. Received: " + tag);
                case 49:
                    if ("layout/item_become_premium_0".equals(tag)) {
                        return new ItemBecomePremiumBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_become_premium is invalid. Received: " + tag);
                // Code 50 is the last one in block 0, since (50 - 1) / 50 = 0. Its binding is
                // built from an array, so the root is wrapped as for code 2, and c handles the
                // multi-root form.
                case 50:
                    if ("layout/item_blur_mask_0".equals(tag)) {
                        return new ItemBlurMaskBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_blur_mask is invalid. Received: " + tag);
                // Every code from 1 to 50 has a case above. With the table as it stands, this
                // branch runs only if a code in that range is put in the static block without a
                // matching case, and then null is returned instead of a binding.
                default:
                    return null;
            }
        } else if (block != 1) {
            return null;
        } else {
            // Second block, codes 51 to 87, using the same check-tag-or-throw pattern. Codes 59,
            // 63, 72, 74 and 79 wrap the root in an array, because their bindings are constructed
            // from View arrays.
            switch (layoutCode) {
                // Trace: item_chat_autosolution_expert maps to 51, (51 - 1) / 50 = 1 routes here,
                // and the tag must read layout/item_chat_autosolution_expert_0.
                case 51:
                    if ("layout/item_chat_autosolution_expert_0".equals(tag)) {
                        return new ItemChatAutosolutionExpertBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_autosolution_expert is invalid. Received: " + tag);
                case 52:
                    if ("layout/item_chat_balance_info_message_0".equals(tag)) {
                        return new ItemChatBalanceInfoMessageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_balance_info_message is invalid. Received: " + tag);
                case 53:
                    if ("layout/item_chat_balance_message_0".equals(tag)) {
                        return new ItemChatBalanceMessageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_balance_message is invalid. Received: " + tag);
                case 54:
                    if ("layout/item_chat_blur_expert_0".equals(tag)) {
                        return new ItemChatBlurExpertBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_blur_expert is invalid. Received: " + tag);
                case 55:
                    if ("layout/item_chat_file_expert_0".equals(tag)) {
                        return new ItemChatFileExpertBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_file_expert is invalid. Received: " + tag);
                case 56:
                    if ("layout/item_chat_file_me_0".equals(tag)) {
                        return new ItemChatFileMeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_file_me is invalid. Received: " + tag);
                case 57:
                    if ("layout/item_chat_text_expert_0".equals(tag)) {
                        return new ItemChatTextExpertBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_text_expert is invalid. Received: " + tag);
                case 58:
                    if ("layout/item_chat_text_me_0".equals(tag)) {
                        return new ItemChatTextMeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_text_me is invalid. Received: " + tag);
                case 59:
                    if ("layout/item_coins_discount_0".equals(tag)) {
                        // Code 59 is one of the layouts c also accepts. Here the single root
                        // becomes a one-element array before construction.
                        return new ItemCoinsDiscountBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_coins_discount is invalid. Received: " + tag);
                case 60:
                    if ("layout/item_coins_discount_option_0".equals(tag)) {
                        return new ItemCoinsDiscountOptionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_coins_discount_option is invalid. Received: " + tag);
                case 61:
                    if ("layout/item_coins_info_0".equals(tag)) {
                        return new ItemCoinsInfoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_coins_info is invalid. Received: " + tag);
                case 62:
                    if ("layout/item_coins_info_ps_0".equals(tag)) {
                        return new ItemCoinsInfoPsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_coins_info_ps is invalid. Received: " + tag);
                case 63:
                    if ("layout/item_coins_slider_0".equals(tag)) {
                        // Code 63: (63 - 1) / 50 = 1 brings it to this block. It is array-built,
                        // so several roots for it must go through c instead.
                        return new ItemCoinsSliderBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_coins_slider is invalid. Received: " + tag);
                case 64:
                    if ("layout/item_confirmation_dialog_0".equals(tag)) {
                        return new ItemConfirmationDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_confirmation_dialog is invalid. Received: " + tag);
                case 65:
                    if ("layout/item_invite_card_0".equals(tag)) {
                        return new ItemInviteCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_invite_card is invalid. Received: " + tag);
                case 66:
                    if ("layout/item_more_coins_0".equals(tag)) {
                        return new ItemMoreCoinsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_more_coins is invalid. Received: " + tag);
                case 67:
                    if ("layout/item_priority_subscription_0".equals(tag)) {
                        return new ItemPrioritySubscriptionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_priority_subscription is invalid. Received: " + tag);
                case 68:
                    if ("layout/item_reply_message_0".equals(tag)) {
                        return new ItemReplyMessageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_reply_message is invalid. Received: " + tag);
                case 69:
                    if ("layout/item_solution_priority_0".equals(tag)) {
                        return new ItemSolutionPriorityBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_solution_priority is invalid. Received: " + tag);
                case 70:
                    if ("layout/item_solution_priority_tips_0".equals(tag)) {
                        return new ItemSolutionPriorityTipsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_solution_priority_tips is invalid. Received: " + tag);
                // Trace: item_subscription maps to 71 and (71 - 1) / 50 = 1. Its binding takes a
                // single view, so c returns null for it and only this path can construct it.
                case 71:
                    if ("layout/item_subscription_0".equals(tag)) {
                        return new ItemSubscriptionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
                case 72:
                    if ("layout/item_subscription_parents_0".equals(tag)) {
                        // Code 72 is array-built; this path always passes exactly one root,
                        // wrapped in an array.
                        return new ItemSubscriptionParentsBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_subscription_parents is invalid. Received: " + tag);
                case 73:
                    if ("layout/item_subscription_review_item_0".equals(tag)) {
                        return new ItemSubscriptionReviewItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription_review_item is invalid. Received: " + tag);
                case 74:
                    if ("layout/item_subscriptions_and_policy_0".equals(tag)) {
                        // Code 74, wrapped in a one-element array like the other array-built
                        // codes. c builds it from all the supplied roots.
                        return new ItemSubscriptionsAndPolicyBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_subscriptions_and_policy is invalid. Received: " + tag);
                case 75:
                    if ("layout/item_subscriptions_card_0".equals(tag)) {
                        return new ItemSubscriptionsCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscriptions_card is invalid. Received: " + tag);
                case 76:
                    if ("layout/item_subscriptions_card_default_0".equals(tag)) {
                        return new ItemSubscriptionsCardDefaultBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscriptions_card_default is invalid. Received: " + tag);
                case 77:
                    if ("layout/item_subscriptions_card_trial_0".equals(tag)) {
                        return new ItemSubscriptionsCardTrialBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscriptions_card_trial is invalid. Received: " + tag);
                case 78:
                    if ("layout/item_subscriptions_container_0".equals(tag)) {
                        return new ItemSubscriptionsContainerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_subscriptions_container is invalid. Received: " + tag);
                case 79:
                    if ("layout/item_subscriptions_salary_0".equals(tag)) {
                        // Code 79, array-built. In c it is the only code reached through the final
                        // else branch rather than an explicit equality test.
                        return new ItemSubscriptionsSalaryBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_subscriptions_salary is invalid. Received: " + tag);
                case 80:
                    if ("layout/item_task_estimation_0".equals(tag)) {
                        return new ItemTaskEstimationBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_task_estimation is invalid. Received: " + tag);
                case 81:
                    if ("layout/item_tip_special_offer_0".equals(tag)) {
                        return new ItemTipSpecialOfferBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_tip_special_offer is invalid. Received: " + tag);
                case 82:
                    if ("layout/onboarding_pager_item_0".equals(tag)) {
                        return new OnboardingPagerItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for onboarding_pager_item is invalid. Received: " + tag);
                case 83:
                    if ("layout/solutions_list_item_action_0".equals(tag)) {
                        return new SolutionsListItemActionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for solutions_list_item_action is invalid. Received: " + tag);
                case 84:
                    if ("layout/solutions_list_item_graph_0".equals(tag)) {
                        return new SolutionsListItemGraphBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for solutions_list_item_graph is invalid. Received: " + tag);
                case 85:
                    if ("layout/solutions_list_item_legend_0".equals(tag)) {
                        return new SolutionsListItemLegendBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for solutions_list_item_legend is invalid. Received: " + tag);
                case 86:
                    if ("layout/solutions_list_item_template_0".equals(tag)) {
                        return new SolutionsListItemTemplateBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for solutions_list_item_template is invalid. Received: " + tag);
                // Code 87 is the highest in the table, so no registered layout lies above this
                // case.
                case 87:
                    if ("layout/steps_list_item_0".equals(tag)) {
                        return new StepsListItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for steps_list_item is invalid. Received: " + tag);
                // Codes 51 to 87 all have cases, so null here comes only from a code between 88
                // and 100 put in the table without a case.
                default:
                    return null;
            }
        }
    }

    /**
     * Multi-root counterpart of b: builds a binding from several root views of the same layout id.
     * Only the eight codes whose bindings take a View array are recognised. Any other registered
     * layout, and any unregistered id, yields null, so single-root layouts must go through b.
     */
    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        // Assigned only inside the condition below, and only when the array is non-empty.
        int layoutCode;
        // The length test runs first, so an empty array returns null without touching the table.
        // Short-circuit evaluation means layoutCode is assigned only for a non-empty array. A code
        // of 0 from get marks an unregistered id, which also falls through to the final null.
        if (views.length != 0 && (layoutCode = layoutCodes.get(layoutId)) > 0) {
            // Only the first root's tag is read and compared; the remaining views are handed to
            // the binding constructor without any tag check.
            Object tag = views[0].getTag();
            // As in b, an untagged first root raises a RuntimeException before any layout-specific
            // comparison.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // An if-chain over the eight array-built codes replaces b's block switch, because only
            // 2, 4, 50, 59, 63, 72, 74 and 79 need handling here. For example, code 2 with a first
            // tag of layout/common_subscription_views_0 builds CommonSubscriptionViewsBinding from
            // all the roots.
            if (layoutCode == 2) {
                if ("layout/common_subscription_views_0".equals(tag)) {
                    return new CommonSubscriptionViewsBinding(views);
                }
                // As in b, a recognised code with the wrong tag throws instead of returning null.
                throw new IllegalArgumentException("The tag for common_subscription_views is invalid. Received: " + tag);
            } else if (layoutCode == 4) {
                if ("layout/dialog_basic_layout_0".equals(tag)) {
                    return new DialogBasicLayoutBinding(views);
                }
                throw new IllegalArgumentException("The tag for dialog_basic_layout is invalid. Received: " + tag);
            } else if (layoutCode == 50) {
                if ("layout/item_blur_mask_0".equals(tag)) {
                    return new ItemBlurMaskBinding(views);
                }
                throw new IllegalArgumentException("The tag for item_blur_mask is invalid. Received: " + tag);
            } else if (layoutCode == 59) {
                if ("layout/item_coins_discount_0".equals(tag)) {
                    return new ItemCoinsDiscountBinding(views);
                }
                throw new IllegalArgumentException("The tag for item_coins_discount is invalid. Received: " + tag);
            } else if (layoutCode == 63) {
                if ("layout/item_coins_slider_0".equals(tag)) {
                    return new ItemCoinsSliderBinding(views);
                }
                throw new IllegalArgumentException("The tag for item_coins_slider is invalid. Received: " + tag);
            } else if (layoutCode == 72) {
                if ("layout/item_subscription_parents_0".equals(tag)) {
                    return new ItemSubscriptionParentsBinding(views);
                }
                throw new IllegalArgumentException("The tag for item_subscription_parents is invalid. Received: " + tag);
            } else if (layoutCode == 74) {
                if ("layout/item_subscriptions_and_policy_0".equals(tag)) {
                    return new ItemSubscriptionsAndPolicyBinding(views);
                }
                throw new IllegalArgumentException("The tag for item_subscriptions_and_policy is invalid. Received: " + tag);
            } else if (layoutCode != 79) {
                return null;
            } else {
                if ("layout/item_subscriptions_salary_0".equals(tag)) {
                    return new ItemSubscriptionsSalaryBinding(views);
                }
                throw new IllegalArgumentException("The tag for item_subscriptions_salary is invalid. Received: " + tag);
            }
        }
        // Reached for an empty array, or for an id that is absent from layoutCodes.
        return null;
    }
}

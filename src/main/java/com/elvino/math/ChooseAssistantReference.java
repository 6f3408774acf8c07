/*
 * Bound reference to handleChooseAssistant on AIAssistantsFragmentVM, taking a category index and
 * an assistant index. Invoking it builds an AIChatSetup from the chosen assistant and tells the
 * navigator to open the chat.
 */
package com.elvino.math;

import com.elvino.math.data.model.main.ai_chat.AIAssistantsScreenConfig;
import com.elvino.math.ui.ai_chat.ai_assistants.AIAssistantsFragmentVM;
import com.elvino.math.ui.ai_chat.models.AIChatSetup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChooseAssistantReference extends FunctionReferenceImpl implements Function2 {
    public ChooseAssistantReference(Object receiver) {
        super(2, receiver, AIAssistantsFragmentVM.class, "handleChooseAssistant", "handleChooseAssistant(II)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int category = ((Number) o).intValue();
        int assistant = ((Number) o1).intValue();
        AIAssistantsFragmentVM viewModel = (AIAssistantsFragmentVM) this.receiver;
        // The setup id packs both indices as category * 100 + assistant, so category 2 with
        // assistant 7 gives 207. Ids stay distinct only while the assistant index is below 100.
        // Tips come from the assistant at those indices, and an index out of range throws from
        // List.get.
        AIChatSetup config = new AIChatSetup(category * 100 + assistant, ((AIAssistantsScreenConfig.Category.Assistant)
                    ((AIAssistantsScreenConfig.Category) viewModel.getCategories().get(category)).getAssistants().get(assistant)).getTips());

        viewModel.getNavigator().navigate(new NavigateToChatEvent(config));
        return Unit.INSTANCE;
    }
}

/*
 * Reacts to a chosen response option in one of three ways picked by kind. Kind 1 hands the option,
 * in a one-element list, to a ResponseOptionsView, and kind 2 runs an ActionHandler. Any other
 * kind marks the option as selected in a StackedResponseOptionsView's adapter and redraws its row.
 * Kinds other than 2 then pass the option to the state's listener.
 */
package com.elvino.math;

import android.widget.FrameLayout;

import java.util.Collections;

import zendesk.classic.messaging.ui.ResponseOptionsView;
import zendesk.classic.messaging.ui.StackedResponseOptionsView;

public final class OptionsSelectionListener implements OptionSelectionCallback {
   public final int kind;
   public final Object target;
   public final Object callback;

   /**
    * The view must match kind: a ResponseOptionsView for 1, and a StackedResponseOptionsView for
    * any kind other than 1 or 2, or the cast in onItemSelected fails.
    */
   public OptionsSelectionListener(FrameLayout view, OptionsState state, int kind) {
      this.kind = kind;
      this.target = view;
      this.callback = state;
   }

   public OptionsSelectionListener(ActionHandler handler, String text) {
      this.kind = 2;
      this.callback = handler;
      this.target = text;
   }

   @Override
   public void onItemSelected(ResponseOption option) {
      switch (this.kind) {
         case 1:
            ((ResponseOptionsView)this.target).x.a(Collections.singletonList(option));
            ((OptionsState)this.callback).listener.onItemSelected(option);
            break;
         // Built with a handler and its text: the handler runs its action.
         case 2:
            ((ActionHandler)this.callback).handleAction();
            break;
         default:
            OptionsAdapter adapter = ((StackedResponseOptionsView)this.target).x;
            adapter.selectedOption = option;

            for(int position = 0; position < adapter.getItemCount(); ++position) {
               // Only the first matching row is refreshed; if none matches, no row is notified but
               // the listener still runs.
               if (((ResponseOption)adapter.listDiffer.currentList.get(position)).equals(option)) {
                  adapter.notifyItemChanged(position);
                  break;
               }
            }

            ((OptionsState)this.callback).listener.onItemSelected(option);
      }

   }
}

package com.elvino.math;

import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity;

import kotlin.coroutines.Continuation;

/**
 * Stores AIChatMessageEntity rows through __db, with MessageSender saved as the text names below.
 */
public final class AIChatMessageStore {

  public final i77 __db;

  public final InsertAction __insertAdapterOfVarPublicAIChatMessageEntity;

  public final DeleteAction __deleteAdapterOfVarPublicAIChatMessageEntity;

  public final DeleteAction __updateAdapterOfVarPublicAIChatMessageEntity;

  public final rj9 __upsertAdapterOfVarPublicAIChatMessageEntity;

  public AIChatMessageStore(final i77 __db) {
    this.__db = __db;
    this.__insertAdapterOfVarPublicAIChatMessageEntity = new InsertAction(this, __db, 0);
    this.__deleteAdapterOfVarPublicAIChatMessageEntity = new DeleteAction(__db, 0);
    this.__updateAdapterOfVarPublicAIChatMessageEntity = new DeleteAction(__db, 1);
    this.__upsertAdapterOfVarPublicAIChatMessageEntity = new rj9(new StatementAdapter(this, __db, 9), new InsertAction(this, __db, 1));
  }

  public final Object insertMessages(final AIChatMessageEntity[] messages, final Continuation arg1) {
    return ls8.Z(__db, new CallableTask2(6,this,messages), arg1);
  }

  /**
   * Maps by ordinal, so reordering the MessageSender constants changes the stored text. Keep it in
   * step with stringToSender.
   */
  public static String ConvertSenderToString(AIChatMessageStore __this, MessageSender enumValue) {
    // Throws NullPointerException when __this is null.
    __this.getClass();
    final String _result;
    // A null sender is stored as null.
    if (enumValue == null) {
      _result = null;
    } else {
      switch (enumValue.ordinal()) {
        case 0: {
          _result = "User";
          break;
        }
        case 1: {
          _result = "AIAssistant";
          break;
        }
        case 2: {
          _result = "Billing";
          break;
        }
        default: {
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + enumValue);
        }
      }
    }
    return _result;
  }

  /**
   * Exact, case-sensitive match on the three stored names. null gives null; any other string
   * throws IllegalArgumentException.
   */
  public static MessageSender stringToSender(AIChatMessageStore __this, String value) {
    __this.getClass();
    final MessageSender _result;
    if (value == null) {
      _result = null;
    } else {
      switch (value) {
        case "User": {
          _result = MessageSender.User;
          break;
        }
        case "AIAssistant": {
          _result = MessageSender.AIAssistant;
          break;
        }
        case "Billing": {
          _result = MessageSender.Billing;
          break;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
      }
    }
    return _result;
  }
}

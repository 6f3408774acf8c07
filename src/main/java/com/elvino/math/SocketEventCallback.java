/*
 * Socket.IO listener that turns one kind of callback, chosen by listenerKind at construction, into
 * a SocketEvent sent to a coroutine producer through SocketEventEmitter.emit. Kinds 3 to 8 read
 * the first callback argument as a JSONObject, take one field, turn it back into text and parse
 * that with a new Gson. A missing field or any parse failure yields null and no event. The other
 * kinds ignore their arguments and map straight to connected, balance, queue, failure, waiting,
 * disconnect or reconnect events, with kind 0 emitting only once the shared socket reports it is
 * connected.
 */
package com.elvino.math;

import com.elvino.math.data.features.main.chat.remote.ListenSocketCommentEventsTypeToken;
import com.elvino.math.data.features.main.chat.remote.ListenSocketIntTypeToken16;
import com.elvino.math.data.features.main.chat.remote.ListenSocketIntTypeToken18;
import com.elvino.math.data.features.main.chat.remote.ListenSocketIntTypeToken20;
import com.elvino.math.data.features.main.chat.remote.ListenSocketTaskEstimationTypeToken;
import com.elvino.math.data.features.main.chat.remote.OnEventJsonObjectTypeToken;
import com.elvino.math.data.features.main.chat.remote.OnEventIntTypeToken;
import com.elvino.math.data.model.main.chat.SocketErrorType;
import com.elvino.math.data.model.main.chat.SocketEvent;
import com.elvino.math.data.model.main.chat.TaskEstimationResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SocketEventCallback implements io.socket.emitter.Emitter.Listener {
    /**
     * Selects the branch in call. Kinds 0 to 16 have their own cases, and every other value emits
     * Reconnected.
     */
    public final int listenerKind;
    /**
     * Only kind 0 reads anything from it, namely its socket's connection state.
     */
    public final SocketEventEmitter interpreter;
    /**
     * Scope that receives every event this listener emits.
     */
    public final ProducerScope<? super SocketEvent> producer;

    /**
     * Stores the arguments as given. All fields are final, so listenerKind fixes the behaviour for
     * the listener's whole life.
     */
    public SocketEventCallback(SocketEventEmitter socketEventsInterpreter, ProducerScope<? super SocketEvent> emission, int i) {
        this.listenerKind = i;
        this.interpreter = socketEventsInterpreter;
        this.producer = emission;
    }

    @Override
    public final void call(Object[] objArr) {
        int kind = this.listenerKind;
        final SocketEventEmitter socketEventEmitter = this.interpreter;
        final ProducerScope<? super SocketEvent> emission = this.producer;
        switch (kind) {
            case 0:
                // A connect callback emits Connected only if the socket confirms the connection;
                // otherwise nothing is sent.
                if (socketEventEmitter.socket.connected()) {
                    SocketEventEmitter.emit(emission, SocketEvent.Connected.INSTANCE);
                    return;
                }
                return;
            case 1:
                socketEventEmitter.getClass();
                SocketEventEmitter.emit(emission, SocketEvent.Balance.INSTANCE);
                return;
            case 2:
                socketEventEmitter.getClass();
                SocketEventEmitter.emit(emission, SocketEvent.EstimateQueuePopUp.INSTANCE);
                return;
            // Reads the data field as a JsonObject and lets its event_type decide. billing_balance
            // emits Balance, chat_message emits NewMessageEvent for the payload's ticket_id, and
            // any other type emits nothing.
            case 3: {
                socketEventEmitter.getClass();
                Object result = null;
                try {
                    Object parsedData;
                    try {
                        Object first;
                        JSONObject payload;
                        Object data;
                        // Any null along this chain leaves data null. That includes a null objArr,
                        // no first argument or a value that is not a JSONObject. A null data
                        // skips every emission below.
                        if (objArr != null && (first = ArraysKt.firstOrNull(objArr)) != null
                                && (payload = (JSONObject) CommonUtils2.INSTANCE.castOrNull(JSONObject.class, first)) != null) {
                            // opt gives null for an absent key, and Gson returns null for null
                            // text, so a missing data field ends the same way as a bad argument.
                            Object rawData = payload.opt("data");
                            String json = rawData != null ? rawData.toString() : null;
                            // Turning the value back into text lets Gson parse it. For example,
                            // {"data":{"event_type":"billing_balance"}} yields a JsonObject whose
                            // event_type is billing_balance.
                            data = new Gson().fromJson(json, new OnEventJsonObjectTypeToken().getType());
                        } else {
                            data = null;
                        }
                        parsedData = data;
                    } catch (Throwable th) {
                        // Any exception while reading or parsing data, such as a JSON syntax
                        // error, is treated as no data.
                        parsedData = null;
                    }
                    JsonObject jsonObject = (JsonObject) parsedData;
                    if (jsonObject != null) {
                        // A data object without event_type makes get return null and getAsString
                        // throw. The outer catch drops that exception, so nothing is emitted.
                        String eventType = jsonObject.get("event_type").getAsString();
                        if (Intrinsics.areEqual(eventType, "billing_balance")) {
                            result = SocketEventEmitter.emit(emission, SocketEvent.Balance.INSTANCE);
                        } else if (Intrinsics.areEqual(eventType, "chat_message")) {
                            Object parsedTicketId;
                            try {
                                Object first;
                                JSONObject payload;
                                Object ticket;
                                if (objArr != null && (first = ArraysKt.firstOrNull(objArr)) != null
                                        && (payload = (JSONObject) CommonUtils2.INSTANCE.castOrNull(JSONObject.class, first)) != null) {
                                    // ticket_id is read from the top-level payload, not from data.
                                    // {"data":{"event_type":"chat_message"},"ticket_id":7} emits
                                    // NewMessageEvent(7), while a missing or unparsable id emits
                                    // nothing.
                                    Object rawTicket = payload.opt("ticket_id");
                                    String json = rawTicket != null ? rawTicket.toString() : null;
                                    ticket = new Gson().fromJson(json, new OnEventIntTypeToken().getType());
                                } else {
                                    ticket = null;
                                }
                                parsedTicketId = ticket;
                            } catch (Throwable th) {
                                parsedTicketId = null;
                            }
                            Integer num = (Integer) parsedTicketId;
                            if (num != null) {
                                int intValue = num.intValue();
                                result = SocketEventEmitter.emit(emission, new SocketEvent.NewMessageEvent(intValue));
                            }
                        } else {
                            // Unknown event types are ignored without an emission.
                            result = Unit.INSTANCE;
                        }
                    }
                    // The outer try only serves to keep any
                    // throwable in this branch from escaping the callback.
                } catch (Throwable th) {
                }
                return;
            }
            // Parses the messages field into a list and emits CommentEvent with it. An empty JSON
            // array still emits, with an empty list, while a missing or malformed field emits
            // nothing.
            case 4: {
                Object parsedMessages;
                try {
                    Object first;
                    JSONObject payload;
                    Object messages;
                    if (objArr != null && (first = ArraysKt.firstOrNull(objArr)) != null
                            && (payload = (JSONObject) CommonUtils2.INSTANCE.castOrNull(JSONObject.class, first)) != null) {
                        Object rawMessages = payload.opt("messages");
                        String json = rawMessages != null ? rawMessages.toString() : null;
                        messages = new Gson().fromJson(json, new ListenSocketCommentEventsTypeToken().getType());
                    } else {
                        messages = null;
                    }
                    parsedMessages = messages;
                } catch (Throwable th) {
                    parsedMessages = null;
                }
                List list2 = (List) parsedMessages;
                if (list2 != null) {
                    socketEventEmitter.getClass();
                    // Unlike kind 3, this emit and those of kinds 5 to 8 sit outside any catch, so
                    // an exception from emit propagates out of call.
                    SocketEventEmitter.emit(emission, new SocketEvent.CommentEvent(list2));
                    return;
                }
                return;
            }
            // Parses ticket_id the same way as chat_message in kind 3 and emits NewMessageEvent.
            // Because toString drops JSON quoting, a ticket_id of 12 or "12" reaches Gson as the
            // text 12 either way.
            case 5: {
                Object parsedTicketId;
                try {
                    Object first;
                    JSONObject payload;
                    Object ticket;
                    if (objArr != null && (first = ArraysKt.firstOrNull(objArr)) != null
                            && (payload = (JSONObject) CommonUtils2.INSTANCE.castOrNull(JSONObject.class, first)) != null) {
                        Object rawTicket = payload.opt("ticket_id");
                        String json = rawTicket != null ? rawTicket.toString() : null;
                        ticket = new Gson().fromJson(json, new ListenSocketIntTypeToken16().getType());
                    } else {
                        ticket = null;
                    }
                    parsedTicketId = ticket;
                } catch (Throwable th) {
                    parsedTicketId = null;
                }
                // A null id, from any failure above, ends the branch with no emission.
                Integer num2 = (Integer) parsedTicketId;
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    socketEventEmitter.getClass();
                    SocketEventEmitter.emit(emission, new SocketEvent.NewMessageEvent(intValue2));
                    return;
                }
                return;
            }
            // Same ticket_id parse; a valid id emits ExpertTyping for that ticket.
            case 6: {
                Object parsedTicketId;
                try {
                    Object first;
                    JSONObject payload;
                    Object ticket;
                    if (objArr != null && (first = ArraysKt.firstOrNull(objArr)) != null
                            && (payload = (JSONObject) CommonUtils2.INSTANCE.castOrNull(JSONObject.class, first)) != null) {
                        Object rawTicket = payload.opt("ticket_id");
                        String json = rawTicket != null ? rawTicket.toString() : null;
                        ticket = new Gson().fromJson(json, new ListenSocketIntTypeToken18().getType());
                    } else {
                        ticket = null;
                    }
                    parsedTicketId = ticket;
                } catch (Throwable th) {
                    parsedTicketId = null;
                }
                Integer num3 = (Integer) parsedTicketId;
                if (num3 != null) {
                    int intValue3 = num3.intValue();
                    socketEventEmitter.getClass();
                    SocketEventEmitter.emit(emission, new SocketEvent.ExpertTyping(intValue3));
                    return;
                }
                return;
            }
            // Same ticket_id parse; a valid id emits SolutionEvent for that ticket.
            case 7: {
                Object parsedTicketId;
                try {
                    Object first;
                    JSONObject payload;
                    Object ticket;
                    if (objArr != null && (first = ArraysKt.firstOrNull(objArr)) != null
                            && (payload = (JSONObject) CommonUtils2.INSTANCE.castOrNull(JSONObject.class, first)) != null) {
                        Object rawTicket = payload.opt("ticket_id");
                        String json = rawTicket != null ? rawTicket.toString() : null;
                        ticket = new Gson().fromJson(json, new ListenSocketIntTypeToken20().getType());
                    } else {
                        ticket = null;
                    }
                    parsedTicketId = ticket;
                } catch (Throwable th) {
                    parsedTicketId = null;
                }
                Integer num4 = (Integer) parsedTicketId;
                if (num4 != null) {
                    int intValue4 = num4.intValue();
                    socketEventEmitter.getClass();
                    SocketEventEmitter.emit(emission, new SocketEvent.SolutionEvent(intValue4));
                    return;
                }
                return;
            }
            // The estimation sits under the key "0" rather than a named field. It is parsed into a
            // TaskEstimationResponse and emitted as TaskEstimationEvent, or dropped when absent or
            // malformed.
            case 8: {
                Object parsedEstimation;
                try {
                    Object first;
                    JSONObject payload;
                    Object estimation;
                    if (objArr != null && (first = ArraysKt.firstOrNull(objArr)) != null
                            && (payload = (JSONObject) CommonUtils2.INSTANCE.castOrNull(JSONObject.class, first)) != null) {
                        Object rawEstimation = payload.opt("0");
                        String json = rawEstimation != null ? rawEstimation.toString() : null;
                        estimation = new Gson().fromJson(json, new ListenSocketTaskEstimationTypeToken().getType());
                    } else {
                        estimation = null;
                    }
                    parsedEstimation = estimation;
                } catch (Throwable th) {
                    parsedEstimation = null;
                }
                TaskEstimationResponse taskEstimationResponse = (TaskEstimationResponse) parsedEstimation;
                if (taskEstimationResponse != null) {
                    socketEventEmitter.getClass();
                    SocketEventEmitter.emit(emission, new SocketEvent.TaskEstimationEvent(taskEstimationResponse));
                    return;
                }
                return;
            }
            // Kinds 9 to 13 each emit Failed with their own SocketErrorType and a null second
            // argument, ignoring the callback arguments.
            case 9:
                socketEventEmitter.getClass();
                SocketEventEmitter.emit(emission, new SocketEvent.Failed(SocketErrorType.CONNECTION_ERROR, null));
                return;
            case 10:
                socketEventEmitter.getClass();
                SocketEventEmitter.emit(emission, new SocketEvent.Failed(SocketErrorType.TIMEOUT, null));
                return;
            case 11:
                socketEventEmitter.getClass();
                SocketEventEmitter.emit(emission, new SocketEvent.Failed(SocketErrorType.SOCKET_ERROR, null));
                return;
            case 12:
                socketEventEmitter.getClass();
                SocketEventEmitter.emit(emission, new SocketEvent.Failed(SocketErrorType.RECONNECT_ERROR, null));
                return;
            case 13:
                socketEventEmitter.getClass();
                SocketEventEmitter.emit(emission, new SocketEvent.Failed(SocketErrorType.RECONNECT_FAILED, null));
                return;
            // Kinds 14 and 15 both emit Waiting.
            case 14:
                socketEventEmitter.getClass();
                SocketEventEmitter.emit(emission, SocketEvent.Waiting.INSTANCE);
                return;
            case 15:
                socketEventEmitter.getClass();
                SocketEventEmitter.emit(emission, SocketEvent.Waiting.INSTANCE);
                return;
            case 16:
                socketEventEmitter.getClass();
                SocketEventEmitter.emit(emission, SocketEvent.Disconnected.INSTANCE);
                return;
            // Every kind without a case, including negative values and 17 or more, emits
            // Reconnected.
            default:
                socketEventEmitter.getClass();
                SocketEventEmitter.emit(emission, SocketEvent.Reconnected.INSTANCE);
                return;
        }
    }
}

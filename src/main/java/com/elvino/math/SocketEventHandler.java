/*
 * Socket event callback whose behaviour is fixed per instance by eventType. Incoming text is
 * decoded into a SocketPacket: type digit, an attachment count for binary types, then namespace,
 * numeric id and JSON payload. Incoming byte arrays are added to a pending binary packet until all
 * attachments have arrived. Completed packets are emitted as "packet" on the socket that owns the
 * decoder callback. The state shared across calls is the decoder's assembler and callback, plus
 * socket.pingSentAt, which ping writes and pong reads. The close event resets reconnection state
 * and may start a reconnect.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONTokener;

public final class SocketEventHandler implements EventCallback {

    public final Socket socket;
    /** 0: incoming data, 1: ping, 2: pong, 3: error, otherwise: close */
    public final int eventType;

    public SocketEventHandler(Socket socket, int eventType) {
        this.eventType = eventType;
        this.socket = socket;
    }

    @Override
    public final void call(Object... args) {
        switch (eventType){
            case 0:
                // Data that is neither a String nor a byte[] is silently ignored.
                Object data = args[0];
                if (data instanceof String) {
                    String encoded = (String) data;
                    PacketDecoder decoder = socket.connection;
                    int length = encoded.length();
                    // The frame must be non-empty, because charAt(0) throws on an empty string.
                    // Non-digit characters yield -1, and letters yield 10 or more, so both fail
                    // the range check below.
                    SocketPacket packet = new SocketPacket(Character.getNumericValue(encoded.charAt(0)));
                    int type = packet.type;
                    decoded:
                    {
                        invalid:
                        {
                            // A break out of the invalid block falls through to the parser-error
                            // packet. A break out of the decoded block skips it.
                            if (type >= 0 && type <= 6) {
                                int pos;
                                // binary packets (5 and 6) carry their attachment count before '-'
                                if (5 == type || 6 == type) {
                                    // A binary header needs a '-' and more than one character;
                                    // otherwise the frame is treated as invalid.
                                    if (!encoded.contains("-") || length <= 1) {
                                        break invalid;
                                    }
                                    StringBuilder builder = new StringBuilder();
                                    pos = 0;
                                    // Collects the characters after the type digit up to '-',
                                    // leaving pos on the '-'. For example, "51-[...]" gives
                                    // attachments 1 and pos 2.
                                    while (true) {
                                        pos++;
                                        if (encoded.charAt(pos) == '-') {
                                            break;
                                        }
                                        builder.append(encoded.charAt(pos));
                                    }
                                    // Non-digit characters before '-' make parseInt throw
                                    // NumberFormatException. That exception is not caught here and
                                    // leaves call.
                                    packet.attachments = Integer.parseInt(builder.toString());
                                } else {
                                    // pos points at the last consumed character, so each later
                                    // field starts reading at pos + 1.
                                    pos = 0;
                                }
                                // namespace, read up to the next ','
                                String namespace;
                                // A namespace is present only when the next character is '/'. It
                                // is read up to a ',', which is consumed, or up to the end of the
                                // string. For example, "2/chat,..." gives "/chat" with pos on the
                                // comma.
                                if (length > pos + 1 && '/' == encoded.charAt(pos + 1)) {
                                    StringBuilder builder = new StringBuilder();
                                    while (true) {
                                        pos++;
                                        char c = encoded.charAt(pos);
                                        if (',' != c) {
                                            builder.append(c);
                                            if (pos + 1 != length) {
                                                continue;
                                            }
                                        }
                                        namespace = builder.toString();
                                        break;
                                    }
                                } else {
                                    namespace = "/";
                                }
                                // Frames without a namespace get "/".
                                packet.namespace = namespace;
                                // numeric packet id
                                if (length > pos + 1 && Character.getNumericValue(encoded.charAt(pos + 1)) > -1) {
                                    StringBuilder builder = new StringBuilder();
                                    // Reads consecutive characters that have a numeric value. On
                                    // the first one that has none, pos steps back so the payload
                                    // starts right after the id. For example, "2/chat,12[...]"
                                    // gives id 12.
                                    while (true) {
                                        pos++;
                                        char c = encoded.charAt(pos);
                                        if (Character.getNumericValue(c) < 0) {
                                            pos--;
                                        } else {
                                            builder.append(c);
                                            if (pos + 1 != length) {
                                                continue;
                                            }
                                        }
                                        // Letters pass the getNumericValue test but make parseInt
                                        // fail, and that case is treated as an invalid frame.
                                        try {
                                            packet.id = Integer.parseInt(builder.toString());
                                            break;
                                        } catch (NumberFormatException e) {
                                            break invalid;
                                        }
                                    }
                                }
                                // the rest is the JSON payload
                                if (length > pos + 1) {
                                    try {
                                        encoded.charAt(pos + 1);
                                        // nextValue parses the first JSON value in the remainder.
                                        // A JSONException is logged as a warning and the frame is
                                        // treated as invalid.
                                        packet.data = new JSONTokener(encoded.substring(pos + 1)).nextValue();
                                    } catch (JSONException e) {
                                        PacketParser.logger.log(Level.WARNING,
                                                "An error occured while retrieving data from JSONTokener", e);
                                        break invalid;
                                    }
                                }
                                Logger parserLogger = PacketParser.logger;
                                // The debug string is only formatted when FINE logging is enabled.
                                if (parserLogger.isLoggable(Level.FINE)) {
                                    parserLogger.fine(String.format("decoded %s as %s", encoded, packet));
                                }
                                break decoded;
                            }
                        }
                        // An invalid frame becomes a type 4 packet with "parser error" as data.
                        // That packet is still emitted below like any non-binary packet.
                        packet = new SocketPacket(4, "parser error");
                    }
                    int packetType = packet.type;
                    DecodeCallback callback;
                    // Non-binary packets are emitted at once if a callback is set. Binary packets
                    // are first stored as the pending assembler.
                    if (5 != packetType && 6 != packetType) {
                        callback = (DecodeCallback) decoder.callback;
                        if (callback == null) {
                            return;
                        }
                    } else {
                        BinaryAssembler assembler = new BinaryAssembler(packet);
                        decoder.assembler = assembler;
                        // When attachments are still expected, the packet is held until that many
                        // byte[] chunks arrive through the branch below.
                        if (((SocketPacket) assembler.packet).attachments != 0) {
                            return;
                        }
                        callback = (DecodeCallback) decoder.callback;
                        if (callback == null) {
                            return;
                        }
                    }
                    // The callback owner must be the Socket; the packet reaches listeners through
                    // its "packet" event.
                    EventEmitter emitter = (Socket) callback.owner;
                    emitter.emit("packet", packet);
                } else if (data instanceof byte[]) {
                    byte[] chunk = (byte[]) data;
                    PacketDecoder decoder = socket.connection;
                    BinaryAssembler assembler = (BinaryAssembler) decoder.assembler;
                    if (assembler == null) {
                        // Binary chunks are only valid after a binary header has set an assembler.
                        throw new RuntimeException("got binary data when not reconstructing a packet");
                    }
                    ((List) assembler.buffers).add(chunk);
                    int size = ((List) assembler.buffers).size();
                    SocketPacket packet = (SocketPacket) assembler.packet;
                    // The packet completes when the chunk count equals the announced count. For
                    // example, with 2 attachments the first chunk returns with no emit and the
                    // second rebuilds the data. attachments is then set to -1 and the assembler's
                    // packet and buffers are reset.
                    if (size == packet.attachments) {
                        List buffers = (List) assembler.buffers;
                        byte[][] attachments = (byte[][]) buffers.toArray(new byte[buffers.size()][]);
                        packet.data = BinaryData.reconstruct(packet.data, attachments);
                        packet.attachments = -1;
                        assembler.packet = null;
                        assembler.buffers = new ArrayList<>();
                    } else {
                        packet = null;
                    }
                    if (packet != null) {
                        // Clearing the assembler means a further byte[] without a new binary
                        // header throws.
                        decoder.assembler = null;
                        DecodeCallback callback = (DecodeCallback) decoder.callback;
                        if (callback != null) {
                            EventEmitter emitter = (Socket) callback.owner;
                            emitter.emit("packet", packet);
                        }
                    }
                }
                return;
            case 1:
                // Records the send time that the next pong uses to measure latency.
                socket.pingSentAt = new Date();
                socket.emitAll("ping");
                return;
            case 2:
                // Emits the elapsed milliseconds since the last ping, or 0 if none was recorded.
                // pingSentAt is not reset, so each pong measures from the most recent ping.
                socket.emitAll("pong", socket.pingSentAt != null
                        ? new Date().getTime() - socket.pingSentAt.getTime()
                        : 0L);
                return;
            case 3:
                // args[0] must be an Exception, otherwise the cast throws.
                Exception err = (Exception)args[0];
                Socket.logger.log(Level.FINE, "error", err);
                socket.emitAll("error", err);
                return;
            default:
                String reason = (String)args[0];
                Socket.logger.fine("onclose");
                // Cleanup runs first and the backoff counter returns to 0 so a reconnect starts
                // fresh. readyState is CLOSED before "close" is emitted, so listeners already see
                // the closed state. Reconnect only runs when reconnection is enabled and not
                // skipped.
                socket.cleanup();
                socket.backoff.attempts = 0;
                socket.readyState = ReadyState.CLOSED;
                socket.emit("close", reason);
                if (socket.reconnection && !socket.skipReconnect) {
                    socket.reconnect();
                }
                return;
        }
    }
}

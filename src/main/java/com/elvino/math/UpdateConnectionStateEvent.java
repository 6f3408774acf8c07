/*
 * Event named "update_connection_state" that carries the new ConnectionState.
 */
package com.elvino.math;

public final class UpdateConnectionStateEvent extends NullDefaultBase {

    public final ConnectionState connectionState;

    public UpdateConnectionStateEvent(ConnectionState connectionState) {
        super("update_connection_state");
        this.connectionState = connectionState;
    }

}

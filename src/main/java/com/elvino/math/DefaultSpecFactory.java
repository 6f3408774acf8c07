/*
 * State factory preset with the policy from StatePolicies.defaultPolicy.
 */
package com.elvino.math;

public final class DefaultSpecFactory extends StateFactory {
    public DefaultSpecFactory() {
        super(StatePolicies.defaultPolicy());
    }
}

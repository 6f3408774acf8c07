package com.elvino.math;

/**
 * Host side for subscriptions, one of the three interfaces CompositeHost joins; it declares no members.
 */
public interface SubscriptionHost {
}

package com.elvino.math;

/**
 * Joins the subscription, view-state and event host interfaces, adding nothing.
 */
public interface CompositeHost extends SubscriptionHost, ViewStateHost, EventHost {
}

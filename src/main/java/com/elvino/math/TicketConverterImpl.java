/*
 * Converts ticket enums to and from stored strings through three pairs of static methods, one pair
 * each for TicketDisplayStatus, TicketPriority and TicketStatus. Each method returns null for null
 * input and throws IllegalArgumentException for any value it does not list. A misspelled or
 * differently cased string such as "normal" therefore fails instead of falling back to a default.
 * The instance is passed in as _this only to require that it is non-null. The constructor also
 * builds a TicketStateStore, a TicketWorker and a MessageFlowSource, each given this converter and
 * the ApiClient.
 */
package com.elvino.math;

import com.elvino.math.data.model.main.ticket.TicketPriority;
import com.elvino.math.data.model.main.ticket.TicketStatus;

public final class TicketConverterImpl implements CommentDao {
    public final ApiClient repository;

    public final TicketStateStore stateStore;
    public final TicketWorker ticketWorker;
    public final MessageFlowSource requestQueue;

    /**
     * Each helper receives this while the constructor is still running, so fields assigned later,
     * such as ticketWorker and requestQueue for stateStore, are still null at that moment.
     */
    public TicketConverterImpl(ApiClient repository) {
        this.repository = repository;

        this.stateStore = new TicketStateStore(this, repository);
        this.ticketWorker = new TicketWorker(this, repository, 4);
        this.requestQueue = new MessageFlowSource(new TicketStateListener(this, repository), new TicketErrorListener(this, repository));
    }

    public static String stateToString(TicketConverterImpl _this, TicketDisplayStatus status) {
        // getClass() is called only for its effect: a null _this throws NullPointerException here.
        _this.getClass();
        if (status == null) return null;
        // Mapping is by ordinal, not by constant, so it agrees with stringToState only while
        // TicketDisplayStatus declares its constants in this order; for example, ordinal 4 becomes
        // "SolutionIsReady", and inserting a constant earlier would shift every later string.
        switch (status.ordinal()) {
            case 0:
                return "CreatingTask";
            case 1:
                return "ConfirmSolved";
            case 2:
                return "Solving";
            case 3:
                return "LookingForExpert";
            case 4:
                return "SolutionIsReady";
            case 5:
                return "ConfirmUnsolved";
            case 6:
                return "WaitingExpertAnswer";
            case 7:
                return "ClosedAndSolved";
            case 8:
                return "FakeClose";
            case 9:
                return "ClosedNoSolution";
            case 10:
                return "NoCoins";
            case 11:
                return "NotEnoughCoins";
            case 12:
                return "NoSubscription";
            // Any ordinal above 12 lands here and throws, for instance if the enum gains a
            // fourteenth constant.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
    }

    public static TicketDisplayStatus stringToState(TicketConverterImpl _this, String value) {
        _this.getClass();
        if (value == null) return null;
        // Matching is exact and case-sensitive: "solving" or " Solving" throws instead of
        // returning Solving.
        switch (value) {
            case "CreatingTask":
                return TicketDisplayStatus.CreatingTask;
            case "ConfirmSolved":
                return TicketDisplayStatus.ConfirmSolved;
            case "Solving":
                return TicketDisplayStatus.Solving;
            case "LookingForExpert":
                return TicketDisplayStatus.LookingForExpert;
            case "SolutionIsReady":
                return TicketDisplayStatus.SolutionIsReady;
            case "ConfirmUnsolved":
                return TicketDisplayStatus.ConfirmUnsolved;
            case "WaitingExpertAnswer":
                return TicketDisplayStatus.WaitingExpertAnswer;
            case "ClosedAndSolved":
                return TicketDisplayStatus.ClosedAndSolved;
            case "FakeClose":
                return TicketDisplayStatus.FakeClose;
            case "ClosedNoSolution":
                return TicketDisplayStatus.ClosedNoSolution;
            case "NoCoins":
                return TicketDisplayStatus.NoCoins;
            case "NotEnoughCoins":
                return TicketDisplayStatus.NotEnoughCoins;
            case "NoSubscription":
                return TicketDisplayStatus.NoSubscription;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    public static String priorityToString(TicketConverterImpl _this, TicketPriority priority) {
        _this.getClass();
        if (priority == null) return null;
        // Switches on the constant itself, so unlike stateToString, reordering TicketPriority
        // leaves the stored strings unchanged.
        switch (priority) {
            case NORMAL:
                return "NORMAL";
            case HIGH:
                return "HIGH";
            case VERY_HIGH:
                return "VERY_HIGH";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + priority);
        }
    }

    public static TicketPriority stringToPriority(TicketConverterImpl _this, String value) {
        _this.getClass();
        if (value == null) return null;
        // Accepts exactly the three strings priorityToString produces, so a value written there
        // reads back as the same constant.
        switch (value) {
            case "NORMAL":
                return TicketPriority.NORMAL;
            case "HIGH":
                return TicketPriority.HIGH;
            case "VERY_HIGH":
                return TicketPriority.VERY_HIGH;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    public static String ticketStatusToString(TicketConverterImpl _this, TicketStatus status) {
        _this.getClass();
        if (status == null) return null;
        switch (status) {
            case CLOSED:
                return "CLOSED";
            case LOCKED:
                return "LOCKED";
            case OPENED:
                return "OPENED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
    }

    public static TicketStatus stringToTicketStatus(TicketConverterImpl _this, String value) {
        _this.getClass();
        if (value == null) return null;
        // The case order differs from ticketStatusToString but has no effect, since each string
        // maps to exactly one constant.
        switch (value) {
            case "LOCKED":
                return TicketStatus.LOCKED;
            case "OPENED":
                return TicketStatus.OPENED;
            case "CLOSED":
                return TicketStatus.CLOSED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}

package com.elvino.math

/**
 * How a ticket shows in the list. The order is the one TicketConverterImpl maps by ordinal.
 * value is the server's "ticket_list_status" text; no caller or model shows those strings, so
 * they are the constant names in lower case.
 */
enum class TicketDisplayStatus(val value: String) {
    CreatingTask("creatingtask"),
    ConfirmSolved("confirmsolved"),
    Solving("solving"),
    LookingForExpert("lookingforexpert"),
    SolutionIsReady("solutionisready"),
    ConfirmUnsolved("confirmunsolved"),
    WaitingExpertAnswer("waitingexpertanswer"),
    ClosedAndSolved("closedandsolved"),
    FakeClose("fakeclose"),
    ClosedNoSolution("closednosolution"),
    NoCoins("nocoins"),
    NotEnoughCoins("notenoughcoins"),
    NoSubscription("nosubscription"),
}

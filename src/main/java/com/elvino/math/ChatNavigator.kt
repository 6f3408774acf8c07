package com.elvino.math

import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * App-wide navigation hub shared by the view models (ComponentProvider builds one). View models
 * ask for a destination with [navigate]; the main activity's view model collects [directions]
 * and the activity performs them. Back navigation goes straight to the activity's current
 * [navigator], which the activity sets while it is shown.
 */
class ChatNavigator {

    /** The activity's NavController while it is shown, else null. */
    var navigator: NavController? = null

    // Buffered, so a request made while the collector is busy is kept rather than dropped.
    private val _directions = MutableSharedFlow<NavDirections>(extraBufferCapacity = 16)
    val directions: SharedFlow<NavDirections> = _directions.asSharedFlow()

    fun navController(): NavController? = navigator

    fun navigate(direction: NavDirections) {
        _directions.tryEmit(direction)
    }

    /** Pops the current screen; false when there is no controller or nothing to pop. */
    fun popBackStack(): Boolean = navigator?.popBackStack() ?: false

    fun back(): Boolean = popBackStack()

    fun navigateBack(): Boolean = navigator?.navigateUp() ?: false

    /**
     * Opens the coins shop (BuyCoinsFragmentV2, nav action openBuyCoinsDialogV2), which reads
     * [launchSource] as its `launchSource` argument. The tickets screen's coins button opens it
     * from its top bar, hence the Toolbar default.
     */
    fun openShop(
        launchSource: com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource =
            com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource.Toolbar
    ) {
        navigate(object : NavDirections {
            override val actionId: Int = R.id.openBuyCoinsDialogV2
            override val arguments: android.os.Bundle =
                androidx.core.os.bundleOf("launchSource" to launchSource)
        })
    }

    /**
     * Opens the AI paywall (AISubscriptionsFragment), which reads [sbsScreenLaunchSource] as its
     * `launchSource` argument. The AI chat's callers pass the user's [sbsType] along; it does not
     * change the destination.
     */
    fun navigateToSbs(
        sbsType: SbsType,
        sbsScreenLaunchSource: com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
    ) {
        navigate(object : NavDirections {
            override val actionId: Int = R.id.aiSubscriptionsFragment
            override val arguments: android.os.Bundle =
                androidx.core.os.bundleOf("launchSource" to sbsScreenLaunchSource)
        })
    }

    // --- first-task guide and context menu (MainActivityVM) ---

    // Buffered like directions; whoever opened the context menu collects its dismissals.
    private val _contextMenuDismissals = MutableSharedFlow<DismissContextMenu>(extraBufferCapacity = 16)
    val contextMenuDismissals: SharedFlow<DismissContextMenu> = _contextMenuDismissals.asSharedFlow()

    /** The guide's task step: opens the tasks (tickets) screen, where the guided task is. */
    fun openTaskGuideTask() {
        navigate(androidx.navigation.ActionOnlyNavDirections(R.id.openTickets))
    }

    /** Passes on that the context menu was closed without a choice. */
    fun onContextMenuDismissed(action: DismissContextMenu) {
        _contextMenuDismissals.tryEmit(action)
    }

    // Dialogs that view models ask for (the chat's expert review, the app-rating offer); the main
    // activity shows each on its own fragment manager while it is started. Buffered, so a dialog
    // asked for while no activity is started waits for the next one.
    private val _dialogs = Channel<DialogFragment>(Channel.BUFFERED)
    val dialogs: Flow<DialogFragment> = _dialogs.receiveAsFlow()

    fun showDialog(dialog: DialogFragment) {
        _dialogs.trySend(dialog)
    }

    // The subscription, coin-shop and priority screens.

    /**
     * navigator.d(SbsType, source): LogIn opens the login sheet, Coins the coin shop, the others
     * the subscription screens (discount, AI or regular), each with its launch source.
     */
    fun openSubscriptionScreen(
        sbsScreenType: SbsType,
        launchSource: com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource,
    ) {
        when (sbsScreenType) {
            SbsType.LogIn -> navigate(ChatNavDirections(R.id.loginMainDialogFragment, androidx.core.os.bundleOf()))
            SbsType.Coins -> openShop(coinsSourceOf(launchSource))
            SbsType.DiscountSbs -> navigate(ChatNavDirections(R.id.subscriptionsDiscountFragment, androidx.core.os.bundleOf("launchSource" to launchSource)))
            SbsType.AISbs -> navigateToSbs(sbsScreenType, launchSource)
            SbsType.Sbs -> navigate(ChatNavDirections(R.id.subscriptionsFragment, androidx.core.os.bundleOf("launchSource" to launchSource)))
        }
    }

    /** The priority screen (OpenPriorityAction). */
    fun openPriority(launchSource: com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource) {
        navigate(ChatNavDirections(R.id.priorityFragment, androidx.core.os.bundleOf("launchSource" to launchSource)))
    }

    private fun coinsSourceOf(source: com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource) =
        com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource.entries.firstOrNull { it.name == source.name }
            ?: com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource.Undefined
}

/** A destination (or action) id with its arguments. */
class ChatNavDirections(override val actionId: Int, override val arguments: android.os.Bundle) : NavDirections


/*
 * Adds the premium-service screen's views to the shared paid-screen binding and connects two
 * LiveData streams of PremiumServiceVM to the status and balance texts. Observation starts only
 * once both a view model and a lifecycle owner are present. Either setter calls observe(), so the
 * two can be assigned in any order.
 */
package com.elvino.math

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import com.elvino.math.databinding.PaidScreenBinding
import com.elvino.math.ui.premium.PremiumServiceVM

/**
 * Binding of R.layout.fragment_premium_service: the status text shows R.string.activated while the
 * view model's premiumState is true and R.string.speed_up otherwise (as the status binding does),
 * and the balance line shows the stored solutions balance.
 */
class FragmentPremiumServiceBinding(root: View) : PaidScreenBinding(root) {
    val scrollContainer: NestedScrollView = root.findViewById(R.id.scroll_container)
    val statusText: TextView = root.findViewById(R.id.status_text)
    val balanceText: TextView = root.findViewById(R.id.balance_text)
    val premiumServicePlanSpinnerUnderline: View = root.findViewById(R.id.premium_service_plan_spinner_underline)
    val premiumServicePlanTrialCard = PlanCard(root.findViewById(R.id.premium_service_plan_trial_card))
    val premiumServicePlanSubscriptionCard = PlanCard(root.findViewById(R.id.premium_service_plan_subscription_card))
    val premiumServiceFreeTrialCard = FreeTrialCard(root.findViewById(R.id.premium_service_free_trial_card))

    var viewModel: PremiumServiceVM? = null
        set(value) {
            field = value
            observe()
        }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        observe()
    }

    /**
     * Nothing here removes earlier observers, so each extra call made while both values are set
     * adds another pair of observers that update the same views.
     */
    private fun observe() {
        val vm = viewModel ?: return
        val owner = lifecycleOwner ?: return
        vm.premiumState.observe(owner) { active ->
            statusText.setText(if (active == true) R.string.activated else R.string.speed_up)
        }
        // A null balance is shown as 0 through the premium_balance format string.
        vm.balanceState.observe(owner) { balance ->
            balanceText.text = root.context.getString(R.string.premium_balance, balance ?: 0)
        }
    }

    /**
     * Each card wrapper looks up its inner view under its own included root, so the two plan cards
     * can reuse the plan_card_lyt id without resolving to the same view.
     */
    class PlanCard(val root: View) {
        val planCardLyt: View = root.findViewById(R.id.plan_card_lyt)
    }

    class FreeTrialCard(val root: View) {
        val premiumServiceFreeTrialReceiptIV: ImageView = root.findViewById(R.id.premium_service_free_trial_receipt_iv)
    }
}

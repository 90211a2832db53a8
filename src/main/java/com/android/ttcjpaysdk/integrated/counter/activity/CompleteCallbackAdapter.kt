/*
 * Answers the counter service's completion callback by reading state from the activity in
 * activityHolder and pushing guide fragments through that activity's fragment navigator. Each show
 * method pushes a fragment the activity already exposes, except the fast-pay one, which the
 * counter service builds when asked.
 */
package com.android.ttcjpaysdk.integrated.counter.activity

import com.android.ttcjpaysdk.base.service.ICJPayCounterService
import java.io.Serializable

class CompleteCallbackAdapter constructor(
    @JvmField val activityHolder: ActivityHolder
) : ICJPayCounterService.ICJPayCompleteCallBack {

    /**
     * Returns an empty string when the activity has no verify service or that service reports no
     * check list.
     */
    override fun getCheckList(): String {
        return this.activityHolder.activity.verifyService?.checkList ?: ""
    }

    override fun showAmountUpgradeGuide() {
        with(this.activityHolder.activity) {
            this.fragmentNavigator?.push(
                this.amountUpgradeFragment,
                1,
                1
            )
        }
    }

    /**
     * Builds the fragment from the counter service, passing the service's own source together with
     * the given data.
     */
    override fun showFastPayMoreFragment(data: Serializable) {
        with(this.activityHolder.activity) {
            val counterService = this.counterService
            val fragment = counterService?.getFastPayGuideMoreFragment(
                counterService.source,
                data
            )
            this.fragmentNavigator?.push(
                fragment,
                1,
                1
            )
        }
    }

    /**
     * Unlike the other guides, this push passes 0, 0 instead of 1, 1 as its two trailing
     * arguments.
     */
    override fun showFingerprintDegradeGuide() {
        with(this.activityHolder.activity) {
            this.fragmentNavigator?.push(
                this.fingerprintDegradeFragment,
                0,
                0
            )
        }
    }

    override fun showFingerprintGuide() {
        with(this.activityHolder.activity) {
            this.fragmentNavigator?.push(
                this.fingerprintGuideFragment,
                1,
                1
            )
        }
    }

    override fun showPasswordFreeGuide() {
        with(this.activityHolder.activity) {
            this.fragmentNavigator?.push(
                this.passwordFreeGuideFragment,
                1,
                1
            )
        }
    }
}

/*
 * Callback that reports the EMI plan chosen at a list position.
 */
package listeners;

import datamodels.EmiPlansModel;

public interface EmiPlanListener {
    void selectPlan(EmiPlansModel plan, int position);
}

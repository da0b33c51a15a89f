/*
 * Callback for a cancellation reason that is checked or unchecked at a list position.
 */
package listeners;

import datamodels.CancellationReasonModel;

public interface CancelReasonListener {
    void selectReason(CancellationReasonModel reason, boolean isChecked, int position);
}

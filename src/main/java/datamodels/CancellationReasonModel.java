/*
 * One cancellation reason with its id and a selection flag. The id and text are fixed at
 * construction, and the flag is the only state that changes, through its setter.
 */
package datamodels;

public class CancellationReasonModel {
    private final int id;
    private final String reason;
    private boolean selected_flag;

    public CancellationReasonModel(int id, String reason, boolean selected_flag) {
        this.id = id;
        this.reason = reason;
        this.selected_flag = selected_flag;
    }

    public int getId() { return id; }
    public String getReason() { return reason; }
    public boolean isSelected_flag() { return selected_flag; }
    public void setSelected_flag(boolean selected_flag) { this.selected_flag = selected_flag; }
}

/*
 * Field-backed implementation of the two flags; both start false, so a fresh instance is neither a
 * pinata nor checked.
 */
package valnelia;

public class MobImpl implements IPinataMob {
    private boolean pinata, checked;

    public boolean isPinata() {
        return pinata;
    }

    public void setPinata(boolean pinata) {
        this.pinata = pinata;
    }

    public boolean hasBeenChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

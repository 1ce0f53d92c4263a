/*
 * Two boolean flags, pinata and checked, each read and set.
 */
package valnelia;

public interface IPinataMob {
    boolean isPinata();

    void setPinata(boolean pinata);

    boolean hasBeenChecked();

    void setChecked(boolean checked);
}

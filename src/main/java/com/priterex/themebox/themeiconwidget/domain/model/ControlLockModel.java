/*
 * Keeps one boolean per control-panel piece in an array sized by the name table, true meaning
 * locked, and starts with every slot locked. Callers read a slot by index or through a named
 * getter, unlock one slot or all, and ask whether any or all are unlocked. The state lives only in
 * this object and is never reset to locked once cleared.
 */
package com.priterex.themebox.themeiconwidget.domain.model;

import java.util.Arrays;

/**
 * Lock state of the 19 pieces of a control panel, all locked at first. Slots: 0 fun1, 1 fun2,
 * 2-5 image1-4, 6 brightness, 7 volume, 8 focus, 9 auto lock, 10 mute, 11 flash, 12 alarm,
 * 13 calculator, 14 camera, 15 capture, 16 record, 17 setting, 18 voice. Indexes past 18 are
 * never locked.
 */
public class ControlLockModel {
    /**
     * Display names, index-aligned with the lock slots; its length of 19 fixes the size of locks,
     * so adding a name adds a slot.
     */
    private static final String[] NAMES = {
            "Function 1", "Function 2", "Image 1", "Image 2", "Image 3", "Image 4",
            "Brightness", "Volume", "Focus", "Auto lock", "Mute", "Flash", "Alarm",
            "Calculator", "Camera", "Screen capture", "Screen record", "Setting", "Voice"
    };

    /**
     * No method ever sets an entry back to true after the constructor has filled it.
     */
    private boolean[] locks = new boolean[NAMES.length];

    public ControlLockModel() {
        Arrays.fill(locks, true);
    }

    public boolean getLock(int index) {
        // An out-of-range index reads as unlocked instead of throwing, so getLock(19) and
        // getLock(-1) both return false.
        return index >= 0 && index < locks.length && locks[index];
    }

    public String getNameLock(int index) {
        // Returns an empty string for an index outside the table.
        return index >= 0 && index < NAMES.length ? NAMES[index] : "";
    }

    public void unlock(int index) {
        // An out-of-range index is ignored without error.
        if (index >= 0 && index < locks.length) locks[index] = false;
    }

    public void unlockAll() {
        Arrays.fill(locks, false);
    }

    /** True when at least one piece is unlocked. */
    public boolean isHaveUnLock() {
        // Stops at the first false entry; with all 19 still locked the loop runs to the end and
        // returns false.
        for (boolean lock : locks) {
            if (!lock) return true;
        }
        return false;
    }

    /** True when no piece is locked. */
    public boolean isUnlockAll() {
        for (boolean lock : locks) {
            if (lock) return false;
        }
        return true;
    }

    public boolean isLockFun1() {
        // The named getters index the array directly, so they depend on the slot order listed on
        // the class.
        return locks[0];
    }

    public boolean isLockFun2() {
        return locks[1];
    }

    public boolean isLockImage1() {
        return locks[2];
    }

    public boolean isLockImage2() {
        return locks[3];
    }

    public boolean isLockImage3() {
        return locks[4];
    }

    public boolean isLockImage4() {
        return locks[5];
    }

    public boolean isLockBrightness() {
        return locks[6];
    }

    public boolean isLockVolume() {
        return locks[7];
    }

    public boolean isLockFocus() {
        return locks[8];
    }

    public boolean isLockAutoLock() {
        return locks[9];
    }

    public boolean isLockMute() {
        return locks[10];
    }

    public boolean isLockFlash() {
        return locks[11];
    }

    public boolean isLockAlarm() {
        return locks[12];
    }

    public boolean isLockCalculator() {
        return locks[13];
    }

    public boolean isLockCamera() {
        return locks[14];
    }

    public boolean isLockCapture() {
        return locks[15];
    }

    public boolean isLockRecord() {
        return locks[16];
    }

    public boolean isLockSetting() {
        return locks[17];
    }

    public boolean isLockVoice() {
        return locks[18];
    }
}

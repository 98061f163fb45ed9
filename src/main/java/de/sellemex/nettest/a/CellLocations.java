/*
 * Static helpers that read the location area code and cell id from a generic CellLocation,
 * returning -1 when it is not a GSM location or when the value itself is -1 (unknown).
 */
package de.sellemex.nettest.a;

import android.telephony.CellLocation;
import android.telephony.gsm.GsmCellLocation;

/**
 * Cell locations
 */
public final class CellLocations {

    private CellLocations() {
    }

    /**
     * Return Lac
     */
    public static int getLac(CellLocation cellLocation) {
        if (!(cellLocation instanceof GsmCellLocation)) {
            return -1;
        }
        GsmCellLocation location = (GsmCellLocation) cellLocation;
        if (location.getLac() == -1) {
            return -1;
        }
        // Masked to the low 16 bits, unlike getCid, which returns the raw id.
        return location.getLac() & 0xffff;
    }

    /**
     * Return Cid
     */
    public static int getCid(CellLocation cellLocation) {
        if (!(cellLocation instanceof GsmCellLocation)) {
            return -1;
        }
        GsmCellLocation location = (GsmCellLocation) cellLocation;
        if (location.getCid() == -1) {
            return -1;
        }
        return location.getCid();
    }
}

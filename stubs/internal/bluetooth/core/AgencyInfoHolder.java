/*
 * Stand-in for the Dortano multicriteria SDK's Bluetooth layer (internal.bluetooth.core, not in the
 * repository; it drives the phone's radio and the vendor's server): the agency information the
 * facade keeps for uploads.
 */
package internal.bluetooth.core;

import com.dortano.multicriteriasdk.entity.PharmacyInfo;

public class AgencyInfoHolder {
    public static PharmacyInfo pharmacyInfo;
}

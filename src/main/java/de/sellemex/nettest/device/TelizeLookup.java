/*
 * Declares a final IpLookup subclass that adds no members.
 */
package de.sellemex.nettest.device;

public final class TelizeLookup extends IpLookup {
}

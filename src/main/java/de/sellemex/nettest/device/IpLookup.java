/*
 * Declares an abstract base type with no members, extended by TelizeLookup and DazzlepodLookup.
 */
package de.sellemex.nettest.device;

public abstract class IpLookup {
}

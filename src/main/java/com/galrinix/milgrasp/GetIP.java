/*
 * Reads the device's network interfaces through java.net and turns them into strings: one method
 * formats an interface's hardware address, the other picks the first non-loopback IPv4 or IPv6
 * address. Both walk the interfaces in the order the platform lists them, keep no state, and
 * return "" when nothing matches or the interfaces can't be read.
 */
package com.galrinix.milgrasp;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's addresses from its network interfaces.
 */
public class GetIP {

    /** The hardware address of the named interface (e.g. "wlan0") as "aa:bb:..", "" if none. */
    public static String getMACAddress(String interfaceName) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // With a null name no interface is skipped, so the first interface listed decides
                // the result, even when it has no hardware address.
                if (interfaceName != null && !intf.getName().equalsIgnoreCase(interfaceName)) continue;
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                for (byte b : mac) {
                    if (buf.length() > 0) buf.append(':');
                    // Upper-case hex, two digits per byte: bytes 0x0A and 0xFF give "0A:FF".
                    buf.append(String.format("%02X", b));
                }
                return buf.toString();
            }
        } catch (Exception ignored) {
            // no interfaces readable
        }
        return "";
    }

    /** The first non-loopback address, IPv4 or IPv6 as asked, "" if none. */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) continue;
                    String host = addr.getHostAddress();
                    // IPv6 text contains colons and IPv4 text has none, so the colon alone tells
                    // the two apart.
                    boolean isIPv4 = host.indexOf(':') < 0;
                    if (useIPv4 && isIPv4) return host;
                    if (!useIPv4 && !isIPv4) {
                        int zone = host.indexOf('%');
                        // Drops the scope suffix and upper-cases the rest, so "fe80::1%wlan0"
                        // becomes "FE80::1".
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase();
                    }
                }
            }
        } catch (Exception ignored) {
            // no interfaces readable
        }
        return "";
    }
}

package com.gardefen.smile.service;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The phone's geocoding service. Robolectric's ShadowGeocoder answers per Geocoder instance, and
 * the app makes a new Geocoder for each lookup, so this shadow answers for all of them: the
 * address the test sets (none before that, as without a geocoding service), and it counts the
 * lookups.
 */
@Implements(Geocoder.class)
public class PhoneGeocoder {

    private static Address address;
    private static int lookups;

    /** From now on every lookup finds this street in this county. */
    public static void answer(String street, String county) {
        address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, street);
        address.setSubAdminArea(county);
    }

    public static int lookups() {
        return lookups;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        lookups++;
        if (address == null) {
            return null; // no geocoding service, as on a phone without one
        }
        List<Address> result = new ArrayList<>();
        result.add(address);
        return result;
    }

    @Resetter
    public static void reset() {
        address = null;
        lookups = 0;
    }
}

/*
 * Reads certificate pins per domain from an XML resource and exposes them as a raw Map, so callers
 * such as the API client's certificate pinner can walk keySet() and call get() on each domain. The
 * constructor fills one backing map by scanning for domain elements and the pin elements that
 * follow each. After that, the typed methods and the Map methods all delegate to that same map, so
 * both views agree.
 */
package pt.edp.redy.data.base;

import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import timber.log.Timber;

public class NetworkSecurityPins implements Map {
    /**
     * Keyed by domain text as it appears in the XML; pins parsed from the XML carry the sha256/
     * prefix, while lists given through putPins are stored as passed.
     */
    private Map<String, List<String>> pinsByDomain;


    public NetworkSecurityPins(XmlResourceParser parser) {
        pinsByDomain = new HashMap<>();

        // Parse the pinning set manifest file. In case of any issue,
        // be it IOException, XmlPullParserException, log it
        // but do not propagate the errors.
        if (parser == null) {
            // With no parser the map stays empty, so getCertificatePinner adds no pins.
            return;
        }

        try {
            parse(parser);
        } catch (IOException | XmlPullParserException e) {
            // Parsing stops at the first error, but domains and pins stored before it stay in the
            // map.
            Timber.e("Network security specs: %s", e.getMessage());
        }
    }

    private void parse(XmlResourceParser parser) throws IOException, XmlPullParserException {
        int event = -1;
        // Starting at -1 makes the first pass only fetch the first event; the update step also
        // advances once more after each pin loop ends.
        for (; event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Look for the start tag "domain" - if found then parse the following "pin" elements.
            if (event == XmlPullParser.START_TAG && parser.getName().equals("domain")) {
                String domainName = parser.nextText();

                // Stored before any pin, so a domain with no pins still appears with an empty
                // list; a repeated domain replaces its earlier list and drops those pins.
                pinsByDomain.put(domainName, new ArrayList<>());

                // Advance 2 elements to get onto the start tag of the "pin" subelement
                // This is assuming no irregular format e.g. extra spaces, etc.
                parser.next();
                // nextText() leaves the parser on the domain end tag, so these two events must
                // land exactly on the first pin start tag; any other layout breaks this count.
                parser.next();

                while (parser.getName().equals("pin")) {
                    // For pin text abc=, the stored value is sha256/abc=, the hash-prefixed form
                    // OkHttp's CertificatePinner takes.
                    addPin(domainName, "sha256/" + parser.nextText());
                    parser.next();
                }
            }
        }
    }

    @Override
    public int size() {
        return pinsByDomain.size();
    }

    @Override
    public boolean isEmpty() {
        return pinsByDomain.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return pinsByDomain.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return pinsByDomain.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return pinsFor(key);
    }

    public List<String> pinsFor(Object domain) {
        return pinsByDomain.get(domain);
    }

    @Override
    public Object put(@NonNull Object key, @NonNull Object value) {
        // The key must be a String and the value a List, or these casts throw ClassCastException.
        return putPins((String) key, (List) value);
    }

    public List<String> putPins(@NonNull String domainName, @NonNull List<String> pins) {
        return pinsByDomain.put(domainName, pins);
    }

    @Override
    public Object remove(Object key) {
        return removePins(key);
    }

    public List<String> removePins(Object domain) {
        return pinsByDomain.remove(domain);
    }

    /**
     * If the domain exists, the pin is appended and that updated list is returned; otherwise a new
     * one-item list is stored and null comes back, because put returns the previous value of an
     * absent key.
     */
    public List<String> addPin(String domain, String pin) {
        if (pinsByDomain.containsKey(domain)) {
            pinsByDomain.get(domain).add(pin);
            return pinsByDomain.get(domain);
        }

        return pinsByDomain.put(domain, new ArrayList<>(Collections.singletonList(pin)));
    }

    @Override
    public void putAll(@NonNull Map m) {
        pinsByDomain.putAll(m);
    }

    @Override
    public void clear() {
        pinsByDomain.clear();
    }

    @NonNull
    @Override
    public Set<String> keySet() {
        // Returns the backing map's live view, so removing a key here also removes its pins.
        return pinsByDomain.keySet();
    }

    @NonNull
    @Override
    public Collection<List<String>> values() {
        return pinsByDomain.values();
    }

    @NonNull
    @Override
    public Set<Map.Entry<String, List<String>>> entrySet() {
        return pinsByDomain.entrySet();
    }
}

/*
 * Parses a region XML stream into a static three-level map: country code to state code to city
 * code to city name. getCityName reads names back from that map. Until parseCityXml has run, or
 * for any unknown code, getCityName returns defaultText. The parse walks pull events. A start tag
 * opens a fresh state or country map and records its Code, and the matching end tag files the
 * finished map into its parent. The static current* fields carry the open codes between events.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import android.util.Xml;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class CityXmlParser {

    /**
     * Returned whenever a name cannot be found.
     */
    static String defaultText = "未填写";

    static InputStream stream = null;

    /**
     * Country code mapped to that country's state map. Null until a parse reaches the start of a
     * document.
     */
    static Map<String, Map> regionMap = null;

    /**
     * State maps of the CountryRegion being parsed. It is replaced at each CountryRegion start
     * tag.
     */
    static Map<String, Map> countryStates = null;

    /**
     * City code to name for the State being parsed. It is replaced at each State start tag.
     */
    static HashMap<String, String> cityNames;

    /**
     * Codes of the open CountryRegion and State. They are used as map keys when the matching end
     * tag arrives.
     */
    static String currentCountry = "";
    static String currentState = "";

    static final String[] regionNames = { "香港", "澳门", "海外" };

    public static String getCityName(String country, String state, String city) {
        String result = null;
        try {
            // A missing level yields null, and the next get then throws NullPointerException,
            // which becomes defaultText. For example, an unknown country makes r null, so r.get
            // throws.
            Map r = regionMap.get(country);
            Map sm = (Map) r.get(state);
            result = (String) sm.get(city);
        } catch (NullPointerException e) {
            result = null;
        }

        if (result == null) {
            result = defaultText;
        }

        return result;
    }

    public static void parseCityXml(InputStream open) {
        stream = open;
        XmlPullParser pullParser = Xml.newPullParser();
        try {
            // The stream is decoded as UTF-8.
            pullParser.setInput(stream, "UTF-8");
            int event = pullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    regionMap = new HashMap<String, Map>();
                    break;
                case XmlPullParser.START_TAG:
                    String name = pullParser.getName();

                    if (name.equals("CountryRegion")) {
                        countryStates = new HashMap<String, Map>();
                        currentCountry = pullParser.getAttributeValue(null, "Code");
                    }

                    if (name.equals("State")) {
                        cityNames = new HashMap<String, String>();
                        // A State without a Code attribute is filed under an empty key, so
                        // getCityName finds it only when the state argument is empty.
                        if (pullParser.getAttributeValue(null, "Code") != null) {
                            currentState = pullParser.getAttributeValue(null, "Code");
                            if (currentState.equals("11")) {
                                System.out.println(pullParser.getAttributeValue(null, "Name"));
                            }
                        } else {
                            currentState = "";
                        }
                    }

                    if (name.equals("City")) {
                        // Adds the city to the map of the State currently open.
                        cityNames.put(pullParser.getAttributeValue(null, "Code"),
                                pullParser.getAttributeValue(null, "Name"));
                    }
                    break;

                case XmlPullParser.END_TAG:
                    name = pullParser.getName();
                    // States are filed at their end tag and countries at theirs. A repeated code
                    // overwrites the entry filed earlier.
                    if (name.equals("State")) {
                        countryStates.put(currentState, cityNames);
                    }
                    if (name.equals("CountryRegion")) {
                        regionMap.put(currentCountry, countryStates);
                    }
                    break;
                }
                event = pullParser.next();
            }
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

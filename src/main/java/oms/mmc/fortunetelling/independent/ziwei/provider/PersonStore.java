/*
 * Connects the shared user store to PersonInfo. createPerson writes a new record tagged with the
 * APPID_ZIWEI app id and returns its id. loadPersons and loadPerson rebuild PersonInfo objects
 * from stored records and fill in each one's paid codes from the orders saved under its
 * fingerprint, and deletePerson removes a record by id. Every call uses the application context of
 * the context passed in.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.order.DatabaseUris;
import oms.mmc.order.OrderMap;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;

public final class PersonStore {
    public static Uri personUri = UserDataManager.USER_URI;

    public static String createPerson(Context context, String userName, int gender, long birthday, int birthTimeIndex, boolean isUnknownTime) {
        PersonMap map = PersonMap.newInstance(userName, gender, birthday, birthTimeIndex, "APPID_ZIWEI");

        // The unknown-time flag is stored under an extra key so the loaders can read it back into
        // PersonInfo.unknownTime.
        map.putBoolean("isUnknownTime", isUnknownTime);

        UserDataManager.addPerson(context.getApplicationContext(), map);

        return map.getID();
    }

    public static List<PersonInfo> loadPersons(Context context) {
        List maps = UserDataManager.getAllPersons(context.getApplicationContext());
        List personsList = new ArrayList();

        for (int i = 0; i < maps.size(); i++) {
            PersonMap personMap = (PersonMap) maps.get(i);

            // A record without the example key counts as an ordinary person.
            boolean exampleC = personMap.getBoolean("key_person_is_example", false);

            PersonInfo pInfo = new PersonInfo(personMap.getID(), personMap.getFingerPrint(), exampleC, personMap.getName(), personMap.getGender(), personMap.getType(), personMap.getDateTime());

            pInfo.unknownTime = personMap.getBoolean("isUnknownTime", false);

            // Orders are matched by fingerprint, so the PersonInfo has to be built first to supply
            // that value.
            List payOrderList = DatabaseUris.queryOrders(context.getApplicationContext(), pInfo.fingerPrint);

            for (OrderMap orderMap : (List<OrderMap>) payOrderList) {
                // One order's paycode can expand to several item codes, and each one is added; the
                // set drops codes repeated across orders.
                String[] payItems = PayItemResolver.getPayItems(orderMap.getString("paycode"));

                for (int j = 0; j < payItems.length; j++) {
                    pInfo.addPaidCode(payItems[j]);
                }
            }
            personsList.add(pInfo);
        }

        return personsList;
    }

    public static PersonInfo loadPerson(Context context, String id) {
        PersonMap personMap = UserDataManager.getPerson(context.getApplicationContext(), id);

        boolean exampleC = personMap.getBoolean("key_person_is_example", false);

        PersonInfo PersonInfo = new PersonInfo(personMap.getID(), personMap.getFingerPrint(), exampleC, personMap.getName(), personMap.getGender(), personMap.getType(), personMap.getDateTime());

        PersonInfo.unknownTime = personMap.getBoolean("isUnknownTime", false);

        List<OrderMap> orders = DatabaseUris.queryOrders(context.getApplicationContext(), PersonInfo.fingerPrint);

        for (OrderMap orderMap : orders) {
            String[] payItems = PayItemResolver.getPayItems(orderMap.getString("paycode"));

            for (int j = 0; j < payItems.length; j++) {
                PersonInfo.addPaidCode(payItems[j]);
            }
        }
        return PersonInfo;
    }

    public static void deletePerson(Context context, String id) {
        UserDataManager.deletePersonById(context.getApplicationContext(), id);
    }

}

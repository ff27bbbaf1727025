package oms.mmc.user;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import oms.mmc.security.CryptoUtils;

/**
 * 一条多人记录（如合婚的男女双方）。getData/setData 只存记录本身与成员 id，
 * 成员由 UserDataManager 按 id 另行读出后 addPersons。
 */
public class RecordMap implements Serializable {

    private String recordId;
    private long createTime;
    private long updateTime;
    private ArrayList<String> personIds = new ArrayList<String>();
    private HashMap<String, Serializable> extras = new HashMap<String, Serializable>();
    private final List<PersonMap> persons = new ArrayList<PersonMap>();

    public RecordMap() {
    }

    public static RecordMap newInstance(PersonMap... members) {
        RecordMap r = new RecordMap();
        r.recordId = UUID.randomUUID().toString();
        r.createTime = System.currentTimeMillis();
        r.updateTime = r.createTime;
        List<PersonMap> list = new ArrayList<PersonMap>();
        for (PersonMap p : members) {
            list.add(p);
        }
        r.addPersons(list);
        return r;
    }

    public String getRecordId() {
        return recordId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<PersonMap> getPersons() {
        return persons;
    }

    public List<String> getPersonIDs() {
        return new ArrayList<String>(personIds);
    }

    public void addPersons(List<PersonMap> list) {
        for (PersonMap p : list) {
            persons.add(p);
            if (!personIds.contains(p.getID())) {
                personIds.add(p.getID());
            }
        }
    }

    public void put(String key, Serializable value) {
        extras.put(key, value);
    }

    public Serializable get(String key) {
        return extras.get(key);
    }

    public void putString(String key, String value) {
        extras.put(key, value);
    }

    public String getString(String key) {
        Serializable value = extras.get(key);
        return value instanceof String ? (String) value : null;
    }

    public void putBoolean(String key, boolean value) {
        extras.put(key, value);
    }

    public boolean getBoolean(String key) {
        Serializable value = extras.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    /** 成员指纹按顺序连起来的摘要 */
    public String getSimpleFingerPrint() {
        StringBuilder sb = new StringBuilder();
        for (PersonMap p : persons) {
            sb.append(p.getFingerPrint()).append('#');
        }
        return CryptoUtils.encode(sb.toString());
    }

    public byte[] getData() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(recordId);
            out.writeLong(createTime);
            out.writeLong(updateTime);
            out.writeObject(personIds);
            out.writeObject(extras);
            out.close();
            return bos.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public void setData(byte[] data) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            recordId = (String) in.readObject();
            createTime = in.readLong();
            updateTime = in.readLong();
            personIds = (ArrayList<String>) in.readObject();
            extras = (HashMap<String, Serializable>) in.readObject();
            in.close();
        } catch (Exception e) {
            recordId = null;
        }
    }
}

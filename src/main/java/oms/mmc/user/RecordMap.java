package oms.mmc.user;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import oms.mmc.security.Md5Utils;
import oms.mmc.util.DebugConfig;

/**
 * 一条记录（如合婚的一对人）：记录ID、所含人的ID、创建/更新时间和附带的键值数据。
 * getData 给出存库用的序列化数据（不含人本身，人单独存在 person 表），setData 从中恢复。
 */
public class RecordMap {

	private static final class Data implements Serializable {
		private static final long serialVersionUID = 1L;
		String recordId;
		long createTime;
		long updateTime;
		ArrayList<String> personIds = new ArrayList<String>();
		HashMap<String, Serializable> extras = new HashMap<String, Serializable>();
	}

	private Data data = new Data();

	private final List<PersonMap> persons = new ArrayList<PersonMap>();

	public RecordMap() {
	}

	public static RecordMap newInstance(PersonMap... people) {
		RecordMap r = new RecordMap();
		r.data.recordId = UUID.randomUUID().toString();
		r.data.createTime = System.currentTimeMillis();
		r.data.updateTime = r.data.createTime;
		List<PersonMap> list = new ArrayList<PersonMap>();
		for (PersonMap p : people) {
			list.add(p);
		}
		r.addPersons(list);
		return r;
	}

	public String getRecordId() {
		return data.recordId;
	}

	public long getCreateTime() {
		return data.createTime;
	}

	public long getUpdateTime() {
		return data.updateTime;
	}

	public void setUpdateTime(long updateTime) {
		data.updateTime = updateTime;
	}

	/** 加入人；ID 记入记录 */
	public void addPersons(Collection<PersonMap> people) {
		for (PersonMap p : people) {
			if (!persons.contains(p)) {
				persons.add(p);
			}
			if (!data.personIds.contains(p.getID())) {
				data.personIds.add(p.getID());
			}
		}
	}

	public List<PersonMap> getPersons() {
		return persons;
	}

	public List<String> getPersonIDs() {
		return new ArrayList<String>(data.personIds);
	}

	public void put(String key, Serializable value) {
		data.extras.put(key, value);
	}

	public Serializable get(String key) {
		return data.extras.get(key);
	}

	public void putString(String key, String value) {
		data.extras.put(key, value);
	}

	public String getString(String key) {
		Object value = data.extras.get(key);
		return value instanceof String ? (String) value : null;
	}

	/** 由所含人的指纹组成，同样几个人的记录指纹相同 */
	public String getSimpleFingerPrint2() {
		StringBuilder sb = new StringBuilder();
		for (PersonMap p : persons) {
			sb.append(p.getFingerPrint2()).append('|');
		}
		return Md5Utils.md5Hex(sb.toString());
	}

	/** 存库用的序列化数据 */
	public byte[] getData() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ObjectOutputStream os = new ObjectOutputStream(out);
			os.writeObject(data);
			os.close();
		} catch (IOException e) {
			DebugConfig.logError(e.getMessage(), e);
			return null;
		}
		return out.toByteArray();
	}

	/** 从序列化数据恢复；数据坏了时保持原样 */
	public void setData(byte[] bytes) {
		try {
			ObjectInputStream is = new ObjectInputStream(new ByteArrayInputStream(bytes));
			Object o = is.readObject();
			is.close();
			if (o instanceof Data) {
				data = (Data) o;
				persons.clear();
			}
		} catch (IOException e) {
			DebugConfig.logError(e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			DebugConfig.logError(e.getMessage(), e);
		}
	}
}

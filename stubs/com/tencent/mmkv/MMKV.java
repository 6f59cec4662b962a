// Stand-in for Tencent MMKV (served, but its native library cannot load on the JVM): a key-value
// store per id, kept in memory and written to a file under <filesDir>/mmkv on every change, so
// values survive a restart. One instance per id, as MMKV hands out.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
  public static final int SINGLE_PROCESS_MODE = 1;
  public static final int MULTI_PROCESS_MODE = 2;

  private static final String DEFAULT_ID = "mmkv.default";
  private static final Map<String, MMKV> instances = new HashMap<>();
  private static File rootDir;

  private final String id;
  private final HashMap<String, Serializable> values = new HashMap<>();
  private File file;

  private MMKV(String id) {
    this.id = id;
    load();
  }

  /** Sets the root directory; instances already handed out are read again from the new root. */
  public static synchronized String initialize(Context context) {
    rootDir = new File(context.getFilesDir(), "mmkv");
    rootDir.mkdirs();
    for (MMKV kv : instances.values()) {
      kv.load();
    }
    return rootDir.getAbsolutePath();
  }

  public static MMKV defaultMMKV() {
    return mmkvWithID(DEFAULT_ID);
  }

  public static MMKV mmkvWithID(String mmapID) {
    return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
  }

  public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
    if (rootDir == null) {
      throw new IllegalStateException("You should Call MMKV.initialize() first.");
    }
    MMKV kv = instances.get(mmapID);
    if (kv == null) {
      kv = new MMKV(mmapID);
      instances.put(mmapID, kv);
    }
    return kv;
  }

  public boolean encode(String key, boolean value) {
    return put(key, value);
  }

  public boolean encode(String key, int value) {
    return put(key, value);
  }

  public boolean encode(String key, long value) {
    return put(key, value);
  }

  public boolean encode(String key, String value) {
    return put(key, value);
  }

  public boolean encode(String key, Set<String> value) {
    return put(key, value == null ? null : new LinkedHashSet<>(value));
  }

  public boolean decodeBool(String key, boolean defaultValue) {
    Object v = get(key);
    return v instanceof Boolean ? (Boolean) v : defaultValue;
  }

  public int decodeInt(String key, int defaultValue) {
    Object v = get(key);
    return v instanceof Number ? ((Number) v).intValue() : defaultValue;
  }

  public long decodeLong(String key, long defaultValue) {
    Object v = get(key);
    return v instanceof Number ? ((Number) v).longValue() : defaultValue;
  }

  public String decodeString(String key) {
    return decodeString(key, null);
  }

  public String decodeString(String key, String defaultValue) {
    Object v = get(key);
    return v instanceof String ? (String) v : defaultValue;
  }

  public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
    return decodeStringSet(key, defaultValue, HashSet.class);
  }

  /** The set in the class asked for (MMKV stores a set as the array of its items, in order). */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Set<String> decodeStringSet(String key, Set<String> defaultValue, Class<? extends Set> cls) {
    Object v = get(key);
    if (!(v instanceof Set)) {
      return defaultValue;
    }
    try {
      Set<String> set = cls.getDeclaredConstructor().newInstance();
      set.addAll((Set<String>) v);
      return set;
    } catch (ReflectiveOperationException e) {
      return defaultValue;
    }
  }

  public String getString(String key, String defValue) {
    return decodeString(key, defValue);
  }

  public MMKV putString(String key, String value) {
    put(key, value);
    return this;
  }

  public MMKV remove(String key) {
    removeValueForKey(key);
    return this;
  }

  public void removeValueForKey(String key) {
    put(key, null);
  }

  public synchronized String[] allKeys() {
    return values.isEmpty() ? null : values.keySet().toArray(new String[0]);
  }

  private synchronized Object get(String key) {
    return values.get(key);
  }

  /** A null value removes the key, as MMKV does. */
  private synchronized boolean put(String key, Serializable value) {
    if (value == null) {
      values.remove(key);
    } else {
      values.put(key, value);
    }
    return save();
  }

  @SuppressWarnings("unchecked")
  private synchronized void load() {
    file = new File(rootDir, id);
    values.clear();
    if (!file.isFile()) {
      return;
    }
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
      values.putAll((Map<String, Serializable>) in.readObject());
    } catch (Exception e) {
      // An unreadable file counts as an empty store, as a fresh install would be.
      values.clear();
    }
  }

  private boolean save() {
    File tmp = new File(file.getPath() + ".tmp");
    file.getParentFile().mkdirs();
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
      out.writeObject(values);
    } catch (Exception e) {
      return false;
    }
    return tmp.renameTo(file);
  }
}

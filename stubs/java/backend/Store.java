// Stand-in backend's data: named collections of records, loaded from the seed files in
// stubs/data/backend-seed/ (one per area), kept in memory; adds and deletes are seen by later reads
// until reset().
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private Map<String, List<Map<String, Object>>> collections;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;

    public Store() {
        reset();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        collections = new HashMap<>();
        for (String area : Api.AREAS) {
            String seed = "/backend-seed/" + area + ".json";
            try (Reader in = new InputStreamReader(Store.class.getResourceAsStream(seed), StandardCharsets.UTF_8)) {
                Map<String, List<Map<String, Object>>> records = new Gson().fromJson(in,
                        new TypeToken<Map<String, List<Map<String, Object>>>>() {
                        }.getType());
                records.forEach((name, list) -> list(name).addAll(list));
            } catch (Exception e) {
                throw new IllegalStateException(seed, e);
            }
        }
        uploads.clear();
    }

    /** The records of a collection, in order; an unknown name is an empty collection. */
    public synchronized List<Map<String, Object>> list(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first record whose field equals value, or null. */
    public synchronized Map<String, Object> find(String name, String field, String value) {
        for (Map<String, Object> record : list(name)) {
            if (value != null && value.equals(String.valueOf(record.get(field)))) {
                return record;
            }
        }
        return null;
    }

    /** Adds a record at the front (newest first) and gives it a new id under idField. */
    public synchronized Map<String, Object> add(String name, String idField, Map<String, Object> record) {
        record.put(idField, String.valueOf(nextId++));
        list(name).add(0, record);
        return record;
    }

    public synchronized boolean remove(String name, String field, String value) {
        return list(name).removeIf(r -> value != null && value.equals(String.valueOf(r.get(field))));
    }

    public synchronized String saveUpload(String oldName, byte[] data) {
        String fileName = "upload" + (nextId++) + "_" + oldName;
        uploads.put(fileName, data);
        return fileName;
    }

    public synchronized byte[] upload(String fileName) {
        return uploads.get(fileName);
    }
}

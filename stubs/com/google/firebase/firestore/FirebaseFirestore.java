// Stand-in for Cloud Firestore's FirebaseFirestore (Firebase not served): one in-process document store for the whole process,
// seeded from the classpath resource seed/firestore.json; tasks are real play-services Tasks; listener events come on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final Object LOCK = new Object();
    private static final Map<String, TreeMap<String, Map<String, Object>>> STORE = new HashMap<>();
    private static final List<Listener> LISTENERS = new ArrayList<>();
    private static final List<TaskCompletionSource<Void>> UNSENT = new ArrayList<>();
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final ObjectMapper MAPPER = mapper();
    private static boolean loaded, offline;

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /**
     * The app argument is ignored and every app shares one store, whereas the real client keeps a
     * separate Firestore instance for each FirebaseApp.
     */
    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        // Any path with a slash is refused, so a subcollection path such as "users/u1/posts" fails
        // here, while the real client accepts any collection path with an odd number of segments.
        if (path == null || path.isEmpty() || path.contains("/"))
            throw new IllegalArgumentException("Invalid collection path: " + path);
        return new CollectionReference(path);
    }

    public WriteBatch batch() {
        return new WriteBatch();
    }

    /** Offline, writes still apply locally and reach listeners, but their tasks wait until enableNetwork(). */
    public Task<Void> disableNetwork() {
        synchronized (LOCK) {
            offline = true;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> enableNetwork() {
        List<TaskCompletionSource<Void>> sent;
        synchronized (LOCK) {
            offline = false;
            sent = new ArrayList<>(UNSENT);
            UNSENT.clear();
        }
        for (TaskCompletionSource<Void> t : sent) t.setResult(null);
        return Tasks.forResult(null);
    }

    /** Tests only: drops every document and listener; the seed is loaded again on next use. */
    public static void resetForTests() {
        synchronized (LOCK) {
            for (Listener l : LISTENERS) l.active = false;
            LISTENERS.clear();
            STORE.clear();
            UNSENT.clear();
            loaded = offline = false;
        }
    }

    // ---- store ----

    static Map<String, Object> read(String collection, String id) {
        synchronized (LOCK) {
            load();
            TreeMap<String, Map<String, Object>> docs = STORE.get(collection);
            return docs == null ? null : docs.get(id);
        }
    }

    static List<QueryDocumentSnapshot> run(Query q) {
        synchronized (LOCK) {
            load();
            return snapshots(result(q));
        }
    }

    static Task<Void> commit(List<WriteBatch.Write> writes) {
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        boolean sent;
        synchronized (LOCK) {
            load();
            for (WriteBatch.Write w : writes) {
                TreeMap<String, Map<String, Object>> docs = STORE.computeIfAbsent(w.ref.collection, k -> new TreeMap<>());
                if (w.data == null) docs.remove(w.ref.id);
                else docs.put(w.ref.id, w.data);
            }
            for (Listener l : LISTENERS) l.update();
            sent = !offline;
            if (!sent) UNSENT.add(task);
        }
        if (sent) task.setResult(null);
        return task.getTask();
    }

    static ListenerRegistration listen(Query q, EventListener<QuerySnapshot> listener) {
        Listener l = new Listener(q, listener);
        synchronized (LOCK) {
            load();
            l.last = result(q);
            List<QueryDocumentSnapshot> docs = snapshots(l.last);
            List<DocumentChange> changes = new ArrayList<>();
            for (QueryDocumentSnapshot d : docs) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
            LISTENERS.add(l);
            l.post(new QuerySnapshot(docs, changes));
        }
        return l;
    }

    private static final class Listener implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        LinkedHashMap<String, Map<String, Object>> last;
        volatile boolean active = true;

        Listener(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        /** Called under LOCK after a commit: one event holding every document that entered, changed in or left the result. */
        void update() {
            LinkedHashMap<String, Map<String, Object>> now = result(query);
            List<DocumentChange> changes = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : last.entrySet())
                if (!now.containsKey(e.getKey()))
                    changes.add(new DocumentChange(DocumentChange.Type.REMOVED, new QueryDocumentSnapshot(e.getKey(), e.getValue())));
            for (Map.Entry<String, Map<String, Object>> e : now.entrySet()) {
                Map<String, Object> before = last.get(e.getKey());
                if (before == null || !before.equals(e.getValue()))
                    changes.add(new DocumentChange(before == null ? DocumentChange.Type.ADDED : DocumentChange.Type.MODIFIED,
                            new QueryDocumentSnapshot(e.getKey(), e.getValue())));
            }
            last = now;
            if (!changes.isEmpty()) post(new QuerySnapshot(snapshots(now), changes));
        }

        void post(QuerySnapshot snapshot) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // The error argument is always null here; the real client passes a
                // FirebaseFirestoreException with a null value when a listen fails, for example on
                // a permission error.
                if (active) listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (LOCK) {
                LISTENERS.remove(this);
            }
        }
    }

    private static LinkedHashMap<String, Map<String, Object>> result(Query q) {
        List<Map.Entry<String, Map<String, Object>>> hits = new ArrayList<>();
        TreeMap<String, Map<String, Object>> docs = STORE.get(q.collection);
        if (docs != null)
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) if (q.matches(e.getValue())) hits.add(e);
        hits.sort((a, b) -> q.compare(a.getValue(), b.getValue())); // stable: ties stay in document-id order
        LinkedHashMap<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : hits) out.put(e.getKey(), e.getValue());
        return out;
    }

    private static List<QueryDocumentSnapshot> snapshots(Map<String, Map<String, Object>> docs) {
        List<QueryDocumentSnapshot> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) list.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
        return list;
    }

    private static void load() {
        if (loaded) return;
        loaded = true;
        try (InputStream in = FirebaseFirestore.class.getClassLoader().getResourceAsStream("seed/firestore.json")) {
            if (in == null) return;
            Map<?, ?> seed = MAPPER.readValue(in, Map.class);
            for (Map.Entry<?, ?> coll : seed.entrySet()) {
                TreeMap<String, Map<String, Object>> docs = STORE.computeIfAbsent((String) coll.getKey(), k -> new TreeMap<>());
                for (Map.Entry<?, ?> doc : ((Map<?, ?>) coll.getValue()).entrySet())
                    docs.put((String) doc.getKey(), toDocument(doc.getValue()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed/firestore.json", e);
        }
    }

    // ---- values ----

    /** A model or map as a stored document: fields by @PropertyName, numbers as Long/Double, dates as Timestamp. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toDocument(Object data) {
        Object doc = normalize(data);
        if (!(doc instanceof Map)) throw new IllegalArgumentException("Invalid data. Data must be a Map or a suitable POJO object");
        return (Map<String, Object>) doc;
    }

    static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Timestamp || v instanceof Long || v instanceof Double)
            return v;
        if (v instanceof Integer || v instanceof Short || v instanceof Byte || v instanceof BigInteger) return ((Number) v).longValue();
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof Character) return v.toString();
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            // Keys that are not strings are turned into strings here, whereas the real client's
            // class mapper rejects maps with non-string keys.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            return m;
        }
        if (v instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object o : (Collection<?>) v) l.add(normalize(o));
            return l;
        }
        // Java arrays become lists here; the real client's class mapper refuses arrays and asks
        // for Lists instead.
        if (v.getClass().isArray()) {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < Array.getLength(v); i++) l.add(normalize(Array.get(v, i)));
            return l;
        }
        return normalize(MAPPER.convertValue(v, Object.class)); // a model: Jackson, honouring @PropertyName
    }

    /** Equality for filters; a seeded date given as epoch millis equals the same instant as a Timestamp/Date. */
    static boolean same(Object a, Object b) {
        // A Timestamp and a number of epoch milliseconds count as equal here, unlike real
        // Firestore, where timestamps and numbers never compare equal.
        if (a instanceof Timestamp) a = ((Timestamp) a).toDate().getTime();
        if (b instanceof Timestamp) b = ((Timestamp) b).toDate().getTime();
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(a, b);
    }

    /** Order for orderBy: null < booleans < numbers and dates < strings < anything else. */
    @SuppressWarnings("unchecked")
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (ra == 1) return Boolean.compare((Boolean) a, (Boolean) b);
        if (ra == 2) return Double.compare(number(a), number(b));
        if (ra == 3) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        // Numbers and Timestamps share one rank and are mixed by epoch milliseconds, and arrays,
        // maps and other values all tie; real Firestore sorts every number before every timestamp
        // and gives arrays and maps an order of their own.
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number || v instanceof Timestamp ? 2 : v instanceof String ? 3 : 4;
    }

    private static double number(Object v) {
        return v instanceof Timestamp ? ((Timestamp) v).toDate().getTime() : ((Number) v).doubleValue();
    }

    private static ObjectMapper mapper() {
        ObjectMapper m = new ObjectMapper();
        // Only @PropertyName is read, and only when writing; @Exclude, @DocumentId and
        // @ServerTimestamp get no special handling here, unlike the real class mapper.
        m.setAnnotationIntrospector(new JacksonAnnotationIntrospector() {
            @Override
            public com.fasterxml.jackson.databind.PropertyName findNameForSerialization(Annotated a) {
                PropertyName p = a.getAnnotation(PropertyName.class);
                return p != null ? com.fasterxml.jackson.databind.PropertyName.construct(p.value()) : super.findNameForSerialization(a);
            }
        });
        m.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        SimpleModule dates = new SimpleModule();
        dates.addSerializer(Date.class, new StdSerializer<Date>(Date.class) {
            @Override
            public void serialize(Date d, JsonGenerator g, SerializerProvider p) throws IOException {
                g.writeEmbeddedObject(new Timestamp(d)); // kept as an object, as Firestore stores dates
            }
        });
        dates.addSerializer(Timestamp.class, new StdSerializer<Timestamp>(Timestamp.class) {
            @Override
            public void serialize(Timestamp t, JsonGenerator g, SerializerProvider p) throws IOException {
                g.writeEmbeddedObject(t);
            }
        });
        m.registerModule(dates);
        return m;
    }
}

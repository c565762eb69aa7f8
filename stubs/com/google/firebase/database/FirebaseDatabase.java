// Stand-in for Firebase Realtime Database (Firebase not served): one in-process JSON tree for the whole process, seeded from the
// classpath resource seed/rtdb.json; value/child listeners and transaction results are delivered on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final Object LOCK = new Object();
    private static final Comparator<String> KEYS = FirebaseDatabase::compareKeys;
    private static final List<Reg> REGS = new ArrayList<>();
    private static final List<Reg> PENDING = new ArrayList<>();
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES).disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
    private static Object root; // immutable: a write copies the maps along its path
    private static boolean loaded;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * The app argument is ignored and every app shares the one tree, whereas the real client keeps
     * a separate database instance for each FirebaseApp.
     */
    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(List.of());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path(path));
    }

    /** Tests only: drops the tree and every listener; the seed is loaded again on next use. */
    public static void resetForTests() {
        synchronized (LOCK) {
            for (Reg r : REGS) r.active = false;
            REGS.clear();
            PENDING.clear();
            root = null;
            loaded = false;
        }
    }

    // ---- tree ----

    static List<String> path(String p) {
        List<String> out = new ArrayList<>();
        for (String s : p.split("/")) {
            if (s.isEmpty()) continue;
            key(s);
            out.add(s);
        }
        return out;
    }

    private static String key(String k) {
        if (k.isEmpty() || k.chars().anyMatch(c -> ".#$[]/".indexOf(c) >= 0 || c < 32 || c == 127))
            throw new DatabaseException("Invalid Firebase Database path: " + k
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        return k;
    }

    private static Object node(List<String> path) {
        load();
        Object n = root;
        for (String part : path) n = n instanceof Map ? ((Map<?, ?>) n).get(part) : null;
        return n;
    }

    static void write(List<String> path, Object value) {
        synchronized (LOCK) {
            load();
            root = with(root, path, 0, value);
            List<Runnable> events = new ArrayList<>();
            for (Reg r : REGS) if (r.started && r.active) r.diff(events);
            if (!events.isEmpty()) post(() -> events.forEach(Runnable::run));
        }
    }

    @SuppressWarnings("unchecked")
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> m = new TreeMap<>(KEYS);
        if (node instanceof Map) m.putAll((Map<String, Object>) node);
        Object child = with(m.get(path.get(i)), path, i + 1, value);
        if (child == null) m.remove(path.get(i));
        else m.put(path.get(i), child);
        return m.isEmpty() ? null : m; // parents left without children disappear
    }

    /**
     * doTransaction is called exactly once, on the calling thread, with the stored value; the real
     * client may call it several times, starting from a cached or null value, and runs it again
     * when the server's value differs.
     */
    static void transaction(List<String> path, Transaction.Handler handler) {
        DatabaseError error = null;
        boolean committed = false;
        Object result;
        synchronized (LOCK) {
            MutableData data = new MutableData(node(path));
            try {
                Transaction.Result r = handler.doTransaction(data);
                if (r != null && r.success) {
                    write(path, (r.data != null ? r.data : data).value);
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = DatabaseError.fromException(e);
            }
            result = node(path);
        }
        DatabaseError e = error;
        boolean ok = committed;
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), result);
        post(() -> handler.onComplete(e, ok, snapshot));
    }

    private static void load() {
        if (loaded) return;
        loaded = true;
        try (InputStream in = FirebaseDatabase.class.getClassLoader().getResourceAsStream("seed/rtdb.json")) {
            if (in != null) root = normalize(MAPPER.readValue(in, Object.class));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed/rtdb.json", e);
        }
    }

    // ---- listeners ----

    private static final class Reg {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        final boolean once;
        Object last;
        boolean started;
        volatile boolean active = true;

        Reg(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
            this.query = query;
            this.value = value;
            this.child = child;
            this.once = once;
        }

        /** Under LOCK: adds the events between the last delivered view and now. */
        @SuppressWarnings("unchecked")
        void diff(List<Runnable> events) {
            Object node = node(query.path);
            if (child != null) {
                LinkedHashMap<String, Object> now = query.window(node);
                Map<String, Object> before = started ? (Map<String, Object>) last : Collections.emptyMap();
                for (Map.Entry<String, Object> e : before.entrySet())
                    if (!now.containsKey(e.getKey())) {
                        DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                        events.add(() -> { if (active) child.onChildRemoved(s); });
                    }
                String prev = null;
                // Only added, changed and removed events are produced; a child whose place in the
                // query order changes gets no onChildMoved, which the real client would send.
                for (Map.Entry<String, Object> e : now.entrySet()) {
                    DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                    String p = prev;
                    if (!before.containsKey(e.getKey())) events.add(() -> { if (active) child.onChildAdded(s, p); });
                    else if (!Objects.equals(before.get(e.getKey()), e.getValue()))
                        events.add(() -> { if (active) child.onChildChanged(s, p); });
                    prev = e.getKey();
                }
                last = now;
            } else {
                // Value listeners here never receive onCancelled, which the real client calls when
                // a read is refused.
                Object now = query.view(node);
                if (!started || !Objects.equals(now, last)) {
                    DataSnapshot s = new DataSnapshot(query.path.isEmpty() ? null : query.path.get(query.path.size() - 1), now);
                    events.add(() -> {
                        if (!active) return;
                        if (once) unregister(this);
                        value.onDataChange(s);
                    });
                }
                last = now;
            }
            started = true;
        }
    }

    static void register(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
        synchronized (LOCK) {
            Reg r = new Reg(query, value, child, once);
            REGS.add(r);
            PENDING.add(r);
            post(FirebaseDatabase::flush); // the first flush serves every registration made before it runs
        }
    }

    /** First data for new listeners: every child event before any value event, as on a first sync. */
    private static void flush() {
        List<Runnable> events = new ArrayList<>();
        synchronized (LOCK) {
            for (Reg r : PENDING) if (r.active && r.child != null) r.diff(events);
            for (Reg r : PENDING) if (r.active && r.value != null) r.diff(events);
            PENDING.clear();
        }
        events.forEach(Runnable::run);
    }

    static void unregister(Query at, Object listener) {
        synchronized (LOCK) {
            for (Iterator<Reg> it = REGS.iterator(); it.hasNext(); ) {
                Reg r = it.next();
                if ((r.value == listener || r.child == listener) && r.query.path.equals(at.path)
                        && (at.isDefault() || r.query.spec().equals(at.spec()))) {
                    r.active = false;
                    it.remove();
                    PENDING.remove(r);
                }
            }
        }
    }

    private static void unregister(Reg r) {
        synchronized (LOCK) {
            r.active = false;
            REGS.remove(r);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- values ----

    /** Stored form: maps (keys checked, nulls dropped, empty = absent), lists as index-keyed maps, Long, Double, String, Boolean. */
    static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Double || v instanceof Float || v instanceof BigDecimal) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.2e18 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Character) return v.toString();
        TreeMap<String, Object> m = new TreeMap<>(KEYS);
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) put(m, key(String.valueOf(e.getKey())), e.getValue());
        } else if (v instanceof Collection) {
            int i = 0;
            for (Object o : (Collection<?>) v) put(m, String.valueOf(i++), o);
        } else if (v.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(v); i++) put(m, String.valueOf(i), Array.get(v, i));
        } else {
            return normalize(MAPPER.convertValue(v, Object.class)); // a model: public fields/getters (Jackson names)
        }
        return m.isEmpty() ? null : m;
    }

    private static void put(Map<String, Object> m, String k, Object v) {
        Object n = normalize(v);
        if (n != null) m.put(k, n);
    }

    /** Read form: Map (or List when all keys are indexes and more than half of 0..max are present) and leaves. */
    static Object toJava(Object v) {
        if (!(v instanceof Map)) return v;
        Map<?, ?> m = (Map<?, ?>) v;
        int max = -1;
        for (Object k : m.keySet()) {
            Integer i = intKey((String) k);
            if (i == null || i < 0) { max = Integer.MAX_VALUE; break; }
            max = Math.max(max, i);
        }
        if (max < 2 * m.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<?, ?> e : m.entrySet()) list.set(Integer.parseInt((String) e.getKey()), toJava(e.getValue()));
            return list;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) out.put((String) e.getKey(), toJava(e.getValue()));
        return out;
    }

    static <T> T toJava(Object v, Class<T> type) {
        Object j = toJava(v);
        try {
            return j == null ? null : MAPPER.convertValue(j, type);
        } catch (IllegalArgumentException e) {
            throw new DatabaseException("Failed to convert value to " + type.getName(), e);
        }
    }

    /** Keys that are 32-bit integers first (numerically), then the rest as strings. */
    static int compareKeys(String a, String b) {
        Integer ia = intKey(a), ib = intKey(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    }

    private static Integer intKey(String k) {
        if (!k.matches("-?(0|[1-9][0-9]{0,9})") || k.equals("-0")) return null;
        long l = Long.parseLong(k);
        return l < Integer.MIN_VALUE || l > Integer.MAX_VALUE ? null : (int) l;
    }

    /** orderByChild order: missing/null < false < true < numbers < strings < objects. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (ra == 3) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (ra == 4) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : Boolean.FALSE.equals(v) ? 1 : Boolean.TRUE.equals(v) ? 2 : v instanceof Number ? 3 : v instanceof String ? 4 : 5;
    }
}

// Stand-in for Firestore's Query (Firebase not served): equality / array-contains filters and ordering over the in-process store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each where or orderBy call returns a new Query with one more filter or order, and matches and
 * compare apply them to document maps, reading dotted field paths. get() runs at once and returns
 * an already completed task, unlike Firestore, whose get() completes later.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    record Filter(String field, boolean arrayContains, Object value) { }

    record Order(String field, boolean descending) { }

    private static final Object MISSING = new Object();

    final String collection;
    final List<Filter> filters;
    final List<Order> orders;

    Query(String collection) {
        this(collection, List.of(), List.of());
    }

    private Query(String collection, List<Filter> filters, List<Order> orders) {
        this.collection = collection;
        this.filters = filters;
        this.orders = orders;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(new Filter(field, false, FirebaseFirestore.normalize(value)));
    }

    public Query whereArrayContains(String field, Object value) {
        return where(new Filter(field, true, FirebaseFirestore.normalize(value)));
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> o = new ArrayList<>(orders);
        o.add(new Order(field, direction == Direction.DESCENDING));
        return new Query(collection, filters, o);
    }

    /** One read of the matching documents; every one is reported as ADDED. */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = FirebaseFirestore.run(this);
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot d : docs) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
        return Tasks.forResult(new QuerySnapshot(docs, changes));
    }

    /** First event: every matching document as ADDED; then one event per commit that changes the result. On the main looper. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return FirebaseFirestore.listen(this, listener);
    }

    private Query where(Filter f) {
        List<Filter> list = new ArrayList<>(filters);
        list.add(f);
        return new Query(collection, list, orders);
    }

    boolean matches(Map<String, Object> doc) {
        for (Filter f : filters) {
            Object v = field(doc, f.field);
            if (f.arrayContains) {
                if (!(v instanceof List) || ((List<?>) v).stream().noneMatch(e -> FirebaseFirestore.same(e, f.value))) return false;
            } else if (v == MISSING || !FirebaseFirestore.same(v, f.value)) {
                return false;
            }
        }
        for (Order o : orders) if (field(doc, o.field) == MISSING) return false; // orderBy leaves out documents without the field
        return true;
    }

    int compare(Map<String, Object> a, Map<String, Object> b) {
        for (Order o : orders) {
            int c = FirebaseFirestore.compareValues(field(a, o.field), field(b, o.field));
            if (c != 0) return o.descending ? -c : c;
        }
        return 0;
    }

    private static Object field(Map<String, Object> doc, String path) {
        Object v = doc;
        for (String part : path.split("\\.")) {
            if (!(v instanceof Map) || !((Map<?, ?>) v).containsKey(part)) return MISSING;
            v = ((Map<?, ?>) v).get(part);
        }
        return v;
    }
}

// Stand-in for Forge's ordered map whose keys are the same key when their identity is equal.
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final Function<K, ?> identity;
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();

    public MutableHashedLinkedMap(Function<K, ?> identity) {
        this.identity = identity;
    }

    public void put(K key, V value) {
        remove(key);
        entries.add(Map.entry(key, value));
    }

    /** Inserts right after the anchor; fails when the anchor is not in the map. */
    public void putAfter(K after, K key, V value) {
        remove(key);
        int index = indexOf(after);
        if (index < 0) {
            throw new IllegalArgumentException("The anchor " + identity.apply(after) + " is not in the map");
        }
        entries.add(index + 1, Map.entry(key, value));
    }

    private void remove(K key) {
        int index = indexOf(key);
        if (index >= 0) {
            entries.remove(index);
        }
    }

    private int indexOf(K key) {
        for (int i = 0; i < entries.size(); i++) {
            if (Objects.equals(identity.apply(entries.get(i).getKey()), identity.apply(key))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return entries.iterator();
    }
}

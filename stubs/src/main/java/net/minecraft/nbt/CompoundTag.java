// Stand-in for Minecraft's CompoundTag (not the real game): a map of named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    /** putBoolean: stored as a byte, as Minecraft does. */
    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Number n && n.byteValue() != 0;
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public float m_128457_(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0.0F;
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public UUID m_128342_(String key) {
        // Gives null when the key holds no UUID, where Minecraft's getUUID throws.
        return values.get(key) instanceof UUID u ? u : null;
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof UUID;
    }

    /** put: returns the tag that was there before, or null. */
    public Tag m_128365_(String key, Tag value) {
        Object old = values.put(key, value);
        // Plain values such as ints are kept unwrapped here, so putting over one returns null,
        // while Minecraft returns the old tag.
        return old instanceof Tag t ? t : null;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /** contains(key, type): type ids as Minecraft's (1 byte, 3 int, 4 long, 5 float, 8 string, 10 compound, 11 int array/UUID, 99 any number). */
    public boolean m_128425_(String key, int type) {
        int id = typeOf(values.get(key));
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    /** Host: a deep copy. */
    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        values.forEach((k, v) -> c.values.put(k, v instanceof CompoundTag t ? t.copy() : v));
        return c;
    }

    private static int typeOf(Object v) {
        if (v instanceof Byte) return 1;
        if (v instanceof Integer) return 3;
        if (v instanceof Long) return 4;
        if (v instanceof Float) return 5;
        if (v instanceof String) return 8;
        if (v instanceof CompoundTag) return 10;
        if (v instanceof UUID) return 11;
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Prints Java map form like {Count=3}, not Minecraft's SNBT like {Count:3}.
        return values.toString();
    }
}

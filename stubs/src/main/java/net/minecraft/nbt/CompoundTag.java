// Stand-in for Minecraft's CompoundTag: named values of NBT's types.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128350_(String key, float value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void put(String key, CompoundTag value) { values.put(key, value); }

    /** Whether the key holds a value of the NBT type id (1 byte, 3 int, 5 float, 8 string, 10 compound, 99 any number). */
    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        int id = value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Float ? 5
                : value instanceof String ? 8 : value instanceof CompoundTag ? 10 : 0;
        return value != null && (type == 99 ? value instanceof Number : id == type);
    }

    public int m_128451_(String key) { return values.get(key) instanceof Number number ? number.intValue() : 0; }
    public float m_128457_(String key) { return values.get(key) instanceof Number number ? number.floatValue() : 0F; }
    /**
     * Tests the whole int, so 256 reads true here, while Minecraft tests only the low byte and
     * gets false.
     */
    public boolean m_128471_(String key) { return m_128451_(key) != 0; }
    public String getString(String key) { return values.get(key) instanceof String text ? text : ""; }
    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }

    @Override public boolean equals(Object other) { return other instanceof CompoundTag tag && values.equals(tag.values); }
    @Override public int hashCode() { return values.hashCode(); }
    /**
     * Prints Java map form such as {a=1}, not Minecraft's SNBT such as {a:1b}.
     */
    @Override public String toString() { return values.toString(); }
}

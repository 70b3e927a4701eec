package jsonobjects

import jsonvalues.JsonString

/**
 * A JSON object; ordered keeps its members in the order they were put.
 */
class JsonObject(ordered: Boolean) {
    private val members: MutableMap<String, JsonString> = if (ordered) LinkedHashMap() else HashMap()

    fun put(key: String, value: JsonString): JsonObject {
        members[key] = value
        return this
    }

    override fun toString(): String =
        members.entries.joinToString(",", "{", "}") { (key, value) -> "${JsonString(key)}:$value" }
}

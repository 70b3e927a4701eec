package jsonvalues

import org.json.JSONObject

/**
 * A JSON string value.
 */
class JsonString(val value: String) {
    override fun toString(): String = JSONObject.quote(value)
}

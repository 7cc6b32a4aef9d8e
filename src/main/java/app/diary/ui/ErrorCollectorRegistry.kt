/*
 * Keeps one ErrorCollector per tag id and a map of string fields per card id, and guards each map
 * with its own lock. Both lookups refresh the collector's baseErrors from the parsed data and
 * notify its observers before returning it.
 */
package app.diary.ui

import app.diary.model.ParsedData
import app.diary.tags.Tag

// Both kinds start out with empty maps
class ErrorCollectorRegistry(kind: Int) {
    private val collectorsByTag = mutableMapOf<String, ErrorCollector>()
    private val cardFields = mutableMapOf<String, MutableMap<String, String>>()

    /**
     * Creates the collector the first time a tag id is seen; null data resets baseErrors to an
     * empty list instead of keeping the old ones.
     */
    fun getCollector(data: ParsedData?, tag: Tag): ErrorCollector {
        synchronized(collectorsByTag) {
            val collector = collectorsByTag.getOrPut(tag.id) {
                ErrorCollector()
            }
            val tagErrors = data?.errors ?: emptyList()
            collector.baseErrors = tagErrors
            collector.notifyObservers()
            return collector
        }
    }

    /**
     * Works like getCollector but never creates a collector; an unknown tag id returns null and
     * changes nothing.
     */
    fun findCollector(data: ParsedData?, tag: Tag): ErrorCollector? {
        synchronized(collectorsByTag) {
            val collector = collectorsByTag[tag.id]
            if (collector != null) {
                val tagErrors = data?.errors ?: emptyList()
                collector.baseErrors = tagErrors
                collector.notifyObservers()
            }
            return collector
        }
    }

    /**
     * A repeated key for the same card overwrites the earlier value.
     */
    fun putCardField(cardId: String, key: String, value: String) {
        synchronized(cardFields) {
            cardFields.getOrPut(cardId) { mutableMapOf() }[key] = value
        }
    }
}

/*
 * Maps a pair to one string: key, colon, space, then value.
 */
package text.format

import functional.Mapper

class KeyValueFormatter : Mapper<KeyValue, String> {
    override fun apply(pair: KeyValue): String {
        return pair.key + ": " + pair.value
    }

}

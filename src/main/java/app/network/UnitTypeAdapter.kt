package app.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

object UnitTypeAdapter : TypeAdapter<Unit>() {
    /**
     * Writes nothing for Unit.
     */
    override fun write(out: JsonWriter, value: Unit?) {
        //no op
    }

    /**
     * Exceptions from skipValue are swallowed, so reading always yields Unit.
     */
    override fun read(jsonReader: JsonReader): Unit {
        try {
            jsonReader.skipValue()
        } catch (e: java.lang.Exception) {
            //no op
        }
        return Unit
    }
}

/*
 * Supplies shared date and time formatters and serializes four date-time classes for Gson and
 * Retrofit. Both factories ask adaptersFor for a FunctionTypeAdapter keyed by the exact raw class.
 * On no match, Gson falls through to the next factory and Retrofit gets null, so its other
 * converters apply. The formatters are built as a chain: dateTimeFormatter appends
 * localDateFormatter and timeFormatter, zonedDateTimeFormatter appends dateTimeFormatter, and the
 * fixed set follows the same pattern. Each formatter must therefore stay declared after the ones
 * it appends.
 */
package com.solretia.weenergies.utils

import app.common.DateFormatter3
import app.common.DateToStringMapper
import app.common.FunctionTypeAdapter
import app.common.LocalDateParser
import app.common.LocalDateTimeParser
import app.common.TimeFormatter
import app.common.TimeParser
import app.common.TimestampFormatter
import app.common.ZonedDateTimeParser
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.ResolverStyle
import org.threeten.bp.format.SignStyle
import org.threeten.bp.temporal.ChronoField
import retrofit2.Converter
import retrofit2.Retrofit
import y.c.a.e_2
import y.c.a.f
import y.c.a.g
import y.c.a.s_2
import y.c.a.t.n_2
import java.lang.reflect.Type
import java.util.Locale
import y.c.a.u.n
import y.c.a.u.q

class DateTypesSerialization {

    companion object DateTypeResolver {

        /**
         * For a matched raw class it returns that FunctionTypeAdapter through an unchecked cast to
         * TypeAdapter<T>. For any other class, getDelegateAdapter skips this factory and returns
         * the next one's adapter, so other types keep their usual Gson handling.
         */
        @JvmField
        val dateTypeAdapterFactory: TypeAdapterFactory = object : TypeAdapterFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
                val type = adaptersFor(typeToken.rawType) as TypeAdapter<T>?
                return type ?: gson.getDelegateAdapter(this, typeToken)
            }
        }

        @JvmField
        val dateConverterFactory: Converter.Factory = object : Converter.Factory() {
            override fun stringConverter(
                type: Type,
                annotations: Array<out Annotation>,
                retrofit: Retrofit
            ): Converter<*, String>? {
                // Only a plain Class can match; a parameterized Type fails the safe cast and
                // becomes null, and adaptersFor(null) returns null. The matched adapter's
                // converter then supplies the String form Retrofit uses for parameters such as
                // @Query and @Path.
                val converter = adaptersFor(type as? Class<*>)
                return converter?.converter
            }
        }

        /**
         * The ID "Z" gives the zero UTC offset.
         */
        @JvmField
        val utcZone: ZoneId = ZoneId.of("Z")

        @JvmField
        val chicagoZone: ZoneId = ZoneId.of("America/Chicago")

        /**
         * Year has exactly four digits, while month and day take one or two, so both 5 and 05
         * parse as the month. STRICT resolution rejects impossible values such as day 31 in month
         * 4.
         */
        @JvmField
        val localDateFormatter = DateTimeFormatterBuilder().run {
            appendValue(ChronoField.YEAR, 4)
            appendLiteral('-')
            appendValue(ChronoField.MONTH_OF_YEAR, 1, 2, SignStyle.NORMAL)
            appendLiteral('-')
            appendValue(ChronoField.DAY_OF_MONTH, 1, 2, SignStyle.NORMAL)
            toFormatter().withLocale(Locale.US).withResolverStyle(ResolverStyle.STRICT).withChronology(n_2.INSTANCE)
        }

        /**
         * Hour takes one or two digits and minute exactly two. appendFraction with widths 0 to 9
         * and a decimal point accepts anything from no fraction up to nine digits after the point.
         */
        @JvmField
        val timeFormatter = DateTimeFormatterBuilder().run {
            appendValue(ChronoField.HOUR_OF_DAY, 1, 2, SignStyle.NORMAL)
            appendLiteral(':')
            appendValue(ChronoField.MINUTE_OF_HOUR, 2)
            q()
            appendLiteral(':')
            appendValue(ChronoField.SECOND_OF_MINUTE, 2)
            q()
            appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true)
            q()
            n()
            toFormatter().withLocale(Locale.US).withResolverStyle(ResolverStyle.STRICT)
        }

        @JvmField
        val dateTimeFormatter = DateTimeFormatterBuilder().run {
            // Case-insensitive parsing is set before the elements it governs, so a lower-case 't'
            // separator also matches.
            parseCaseInsensitive()
            append(localDateFormatter)
            q()
            appendLiteral('T')
            append(timeFormatter)
            toFormatter().withLocale(Locale.US).withResolverStyle(ResolverStyle.STRICT).withChronology(n_2.INSTANCE)
        }

        @JvmField
        val zonedDateTimeFormatter = DateTimeFormatterBuilder().run {
            append(dateTimeFormatter)
            q()
            n()
            toFormatter()
                .run {
                    // A zone of chicagoZone on the built formatter is kept; any other zone,
                    // including none, is replaced by withZone(chicagoZone). That makes Chicago the
                    // override zone for both parsing and formatting.
                    if (zone == chicagoZone) { this } else withZone(chicagoZone)
                }
                .withLocale(Locale.US)
                .withResolverStyle(ResolverStyle.STRICT)
                .withChronology(n_2.INSTANCE)
        }

        @JvmField
        val fixedDateFormatter = DateTimeFormatterBuilder().run {
            appendValue(ChronoField.YEAR, 4)
            appendLiteral('-')
            appendValue(ChronoField.MONTH_OF_YEAR, 2)
            appendLiteral('-')
            appendValue(ChronoField.DAY_OF_MONTH, 2)
            toFormatter().withLocale(Locale.US).withChronology(n_2.INSTANCE)
        }

        @JvmField
        val fixedTimeFormatter = DateTimeFormatterBuilder().run {
            appendValue(ChronoField.HOUR_OF_DAY, 2)
            appendLiteral(':')
            appendValue(ChronoField.MINUTE_OF_HOUR, 2)
            appendLiteral(':')
            appendValue(ChronoField.SECOND_OF_MINUTE, 2)
            appendFraction(ChronoField.MILLI_OF_SECOND, 3, 3, true)
            toFormatter().withLocale(Locale.US)
        }

        @JvmField
        val fixedDateTimeFormatter = DateTimeFormatterBuilder().run {
            parseCaseInsensitive()
            append(fixedDateFormatter)
            appendLiteral('T')
            append(fixedTimeFormatter)
            toFormatter().withLocale(Locale.US).withChronology(n_2.INSTANCE)
        }

        @JvmField
        val fixedInstantFormatter = DateTimeFormatterBuilder().run {
            append(fixedDateTimeFormatter)
            n()
            toFormatter().withLocale(Locale.US).withChronology(n_2.INSTANCE)
        }

        /**
         * Matches by class equality only, so subclasses and null fall through to else and yield
         * null. Each call builds a new FunctionTypeAdapter pairing two objects for that class.
         */
        private fun adaptersFor(c: Class<*>?): FunctionTypeAdapter<*>? = when (c) {
            e_2::class.java -> FunctionTypeAdapter(
                LocalDateParser,
                DateFormatter3
            )

            f::class.java -> FunctionTypeAdapter(
                LocalDateTimeParser,
                DateToStringMapper
            )

            g::class.java -> FunctionTypeAdapter(
                TimeParser,
                TimeFormatter
            )

            s_2::class.java -> FunctionTypeAdapter(
                ZonedDateTimeParser,
                TimestampFormatter
            )
            else -> null
        }
    }

}

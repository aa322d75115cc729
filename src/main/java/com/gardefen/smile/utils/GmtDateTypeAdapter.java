package com.gardefen.smile.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * GMT Date type adapter extension.
 */
public class GmtDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    @Override
    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        // Writes ISO 8601 text with milliseconds, always in UTC with a Z offset.
        DateTimeFormatter formatter = ISODateTimeFormat.dateTime().withZoneUTC();

        return new JsonPrimitive(formatter.print(new DateTime(date)));
    }

    @Override
    public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // Reads the text's own offset, UTC when it has none, so the instant matches what serialize
        // wrote whatever the device's time zone.
        DateTimeFormatter formatter = ISODateTimeFormat.dateTimeParser().withZoneUTC();

        return formatter.parseDateTime(jsonElement.getAsString()).toDate();
    }
}

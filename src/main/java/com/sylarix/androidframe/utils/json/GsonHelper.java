package com.sylarix.androidframe.utils.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * JSON text to beans and back, with Gson.
 */
public class GsonHelper {

    /** Numbers as Gson reads them: malformed values fail. */
    public static final int MODE_STRICT = 0;
    /** Empty or malformed numbers (the server sends "" for missing ones) read as 0. */
    public static final int MODE_LENIENT_NUMBERS = 1;

    private static final GsonHelper INSTANCE = new GsonHelper();

    private Gson gson = new Gson();

    private GsonHelper() {
    }

    public static GsonHelper getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }

    public void setMode(int mode) {
        if (mode == MODE_LENIENT_NUMBERS) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(int.class, new LenientNumber('i'))
                    .registerTypeAdapter(Integer.class, new LenientNumber('i'))
                    .registerTypeAdapter(long.class, new LenientNumber('l'))
                    .registerTypeAdapter(Long.class, new LenientNumber('l'))
                    .registerTypeAdapter(double.class, new LenientNumber('d'))
                    .registerTypeAdapter(Double.class, new LenientNumber('d'))
                    .registerTypeAdapter(float.class, new LenientNumber('f'))
                    .registerTypeAdapter(Float.class, new LenientNumber('f'))
                    .create();
        } else {
            gson = new Gson();
        }
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T parseObject(String json, Class<T> type) {
        return fromJson(json, type);
    }

    /** A JSON array as a list of the element type. */
    @SuppressWarnings("unchecked")
    public <T> List<T> fromJsonList(String json, Class<T> elementType) {
        return (List<T>) gson.fromJson(json, TypeToken.getParameterized(List.class, elementType).getType());
    }

    public <T> List<T> parseList(String json, Class<T> elementType) {
        return fromJsonList(json, elementType);
    }

    public <T> List<T> jsonToList(String json, Class<T> elementType) {
        return fromJsonList(json, elementType);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /**
     * Reads a number, or a string holding one, as the field's type (kind 'i' int, 'l' long,
     * 'd' double, 'f' float); "" and malformed text give 0, JSON null gives null.
     */
    private static class LenientNumber extends TypeAdapter<Number> {
        private final char kind;

        LenientNumber(char kind) {
            this.kind = kind;
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String text = in.nextString().trim();
            if (kind == 'l') {
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException e) {
                    // Not a plain integer: read below as a decimal.
                }
            }
            double value;
            try {
                value = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                value = 0;
            }
            switch (kind) {
                case 'i':
                    return (int) value;
                case 'l':
                    return (long) value;
                case 'f':
                    return (float) value;
                default:
                    return value;
            }
        }
    }
}

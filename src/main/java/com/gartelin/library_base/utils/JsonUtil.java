package com.gartelin.library_base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class JsonUtil {
    public static Gson sGson = new GsonBuilder().disableHtmlEscaping().create();

    public static <T> T fromJson(String content, Type type) {
        return sGson.fromJson(content, type);
    }

    public static <T> T fromJson(String content, Class<T> cls) {
        return sGson.fromJson(content, cls);
    }

    public static <T> T fromJson(File f, Type type) throws IOException {
        // try-with-resources closes the file stream; no charset is given, so the platform default
        // charset is used for decoding.
        try (Reader reader = new InputStreamReader(new FileInputStream(f))) {
            return sGson.fromJson(reader, type);
        }
    }

    public static <T> T fromJson(InputStream in, Type type) throws FileNotFoundException, UnsupportedEncodingException {
        // The caller keeps ownership of the stream: neither the reader nor the stream is closed
        // here.
        Reader reader = new InputStreamReader(in);
        return sGson.fromJson(reader, type);
    }

    public static String toJson(Object obj) {
        // sGson is public and not final, so it can be reassigned; if it is null, this fixed
        // message comes back instead of JSON.
        if(sGson == null) {
            return "sGson is null";
        }
        return sGson.toJson(obj);
    }
}

// Stands for Gson under its obfuscated name: hands on to the served com.google.gson.Gson.
package f.i.b;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class f_2 {
    private final Gson gson;

    public f_2() { this(new Gson()); }

    f_2(Gson gson) { this.gson = gson; }

    public <T> T n(String json, Class<T> classOfT) { return gson.fromJson(json, classOfT); }

    public <T> T o(String json, Type typeOfT) { return gson.fromJson(json, typeOfT); }

    public String z(Object src) { return gson.toJson(src); }
}

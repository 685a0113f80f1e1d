// Stands for GsonBuilder under its obfuscated name: hands on to the served com.google.gson.GsonBuilder.
package f.i.b;

import com.google.gson.GsonBuilder;

public class g_2 {
    private final GsonBuilder builder = new GsonBuilder();

    public g_2 o() {
        builder.disableHtmlEscaping();
        return this;
    }

    public f_2 d() { return new f_2(builder.create()); }
}

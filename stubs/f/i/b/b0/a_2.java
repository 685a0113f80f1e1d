// Stands for Gson's TypeToken under its obfuscated name: h() gives the type argument of the subclass.
package f.i.b.b0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    protected a_2() {
    }

    public Type h() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}

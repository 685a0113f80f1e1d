// Gson's TypeToken under the package f.i.b.b0 that a Kotlin file imports: the served class by alias.
package f.i.b.b0

typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>

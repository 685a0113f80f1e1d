// Gson's classes under the package f.i.b that some Kotlin files import: the served classes by alias.
package f.i.b

typealias Gson = com.google.gson.Gson
typealias GsonBuilder = com.google.gson.GsonBuilder
typealias JsonElement = com.google.gson.JsonElement
typealias o_2 = com.google.gson.JsonObject

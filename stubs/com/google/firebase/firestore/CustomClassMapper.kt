// Stands for Firestore's object mapping (com.google.firebase.firestore.util.CustomClassMapper):
// beans become maps of their getters, honouring @PropertyName and @Exclude, and maps become
// beans through setters or, for read-only properties, their fields, as Firestore does.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.concurrent.ConcurrentHashMap

internal object CustomClassMapper {
    /** A value with no stored form (a date object, a context…): its property is left out. */
    private val SKIP = Any()

    private class Bean(val getters: Map<String, Method>, val setters: Map<String, Method>, val fields: Map<String, Field>)

    private val beans = ConcurrentHashMap<Class<*>, Bean>()

    /** The stored form: null, String, Boolean, Long, Double, List or Map. */
    fun serialize(o: Any?): Any? = when (o) {
        null, is String, is Boolean -> o
        is Int, is Long, is Short, is Byte -> (o as Number).toLong()
        is Number -> o.toDouble()
        is Char -> o.toString()
        is Enum<*> -> o.name
        is Map<*, *> -> o.entries.associate { it.key.toString() to serialize(it.value) }.filterValues { it !== SKIP }
        is Iterable<*> -> o.map(::serialize).filter { it !== SKIP }
        is Array<*> -> o.map(::serialize).filter { it !== SKIP }
        else -> if (o.javaClass.name.startsWith("java") || o.javaClass.name.startsWith("android")) SKIP
        else bean(o.javaClass).getters.mapValues { (_, getter) ->
            try {
                serialize(getter.invoke(o))
            } catch (e: Exception) {
                SKIP
            }
        }.filterValues { it !== SKIP }
    }

    /** Converts a stored value to type; throws when it cannot, as Firestore does. */
    fun convert(o: Any?, type: Type): Any? {
        if (o == null) return null
        if (type is WildcardType) return convert(o, type.upperBounds[0])
        if (type is ParameterizedType) {
            val raw = type.rawType as Class<*>
            val args = type.actualTypeArguments
            return when {
                Iterable::class.java.isAssignableFrom(raw) -> (o as List<*>).map { convert(it, args[0]) }
                Map::class.java.isAssignableFrom(raw) -> (o as Map<*, *>).entries.associate { it.key.toString() to convert(it.value, args[1]) }
                else -> convert(o, raw)
            }
        }
        val c = type as? Class<*> ?: return o
        return when (c) {
            Any::class.java, Number::class.java -> o
            String::class.java -> o as String
            Int::class.java, Int::class.javaObjectType -> (o as Number).toInt()
            Long::class.java, Long::class.javaObjectType -> (o as Number).toLong()
            Double::class.java, Double::class.javaObjectType -> (o as Number).toDouble()
            Float::class.java, Float::class.javaObjectType -> (o as Number).toFloat()
            Boolean::class.java, Boolean::class.javaObjectType -> o as Boolean
            else -> when {
                c.isEnum -> c.enumConstants!!.first { (it as Enum<*>).name == o }
                c.isInstance(o) -> o
                o is Map<*, *> -> toBean(o, c)
                else -> throw RuntimeException("Could not deserialize ${o.javaClass.name} to ${c.name}")
            }
        }
    }

    private fun toBean(map: Map<*, *>, c: Class<*>): Any {
        val obj = c.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val bean = bean(c)
        for ((key, value) in map) {
            val setter = bean.setters[key]
            // Read-only properties (Kotlin vals) are set through their field, known by the getter.
            val field = bean.fields[key]?.takeIf { key in bean.getters }
            val target = setter?.genericParameterTypes?.get(0) ?: field?.genericType ?: continue
            val converted = convert(value, target) ?: if ((target as? Class<*>)?.isPrimitive == true) continue else null
            if (setter != null) setter.invoke(obj, converted) else field!!.set(obj, converted)
        }
        return obj
    }

    private fun bean(c: Class<*>): Bean = beans.getOrPut(c) {
        val fields = HashMap<String, Field>()
        val setters = HashMap<String, Method>()
        // The subclass comes first, so its members win over the ones they override.
        generateSequence(c) { it.superclass }.forEach { k ->
            k.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
                .forEach { fields.putIfAbsent(it.getAnnotation(PropertyName::class.java)?.value ?: it.name, it.apply { isAccessible = true }) }
            k.declaredMethods.filter { it.name.startsWith("set") && it.parameterTypes.size == 1 && !Modifier.isStatic(it.modifiers) && !it.isBridge && !it.isAnnotationPresent(Exclude::class.java) }
                .forEach { setters.putIfAbsent(name(it.getAnnotation(PropertyName::class.java), it.name), it.apply { isAccessible = true }) }
        }
        val getters = c.methods.filter {
            (it.name.startsWith("get") && it.name != "getClass" || it.name.startsWith("is")) && it.parameterTypes.isEmpty() &&
                it.returnType != Void.TYPE && !Modifier.isStatic(it.modifiers) && !it.isBridge && !it.isAnnotationPresent(Exclude::class.java) &&
                // Platform interfaces add getters of their own (Parcelable.getStability).
                !it.declaringClass.name.startsWith("android.")
        }.associateBy { name(it.getAnnotation(PropertyName::class.java), it.name) }
            // A Kotlin property marked @Exclude carries the mark on its field only.
            .filterKeys { fields[it]?.isAnnotationPresent(Exclude::class.java) != true }
        Bean(getters, setters.filterKeys { fields[it]?.isAnnotationPresent(Exclude::class.java) != true }, fields)
    }

    /** Firestore's naming: getAvatarURL and setAvatarURL give avatarURL, isReady gives ready. */
    private fun name(annotation: PropertyName?, member: String): String {
        if (annotation != null) return annotation.value
        val prefix = listOf("get", "set", "is").firstOrNull { member.startsWith(it) && member.length > it.length } ?: return member
        val chars = member.substring(prefix.length).toCharArray()
        var i = 0
        while (i < chars.size && chars[i].isUpperCase()) chars[i] = chars[i++].lowercaseChar()
        return String(chars)
    }
}

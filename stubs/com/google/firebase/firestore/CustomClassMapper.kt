// Stand-in for Firebase Firestore's object mapping: objects to stored field maps and back, by
// java.lang.reflect over public getters/setters and backing fields, as Firestore maps them.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Date

internal object CustomClassMapper {
    private class Property(var getter: Method? = null, var setter: Method? = null, var field: Field? = null) {
        fun has(annotation: Class<out Annotation>) =
            listOfNotNull(getter, setter, field).any { it.isAnnotationPresent(annotation) }
    }

    // Stored form: whole numbers as Long, others as Double; lists, maps and objects converted inside.
    fun toStore(value: Any?): Any? = when (value) {
        // Short and Byte values and non-String map keys (turned into strings) are stored here;
        // Firestore's mapper rejects all three.
        null, is String, is Boolean, is Date -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Number -> value.toDouble()
        is Collection<*> -> value.map { toStore(it) }
        is Map<*, *> -> value.entries.associate { it.key.toString() to toStore(it.value) }
        else -> properties(value.javaClass).filter { it.value.getter != null && !it.value.has(DocumentId::class.java) }
            .mapValues { (_, p) -> toStore(p.getter!!.invoke(value)) ?: if (p.has(ServerTimestamp::class.java)) Date() else null }
    }

    fun <T> toObject(data: Map<String, Any?>, id: String, valueType: Class<T>): T {
        val obj = valueType.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for ((name, p) in properties(valueType)) {
            val value = if (p.has(DocumentId::class.java)) id else if (name in data) data[name] else continue
            val setter = p.setter
            if (setter != null) setter.invoke(obj, convert(value, setter.parameterTypes[0]))
            else p.field?.run { isAccessible = true; set(obj, convert(value, type)) }
        }
        return obj
    }

    private fun convert(value: Any?, type: Class<*>): Any? = if (value !is Number) value else when (type) {
        Long::class.javaObjectType, Long::class.javaPrimitiveType -> value.toLong()
        // Values outside int range wrap silently here; Firestore's mapper throws for them.
        Int::class.javaObjectType, Int::class.javaPrimitiveType -> value.toInt()
        Double::class.javaObjectType, Double::class.javaPrimitiveType -> value.toDouble()
        Float::class.javaObjectType, Float::class.javaPrimitiveType -> value.toFloat()
        else -> value
    }

    // Names from getX/isX/setX (leading capitals lowered) or @PropertyName; a field of the same name joins its property.
    private fun properties(type: Class<*>): Map<String, Property> {
        val props = LinkedHashMap<String, Property>()
        for (m in type.methods) {
            if (Modifier.isStatic(m.modifiers) || m.declaringClass == Any::class.java) continue
            val n = m.name
            if (m.parameterCount == 0 && (n.startsWith("get") && n.length > 3 || n.startsWith("is") && n.length > 2)) props.getOrPut(name(m)) { Property() }.getter = m
            else if (m.parameterCount == 1 && n.startsWith("set") && n.length > 3) props.getOrPut(name(m)) { Property() }.setter = m
        }
        generateSequence(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }.forEach { f ->
            props[f.getAnnotation(PropertyName::class.java)?.value ?: f.name]?.let { if (it.field == null) it.field = f }
        }
        return props
    }

    private fun name(m: Method): String {
        m.getAnnotation(PropertyName::class.java)?.let { return it.value }
        val s = m.name.substring(if (m.name.startsWith("is")) 2 else 3)
        val caps = s.indexOfFirst { !it.isUpperCase() }.let { if (it < 0) s.length else it }
        return s.substring(0, caps).lowercase() + s.substring(caps)
    }
}

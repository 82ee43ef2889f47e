// Stand-in for Firebase Firestore: document and query snapshots read from the in-process store.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>?) {
    // Null when the document does not exist.
    open fun <T> toObject(valueType: Class<T>): T? = data?.let { CustomClassMapper.toObject(it, id, valueType) }

    fun getString(field: String): String? = data?.get(field) as String?
}

class QueryDocumentSnapshot internal constructor(id: String, internal val fields: Map<String, Any?>) : DocumentSnapshot(id, fields) {
    override fun <T> toObject(valueType: Class<T>): T = CustomClassMapper.toObject(fields, id, valueType)
}

class QuerySnapshot internal constructor(private val docs: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = docs

    val isEmpty get() = docs.isEmpty()

    fun size() = docs.size

    fun <T> toObjects(clazz: Class<T>): List<T> = docs.map { it.toObject(clazz) }

    override fun iterator() = docs.iterator()
}

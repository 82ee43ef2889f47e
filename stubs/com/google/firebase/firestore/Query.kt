// Stand-in for Firebase Firestore: queries, collection and document references over the
// in-process store (filters, ordering, reads, writes and snapshot listeners).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<(QueryDocumentSnapshot) -> Boolean> = emptyList(),
    private val order: Pair<String, Direction>? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun where(filter: (QueryDocumentSnapshot) -> Boolean) = Query(firestore, path, filters + filter, order)

    fun whereEqualTo(field: String, value: Any?): Query {
        val wanted = CustomClassMapper.toStore(value)
        return where { field in it.fields && compare(it.fields[field], wanted) == 0 }
    }

    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query {
        val bound = CustomClassMapper.toStore(value)
        return where { (compare(it.fields[field], bound) ?: -1) >= 0 }
    }

    // Like Firestore, an 'in' filter takes 1 to 30 values.
    fun whereIn(fieldPath: FieldPath, values: List<Any?>): Query {
        require(values.size in 1..30) { "Invalid Query. 'in' filters take 1 to 30 values, not ${values.size}." }
        val wanted = values.map { CustomClassMapper.toStore(it) }
        return where { doc -> val v = if (fieldPath == FieldPath.ID) doc.id else doc.fields[fieldPath.name]; wanted.any { compare(v, it) == 0 } }
    }

    // Like Firestore, a document without the ordering field drops out of the result.
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) = Query(firestore, path, filters, field to direction)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration = firestore.listen(this, listener)

    internal fun snapshot(): QuerySnapshot {
        var docs = firestore.documents(path).map { (id, data) -> QueryDocumentSnapshot(id, data) }.filter { doc -> filters.all { it(doc) } }
        // Only the last orderBy counts here, while Firestore chains each call as a further sort
        // key. Values of different types also tie here and stay in id order, where Firestore ranks
        // them by a fixed type order.
        order?.let { (field, direction) ->
            docs = docs.filter { field in it.fields }.sortedWith { a, b -> compare(a.fields[field], b.fields[field]) ?: 0 }
            if (direction == Direction.DESCENDING) docs = docs.reversed()
        }
        return QuerySnapshot(docs)
    }

    // Numbers compare by value, other values only with their own type; null when not comparable.
    @Suppress("UNCHECKED_CAST")
    private fun compare(a: Any?, b: Any?): Int? = when {
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a == null || b == null -> if (a == b) 0 else null
        a is Comparable<*> && a.javaClass == b.javaClass -> (a as Comparable<Any>).compareTo(b)
        else -> if (a == b) 0 else null
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    fun document(): DocumentReference = document((1..20).map { ID_CHARS.random() }.joinToString(""))

    fun document(documentPath: String) = DocumentReference(firestore, path, documentPath)

    fun add(data: Any): Task<DocumentReference> {
        val ref = document()
        ref.set(data)
        return Tasks.forResult(ref)
    }

    private companion object {
        val ID_CHARS = ('A'..'Z') + ('a'..'z') + ('0'..'9')
    }
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String, val id: String) {
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(id, firestore.documents(path)[id]))

    @Suppress("UNCHECKED_CAST")
    fun set(data: Any): Task<Void> {
        firestore.write(path, id, CustomClassMapper.toStore(data) as Map<String, Any?>)
        return Tasks.forResult<Void>(null)
    }

    /**
     * A dotted field name becomes one top-level key here; Firestore's update reads the dots as a
     * path into nested maps.
     */
    fun update(field: String, value: Any?): Task<Void> = update(mapOf(field to value))

    // Like Firestore, update() fails when the document does not exist.
    @Suppress("UNCHECKED_CAST")
    fun update(data: Map<String, Any?>): Task<Void> {
        val old = firestore.documents(path)[id] ?: return Tasks.forException(FirebaseFirestoreException("NOT_FOUND: No document to update: $path/$id"))
        firestore.write(path, id, old + CustomClassMapper.toStore(data) as Map<String, Any?>)
        return Tasks.forResult<Void>(null)
    }

    fun delete(): Task<Void> {
        firestore.write(path, id, null)
        return Tasks.forResult<Void>(null)
    }
}

class FieldPath private constructor(internal val name: String) {
    companion object {
        internal val ID = FieldPath("__name__")

        @JvmStatic
        fun documentId() = ID
    }
}

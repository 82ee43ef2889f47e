// Stand-in for Firebase Firestore: one in-process document store per process (collections of
// documents held as field maps), with snapshot listeners delivered on the main looper.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import java.util.TreeMap

class FirebaseFirestore private constructor() {
    // Collection path -> document id -> fields; ids kept sorted, the order Firestore returns by default.
    private val collections = HashMap<String, TreeMap<String, Map<String, Any?>>>()
    private val listeners = mutableListOf<Listener>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun documents(path: String): TreeMap<String, Map<String, Any?>> = collections.getOrPut(path) { TreeMap() }

    // Stores (or, with null, deletes) a document, then tells every listener on that collection.
    internal fun write(path: String, id: String, data: Map<String, Any?>?) {
        if (data == null) documents(path).remove(id) else documents(path)[id] = data
        listeners.filter { it.query.path == path }.forEach { it.deliver() }
    }

    internal fun listen(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration =
        Listener(query, listener).also { listeners.add(it); it.deliver() }

    private inner class Listener(val query: Query, val listener: EventListener<QuerySnapshot>) : ListenerRegistration {
        fun deliver() {
            val snapshot = query.snapshot()
            Handler(Looper.getMainLooper()).post { if (this in listeners) listener.onEvent(snapshot, null) }
        }

        override fun remove() {
            listeners.remove(this)
        }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}

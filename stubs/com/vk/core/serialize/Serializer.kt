// Stand-in for com.vk.core.serialize.Serializer of VK's core library (part of VK SuperApp Kit),
// which no registry serves. The members the repo's code calls, written over android.os.Parcel.
package com.vk.core.serialize

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

abstract class Serializer {

    abstract fun writeByte(value: Byte)
    abstract fun readByte(): Byte
    abstract fun writeInt(value: Int)
    abstract fun readInt(): Int
    abstract fun writeLong(value: Long)
    abstract fun readLong(): Long
    abstract fun writeString(value: String?)
    abstract fun readString(): String?
    abstract fun writeParcelable(value: Parcelable?)
    abstract fun <T : Parcelable> readParcelable(classLoader: ClassLoader?): T?
    abstract fun writeSerializable(value: Serializable?)
    abstract fun writeBundle(value: Bundle?)
    abstract fun readBundle(classLoader: ClassLoader?): Bundle?
    abstract fun writeList(list: List<*>?)
    abstract fun <T> readArrayList(classLoader: ClassLoader?): ArrayList<T>?

    abstract fun readSerializableValue(): Serializable?

    fun writeBoolean(value: Boolean) = writeByte(if (value) 1 else 0)

    fun readBoolean(): Boolean = readByte() != 0.toByte()

    @Suppress("UNCHECKED_CAST")
    fun <T : Serializable> readSerializable(): T? = readSerializableValue() as T?

    fun writeStreamParcelable(value: StreamParcelable?) = writeParcelable(value)

    fun <T : StreamParcelable> readStreamParcelable(classLoader: ClassLoader?): T? = readParcelable(classLoader)

    fun writeParcelableList(list: List<Parcelable>?) = writeList(list)

    fun <T : Parcelable> readParcelableList(classLoader: ClassLoader?): List<T>? = readArrayList(classLoader)

    fun <T> readList(classLoader: ClassLoader? = null): List<T> = readArrayList(classLoader) ?: emptyList()

    fun writeNullableInt(value: Int?) {
        writeBoolean(value != null)
        if (value != null) writeInt(value)
    }

    fun readNullableInt(): Int? = if (readBoolean()) readInt() else null

    fun writeNullableList(list: List<*>?) {
        writeBoolean(list != null)
        if (list != null) writeList(list)
    }

    fun <T> readNullableList(classLoader: ClassLoader?): List<T>? = if (readBoolean()) readArrayList(classLoader) else null

    /** A Parcelable that writes itself through a [Serializer]. */
    interface StreamParcelable : Parcelable {
        fun serializeTo(s: Serializer)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            serializeTo(of(dest))
        }
    }

    abstract class StreamParcelableAdapter : StreamParcelable

    interface Creator<T> : Parcelable.Creator<T> {
        fun createFromSerializer(s: Serializer): T

        override fun createFromParcel(source: Parcel): T = createFromSerializer(of(source))

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<out T?> = arrayOfNulls<Any?>(size) as Array<out T?>
    }

    private class ParcelSerializer(private val parcel: Parcel) : Serializer() {
        override fun writeByte(value: Byte) = parcel.writeByte(value)
        override fun readByte(): Byte = parcel.readByte()
        override fun writeInt(value: Int) = parcel.writeInt(value)
        override fun readInt(): Int = parcel.readInt()
        override fun writeLong(value: Long) = parcel.writeLong(value)
        override fun readLong(): Long = parcel.readLong()
        override fun writeString(value: String?) = parcel.writeString(value)
        override fun readString(): String? = parcel.readString()
        override fun writeParcelable(value: Parcelable?) = parcel.writeParcelable(value, 0)

        @Suppress("DEPRECATION")
        override fun <T : Parcelable> readParcelable(classLoader: ClassLoader?): T? = parcel.readParcelable(classLoader)

        override fun writeSerializable(value: Serializable?) = parcel.writeSerializable(value)
        override fun readSerializableValue(): Serializable? = parcel.readSerializable()
        override fun writeBundle(value: Bundle?) = parcel.writeBundle(value)
        override fun readBundle(classLoader: ClassLoader?): Bundle? = parcel.readBundle(classLoader)
        override fun writeList(list: List<*>?) = parcel.writeList(list)

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        override fun <T> readArrayList(classLoader: ClassLoader?): ArrayList<T>? = parcel.readArrayList(classLoader) as ArrayList<T>?
    }

    companion object {
        @JvmStatic
        fun of(parcel: Parcel): Serializer = ParcelSerializer(parcel)
    }
}

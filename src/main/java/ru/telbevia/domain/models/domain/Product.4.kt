/*
 * Defines a catalog product model and its nested advice, advantage and attribute records, each of
 * which can be packed into and restored from an Android Parcel. Each Parcelable type writes its
 * fields in a fixed order in writeToParcel. Its Creator or private Parcel constructor reads them
 * back in that same order, so the two sides must change together. Lists travel as an int count
 * followed by each element, and an optional hint travels behind a 1 or 0 flag. Product itself
 * writes only four of its fields, so the rest return to their defaults after a round trip.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter has a default, so a Product can be built from any subset. Only these
 * parameters take part in equals, hashCode, copy and toString, not the properties declared in the
 * body.
 */
data class Product(
    val id: String = "",
    val name: String = "",
    val isEnabled: Boolean = false,
    val price: Int = 0,
    val priceValut: String = "",
    val summary: String = "",
    val description: String = "",
    val categoryName: String = "",
    val categoryId: String = "",
    val imageUrl: String = "",
    val availabilityStatus: String = "",
    val url: String? = null,
    val videoSource: VideoSource = VideoSource.UNKNOWN,
    val advices: Advices? = null
) : Parcelable {
    /**
     * Reads id, name, url and videoSource in the order writeToParcel wrote them, and every other
     * parameter takes its default, so price, description, advices and the rest are not carried
     * across a parcel. A null string read for id or name becomes the text "null" through toString.
     * valueOf throws if the stored source name is null or not a constant of the top-level
     * VideoSource.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString().toString(),
        name = parcel.readString().toString(),
        url = parcel.readString(),
        videoSource = VideoSource.valueOf(parcel.readString()!!)
    )

    /**
     * Declared outside the constructor, so images are neither compared in equals nor carried
     * through the parcel; a restored Product starts with an empty list.
     */
    private val images = mutableListOf<Image>()

    /**
     * Mutable and outside the constructor; it is not parceled, so it is null after restoring from
     * a Parcel even if it was set before.
     */
    var advantages: Advantages? = null
    private var attributes: Model.Attributes? = null

    /**
     * Clears before adding, so each call replaces the whole list rather than appending; passing an
     * empty list leaves no images.
     */
    fun setImages(imageList: List<Image>) {
        this.images.clear()
        this.images.addAll(imageList)
    }

    /**
     * Returns the backing mutable list itself, so changes made by a caller are seen by this
     * Product.
     */
    fun getImages() = images

    fun getAttributes() = attributes

    /**
     * Zero declares that the written contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(url)
            // For an enum without a custom toString this writes the constant name, for example
            // "YOUTUBE", which valueOf in the Parcel constructor accepts.
            writeString(videoSource.toString())
        }
    }

    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }

    /**
     * Advice articles and videos
     */
    data class Advices(
        val articles: List<Article>,
        val videos: List<Video>
    ) : Parcelable {

        /**
         * Reads a count and then that many articles, then a second count and that many videos,
         * mirroring writeToParcel below. For example, a parcel holding 2, six strings, 1 and four
         * strings yields two articles and one video.
         */
        private constructor(parcel: Parcel) : this(
            mutableListOf<Article>().let { advices ->
                repeat(parcel.readInt()) {
                    advices.add(Article.CREATOR.createFromParcel(parcel))
                }
                return@let advices
            },
            mutableListOf<Video>().let { advices ->
                repeat(parcel.readInt()) {
                    advices.add(Video.CREATOR.createFromParcel(parcel))
                }
                return@let advices
            }
        ) {
        }

        //ARTICLE
        data class Article(
            val title: String,
            val url: String,
            val image: String
        ) : Parcelable {
            /**
             * Reads title, url and image in write order; a null string here throws through the
             * non-null assertion.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            ) {
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(title)
                    writeString(url)
                    writeString(image)
                }
            }

            class Creator : Parcelable.Creator<Article> {
                override fun createFromParcel(parcel: Parcel): Article {
                    return Article(parcel)
                }

                override fun newArray(size: Int): Array<Article?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Article> = Creator()
            }
        }

        //VIDEO
        data class Video(
            val title: String,
            val url: String,
            val image: String,
            val videoSource: VideoSource
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Inside Video, VideoSource resolves to the nested enum below rather than the
             * top-level one, so the written name is Rutube, Youtube or Unknown in exactly that
             * case.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(title)
                    writeString(url)
                    writeString(image)
                    writeString(videoSource.name)
                }
            }

            /**
             * valueOf is case sensitive and matches only the nested enum's names, so a name from
             * the top-level enum such as "RUTUBE" would throw here.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                VideoSource.valueOf(parcel.readString()!!)
            )

            /**
             * Separate from the top-level VideoSource; the two use different constant spellings
             * and are not interchangeable.
             */
            enum class VideoSource {
                Rutube,
                Youtube,
                Unknown
            }

            class Creator : Parcelable.Creator<Video> {
                override fun createFromParcel(parcel: Parcel): Video {
                    return Video(parcel)
                }

                override fun newArray(size: Int): Array<Video?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Video> = Creator()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes each list's size before its elements so the reader knows how many entries to
         * consume; an empty list writes just 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeInt(articles.size)
                articles.forEach { it.writeToParcel(parcel, flags) }
                writeInt(videos.size)
                videos.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        class Creator : Parcelable.Creator<Advices> {
            override fun createFromParcel(parcel: Parcel): Advices {
                return Advices(parcel)
            }

            override fun newArray(size: Int): Array<Advices?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Advices> = Creator()
        }
    }

    data class Advantages(
        val needToShow: Boolean,
        val items: List<Item>
    ) : Parcelable {
        /**
         * Any nonzero int is read as true, which covers the 1 or 0 written by writeToParcel; the
         * item count and the items follow.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            mutableListOf<Item>().let { items ->
                repeat(parcel.readInt()) {
                    items.add(Item.CREATOR.createFromParcel(parcel))
                }
                return@let items
            }
        ) {
        }

        data class Item(
            val imageUrl: String,
            val subtitle: String,
            val title: String,
            val hint: Hint?
        ) : Parcelable {
            data class Hint(
                val subtitle: String,
                val title: String
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.run {
                        writeString(subtitle)
                        writeString(title)
                    }
                }

                class Creator : Parcelable.Creator<Hint> {
                    override fun createFromParcel(parcel: Parcel): Hint {
                        // Reads subtitle before title, the same order Hint.writeToParcel writes
                        // them.
                        return Hint(parcel.readString()!!, parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Hint?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Hint> = Creator()
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(imageUrl)
                    writeString(subtitle)
                    writeString(title)
                    // Writes a 1 followed by the hint's two strings when a hint exists, otherwise
                    // a single 0. An item with a hint takes three strings, 1 and two strings; an
                    // item without one takes three strings and 0.
                    hint?.let {
                        writeInt(1)
                        hint.writeToParcel(parcel, flags)
                    } ?: kotlin.run {
                        writeInt(0)
                    }
                }
            }

            class Creator : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        // a leading 0 marks a missing hint
                        if (parcel.readInt() == 0) null else Hint.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Item> = Creator()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeInt(if (needToShow) 1 else 0)
                writeInt(items.size)
                items.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        class Creator : Parcelable.Creator<Advantages> {
            override fun createFromParcel(parcel: Parcel): Advantages {
                return Advantages(parcel)
            }

            override fun newArray(size: Int): Array<Advantages?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Advantages> = Creator()
        }
    }

    data class Attribute(
        val name: String,
        var value: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * value may be null; writeString accepts null, and the Creator reads it back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(name)
                writeString(value)
            }
        }

        class Creator : Parcelable.Creator<Attribute> {
            override fun createFromParcel(parcel: Parcel): Attribute {
                // name is asserted non-null on read, while value keeps a null as written.
                return Attribute(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<Attribute?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Attribute> = Creator()
        }
    }
}

/**
 * Product's own video source type, distinct from Video.VideoSource; its constant names are what
 * Product writes to and reads from a Parcel.
 */
enum class VideoSource {
    RUTUBE,
    YOUTUBE,
    UNKNOWN
}

package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val images: List<String>,
) : Parcelable {
    data class Feedback(
        val rating: Float
    ) : Parcelable {

        data class FaqItem(
            val question: FeedbackItem,
            val answers: List<FeedbackItem>,
        ) : Parcelable {
            /**
             * The question is read first, then the answer count, then that many answers. An empty
             * list writes only the count 0.
             */
            companion object CREATOR : Parcelable.Creator<FaqItem> {
                override fun createFromParcel(parcel: Parcel): FaqItem {
                    val question = FeedbackItem.CREATOR.createFromParcel(parcel)
                    val size = parcel.readInt()
                    val answers = ArrayList<FeedbackItem>(size)
                    for (i in 0 until size) {
                        answers.add(FeedbackItem.CREATOR.createFromParcel(parcel))
                    }
                    return FaqItem(
                        question,
                        answers
                    )
                }

                override fun newArray(size: Int): Array<FaqItem?> {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                question.writeToParcel(parcel, flags)
                parcel.writeInt(answers.size)
                for (item in answers) {
                    item.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

        }

        data class FeedbackItem(
            val client: String,
            val date: String,
            val comment: String,
            val images: List<String>?,
            var voteBad: Int,
            var voteGood: Int,
            val votes: Votes,
            val id: Long,
            val rating: Float?,
            val comments: List<FeedbackItem>?,
            val isVerifiedUser: Boolean,
            val avatarUrl: String?,
            val replayClient: String?,
            val option: String?,
            val moreComments: Int?
        ) : Parcelable {

            companion object CREATOR : Parcelable.Creator<FeedbackItem> {
                override fun createFromParcel(parcel: Parcel): FeedbackItem {
                    // Arguments are evaluated left to right, so this list must read fields in
                    // exactly the order writeToParcel writes them; swapping two lines shifts every
                    // later read.
                    return FeedbackItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList(),
                        parcel.readInt(),
                        parcel.readInt(),
                        Votes.CREATOR.createFromParcel(parcel),
                        parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            ArrayList<FeedbackItem>(size).apply {
                                for (i in 0 until size) {
                                    // This recurses into the same creator, so nested replies of
                                    // any depth round-trip.
                                    add(CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<FeedbackItem?> {
                    return arrayOfNulls(size)
                }
            }

            // Nullable values are preceded by a 0/1 marker telling whether the value follows.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(client)
                parcel.writeString(date)
                parcel.writeString(comment)
                parcel.writeStringList(images)
                parcel.writeInt(voteBad)
                parcel.writeInt(voteGood)
                votes.writeToParcel(parcel, flags)
                parcel.writeLong(id)
                if (rating == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    parcel.writeFloat(rating)
                }
                if (comments == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    // The count is written before the items because the reader sizes its list from
                    // it.
                    parcel.writeInt(comments.size)
                    for (item in comments) {
                        item.writeToParcel(parcel, flags)
                    }
                }
                // The Boolean is stored as an Int, and the reader treats any nonzero value as
                // true.
                parcel.writeInt(
                    if (isVerifiedUser) {
                        1
                    } else {
                        0
                    }
                )
                parcel.writeString(avatarUrl)
                parcel.writeString(replayClient)
                parcel.writeString(option)
                if (moreComments == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    parcel.writeInt(moreComments)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Unlike the voteBad and voteGood counters on FeedbackItem, each Vote also records
             * whether the user voted.
             */
            data class Votes(
                val voteBad: Vote,
                val voteGood: Vote
            ) : Parcelable {

                companion object CREATOR : Parcelable.Creator<Votes> {
                    /**
                     * voteBad is read first and voteGood second, to match writeToParcel.
                     */
                    override fun createFromParcel(parcel: Parcel): Votes {
                        return Votes(
                            Vote.CREATOR.createFromParcel(parcel),
                            Vote.CREATOR.createFromParcel(parcel),
                        )
                    }

                    override fun newArray(size: Int): Array<Votes?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    voteBad.writeToParcel(parcel, flags)
                    voteGood.writeToParcel(parcel, flags)
                }

                override fun describeContents(): Int {
                    return 0
                }

                data class Vote(
                    val voted: Boolean,
                    val quantity: Int
                ) : Parcelable {
                    companion object CREATOR : Parcelable.Creator<Vote> {
                        override fun createFromParcel(parcel: Parcel): Vote {
                            return Vote(
                                parcel.readInt() != 0,
                                parcel.readInt(),
                            )
                        }

                        override fun newArray(size: Int): Array<Vote?> {
                            return arrayOfNulls(size)
                        }
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        // The flag is written before the quantity, and createFromParcel reads them
                        // in that order.
                        parcel.writeInt(if (voted) 1 else 0)
                        parcel.writeInt(quantity)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Feedback> {
            override fun createFromParcel(parcel: Parcel): Feedback {
                return Feedback(
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<Feedback?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * Only rating is parcelled. The nested classes are written separately by their own
         * creators.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(rating)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The non-null assertion holds because writeToParcel always writes a list; images is never
     * null.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

}

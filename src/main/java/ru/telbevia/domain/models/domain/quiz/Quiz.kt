/*
 * A quiz data model that Android can flatten into a Parcel and rebuild, with nested question,
 * answer and result types. Each writeToParcel writes its fields in a fixed order, and the matching
 * Creator reads them back in that same order. Lists go out as an Int count followed by each
 * element written inline, and reading uses that count to call the element's CREATOR once per
 * entry. Reads and writes must stay in lockstep, because a change to one side alone shifts every
 * field after it.
 */
package ru.telbevia.domain.models.domain.quiz

import android.os.Parcel
import android.os.Parcelable

data class Quiz(
    val id: Long,
    val name: String,
    val firstQuestionId: Long,
    val defaultResult: String,
    val image: String,
    val description: String,
    val questions: List<QuizQuestion>,
    val results: List<QuizResult>
) : Parcelable {
    data class QuizQuestion(
        val id: Long,
        val name: String,
        val icon: String,
        val answers: List<QuizAnswer>
    ) : Parcelable {
        data class QuizAnswer(
            val id: Long,
            val questionId: Long,
            val name: String,
            val nextQuestionId: Long,
            val icon: String,
            val iconMobile: String
        ) : Parcelable {
            class Creator : Parcelable.Creator<QuizAnswer> {
                override fun createFromParcel(parcel: Parcel): QuizAnswer {
                    // Reads in the order writeToParcel writes: Long, Long, String, Long, String,
                    // String. The `!!` throws a NullPointerException if a null string comes out of
                    // the parcel.
                    return QuizAnswer(
                        id = parcel.readLong(),
                        questionId = parcel.readLong(),
                        name = parcel.readString()!!,
                        nextQuestionId = parcel.readLong(),
                        icon = parcel.readString()!!,
                        iconMobile = parcel.readString()!!
                    )
                }

                /**
                 * Returns an array of the requested size filled with nulls; the caller fills the
                 * slots.
                 */
                override fun newArray(size: Int): Array<QuizAnswer?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<QuizAnswer> = Creator()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with (parcel) {
                    writeLong(id)
                    writeLong(questionId)
                    writeString(name)
                    writeLong(nextQuestionId)
                    writeString(icon)
                    writeString(iconMobile)
                }
            }

            /**
             * Returns 0 because none of the fields are file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }
        }

        class Creator : Parcelable.Creator<QuizQuestion> {
            override fun createFromParcel(parcel: Parcel): QuizQuestion {
                return QuizQuestion(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    icon = parcel.readString()!!,
                    answers = List<QuizAnswer>(parcel.readInt()) {
                        QuizAnswer.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<QuizQuestion?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QuizQuestion> = Creator()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with (parcel) {
                writeLong(id)
                writeString(name)
                writeString(icon)
                writeInt(answers.size)
                answers.forEach {
                    // Writes each answer inline without a class name, so the reader must call
                    // QuizAnswer.CREATOR directly rather than a generic readParcelable.
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class QuizResult(
        val code: String,
        val link: String
    ) : Parcelable {
        class Creator : Parcelable.Creator<QuizResult> {
            /**
             * Reads code, then link, matching the write order.
             */
            override fun createFromParcel(parcel: Parcel): QuizResult {
                return QuizResult(
                    code = parcel.readString()!!,
                    link = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<QuizResult?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QuizResult> = Creator()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with (parcel) {
                writeString(code)
                writeString(link)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    class Creator : Parcelable.Creator<Quiz> {
        override fun createFromParcel(parcel: Parcel): Quiz {
            // Mirrors the write order: scalar fields first, then the question count and questions,
            // then the result count and results.
            return Quiz(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                firstQuestionId = parcel.readLong(),
                defaultResult = parcel.readString()!!,
                image = parcel.readString()!!,
                description = parcel.readString()!!,
                questions = List<QuizQuestion>(parcel.readInt()) {
                    // Each nested question consumes its own answer count and answers before the
                    // next question starts.
                    QuizQuestion.CREATOR.createFromParcel(parcel)
                },
                results = List<QuizResult>(parcel.readInt()) {
                    QuizResult.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Quiz?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quiz> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeLong(id)
            writeString(name)
            writeLong(firstQuestionId)
            writeString(defaultResult)
            writeString(image)
            writeString(description)
            // An empty question list writes just 0, and the reader then builds an empty list.
            writeInt(questions.size)
            questions.forEach {
                it.writeToParcel(parcel, flags)
            }
            // The results count sits after every question's bytes, so it can only be read once all
            // the questions have been consumed.
            writeInt(results.size)
            results.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are carried in this object or its nested lists.
     */
    override fun describeContents(): Int {
        return 0
    }
}
